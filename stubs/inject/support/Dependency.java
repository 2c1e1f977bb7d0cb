// Stands in for outside code: Firebase's Dependency (named inject.support.Dependency in the code): the class a component needs, whether one (type 1) or a set (type 2), and how it is injected (mode 0 directly, 1 as provider, 2 deferred).
package inject.support;

public final class Dependency {
    public final Class injectedClass;
    public final int type;
    public final int mode;

    public Dependency(Class injectedClass, int type, int mode) {
        this.injectedClass = injectedClass;
        this.type = type;
        this.mode = mode;
    }
}
