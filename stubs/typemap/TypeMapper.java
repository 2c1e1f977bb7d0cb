// Stand-in for a compiler library's type mapper (named typemap.TypeMapper in the code), outside code that no registry here serves: a non-null primitive Kotlin type maps to a JVM primitive, any other type to the object type of its class.
package typemap;

import descriptors.Declaration;
import jvmtypes.JvmTypeFactory;
import mapping.MappingConfig;
import primitives.PrimitiveKind;
import resolve.DescriptorLookup;
import types.TypeRef;

public final class TypeMapper {

    private TypeMapper() {
    }

    public static Object mapType(TypeRef type, JvmTypeFactory factory, MappingConfig mode) {
        Declaration classifier = type.typeConstructor().classifier();
        String name = classifier == null ? "kotlin.Any" : DescriptorLookup.fqNameOf(classifier).toString();
        for (PrimitiveKind kind : PrimitiveKind.values()) {
            if (kind.kotlinName.equals(name)) {
                if (!type.nullable) {
                    return factory.createPrimitive(kind);
                }
                String boxed = kind == PrimitiveKind.INT ? "Integer" : kind == PrimitiveKind.CHAR ? "Character" : name.substring(7);
                return factory.createObject("java/lang/" + boxed);
            }
        }
        if (name.equals("kotlin.Any")) {
            return factory.createObject("java/lang/Object");
        }
        if (name.equals("kotlin.String")) {
            return factory.createObject("java/lang/String");
        }
        return factory.createObject(name.replace('.', '/'));
    }
}
