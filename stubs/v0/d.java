// Stand-in for the Compose text font family resolver (named v0.d in the code), outside code that no registry here serves: the type of the resolver a composition provides.
package v0;

public interface d {
}
