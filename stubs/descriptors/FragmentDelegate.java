// Stand-in for a library's type (named descriptors.FragmentDelegate in the code), outside code that no registry here serves: only named as a return type.
package descriptors;

public final class FragmentDelegate {
}
