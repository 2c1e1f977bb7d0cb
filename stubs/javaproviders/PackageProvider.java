// Stand-in for the Kotlin reflection library's Java package fragment provider (named javaproviders.PackageProvider in the code), outside code that no registry here serves: the package fragments under a name.
package javaproviders;

import java.util.List;

public interface PackageProvider {
    List<?> packagesFor(zb.c_2 fqName);
}
