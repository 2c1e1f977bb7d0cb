// Stand-in for a compiler library's member signature (named jvmtypes.SignatureKey in the code), outside code that no registry here serves: name and descriptor as one string.
package jvmtypes;

public final class SignatureKey {
    public final String signature;

    public SignatureKey(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureKey && ((SignatureKey) other).signature.equals(signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }
}
