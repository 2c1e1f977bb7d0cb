// Stand-in for a compiler library's lazy Java resolver context (named lazyresolve.ResolveContext in the code), outside code that no registry here serves: only passed on to the annotations it resolves.
package lazyresolve;

public final class ResolveContext {
}
