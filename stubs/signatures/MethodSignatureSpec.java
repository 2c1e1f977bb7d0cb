// Stand-in for a compiler library's JVM method signature (named signatures.MethodSignatureSpec in the code), outside code that no registry here serves.
package signatures;

import signature.SignatureSpec;

public final class MethodSignatureSpec extends SignatureSpec {

    public MethodSignatureSpec(String name, String desc) {
        super(name, desc);
    }
}
