// Stand-in for the Kotlin metadata's ProtoBuf.Type (named protobuf.TypeProto in the code), outside code that no registry here serves: bit 256 of bitField marks an inline outer type, bit 512 an outer type id in the type table.
package protobuf;

public final class TypeProto {
    public int bitField;
    public TypeProto outerType;
    public int outerTypeId;
}
