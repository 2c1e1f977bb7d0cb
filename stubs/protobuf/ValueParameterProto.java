// Stand-in for the Kotlin metadata's ProtoBuf.ValueParameter (named protobuf.ValueParameterProto in the code), outside code that no registry here serves: bit 4 of bitField marks an inline type, bit 8 a type id.
package protobuf;

public final class ValueParameterProto {
    public int bitField;
    public TypeProto type;
    public int typeId;
}
