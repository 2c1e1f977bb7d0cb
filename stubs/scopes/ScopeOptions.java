// Stands in for outside code: Play services' sign-in options for a set of scopes; kind picks which set.
package scopes;

public final class ScopeOptions {
    public final int kind;

    public ScopeOptions(int kind) {
        this.kind = kind;
    }
}
