// Stand-in for a compiler library's descriptor utilities (named descriptorutils.DescriptorUtil in the code), outside code that no registry here serves: the built-in types a declaration sees, of which the array types give their element type.
package descriptorutils;

import java.util.List;

import descriptors.Declaration;
import types.TypeRef;
import types.TypeWithArguments;

public final class DescriptorUtil {
    public static final Object marker = new Object();

    private static final DescriptorUtil BUILT_INS = new DescriptorUtil();

    private DescriptorUtil() {
    }

    public static DescriptorUtil builtInsOf(Declaration declaration) {
        return BUILT_INS;
    }

    public DescriptorUtil arrayTypes() {
        return this;
    }

    // The element type of an array type is its one type argument.
    public TypeRef elementTypeOf(TypeRef arrayType) {
        Object type = arrayType;
        if (type instanceof TypeWithArguments) {
            List<Object> arguments = ((TypeWithArguments) type).arguments();
            if (!arguments.isEmpty() && arguments.get(0) instanceof TypeRef) {
                return (TypeRef) arguments.get(0);
            }
        }
        throw new IllegalStateException("not an array type: " + arrayType);
    }
}
