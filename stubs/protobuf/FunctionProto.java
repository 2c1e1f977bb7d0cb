// Stand-in for the Kotlin metadata's ProtoBuf.Function (named protobuf.FunctionProto in the code), outside code that no registry here serves: bits of bitField mark which of the inline types and type ids are set (8 return type, 16 return type id, 32 receiver type, 64 receiver type id).
package protobuf;

public final class FunctionProto {
    public int bitField;
    public TypeProto returnType;
    public int returnTypeId;
    public TypeProto receiverType;
    public int receiverTypeId;

    public boolean hasReceiverType() {
        return (bitField & 32) == 32;
    }
}
