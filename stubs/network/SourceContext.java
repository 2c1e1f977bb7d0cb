// Stand-in for a library's type (named network.SourceContext in the code), outside code that no registry here serves: only named as a parameter type.
package network;

public final class SourceContext {
}
