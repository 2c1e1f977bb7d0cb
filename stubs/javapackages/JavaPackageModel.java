// Stand-in for the Kotlin reflection library's lazy Java package fragment (named javapackages.JavaPackageModel in the code), outside code that no registry here serves: its scope finds the classes declared in the package.
package javapackages;

import javamodel.JavaClassModel;

public final class JavaPackageModel {
    public final PackageScope packageScope;

    public JavaPackageModel(PackageScope packageScope) {
        this.packageScope = packageScope;
    }

    public interface JavaScope {
        ab.e_2 findClassByJavaClass(zb.f_2 name, JavaClassModel javaClass);
    }

    public static final class PackageScope {
        public final JavaScope javaScope;

        public PackageScope(JavaScope javaScope) {
            this.javaScope = javaScope;
        }
    }
}
