// Stand-in for the Kotlin reflection library's Java class read by reflection (named javamodel.JavaClassModel in the code), outside code that no registry here serves: the class and its fully qualified name.
package javamodel;

public final class JavaClassModel {
    public final Class<?> klass;

    public JavaClassModel(Class<?> klass) {
        this.klass = klass;
    }

    public zb.c_2 qualifiedName() {
        String name = klass.getCanonicalName();
        return new zb.c_2(name != null ? name : klass.getName());
    }
}
