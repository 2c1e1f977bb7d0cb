// Stand-in for Firebase's DefaultUserAgentPublisher (named platform.UserAgentPublisher in the code), outside code that no registry here serves: the library versions declared to the container and those registered at run time.
package platform;

import java.util.Set;

public final class UserAgentPublisher {
    public final Set<VersionEntry> declared;
    public final VersionRegistry registry;

    public UserAgentPublisher(Set<VersionEntry> declared, VersionRegistry registry) {
        this.declared = declared;
        this.registry = registry;
    }
}
