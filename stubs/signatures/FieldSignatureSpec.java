// Stand-in for a compiler library's JVM field signature (named signatures.FieldSignatureSpec in the code), outside code that no registry here serves.
package signatures;

import signature.SignatureSpec;

public final class FieldSignatureSpec extends SignatureSpec {

    public FieldSignatureSpec(String name, String desc) {
        super(name, desc);
    }
}
