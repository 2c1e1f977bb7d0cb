// Stand-in for the Kotlin metadata's type table (named animdata.TypeLookup in the code), outside code that no registry here serves: the types a class's metadata refers to by index.
package animdata;

import java.util.List;

import protobuf.TypeProto;

public final class TypeLookup {
    private final List<TypeProto> types;

    public TypeLookup(List<TypeProto> types) {
        this.types = types;
    }

    public TypeProto get(int index) {
        return types.get(index);
    }
}
