// Stands in for outside code: Firebase's component definition (named inject.support.ComponentDefinition in the code): the dependencies a component declares and the events it publishes.
package inject.support;

import java.util.Collections;
import java.util.Set;

public final class ComponentDefinition {
    public final Set<Dependency> dependencies;
    public final Set<Class> publishers;

    public ComponentDefinition(Set<Dependency> dependencies, Set<Class> publishers) {
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.publishers = Collections.unmodifiableSet(publishers);
    }
}
