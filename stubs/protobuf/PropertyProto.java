// Stand-in for the Kotlin metadata's ProtoBuf.Property (named protobuf.PropertyProto in the code), outside code that no registry here serves: bit 8 of bitField marks an inline return type, bit 16 a return type id.
package protobuf;

public final class PropertyProto {
    public int bitField;
    public TypeProto returnType;
    public int returnTypeId;
}
