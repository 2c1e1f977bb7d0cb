// Stand-in for Firebase's ComponentFactory (named inject.support.ComponentFactory in the code), outside code that no registry here serves: makes a component from the dependencies it declared.
package inject.support;

public interface ComponentFactory {
    Object create(ComponentDependencies dependencies);
}
