// Stand-in for a compiler library's JVM member signature (named signature.SignatureSpec in the code), outside code that no registry here serves: a method or field by name and descriptor.
package signature;

public abstract class SignatureSpec {
    public final String name;
    public final String desc;

    protected SignatureSpec(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
