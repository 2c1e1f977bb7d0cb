// Stands in for outside code: Firebase's empty provider (named inject.support.DefaultFactory in the code): a provider with nothing behind it yet, whose get returns null.
package inject.support;

import javax.inject.Provider;

public final class DefaultFactory implements Provider {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
