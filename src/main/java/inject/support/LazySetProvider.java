/*
 * On the first get, collects one value from each provider in sources into a concurrent set, stores
 * it as resolved, and drops sources.
 */
package inject.support;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider {

  public volatile Set<Provider> sources;

  public volatile Set<Object> resolved;

  @Override
  public final Object get() {
    // Double-checked locking on the volatile resolved field lets later calls skip the lock, so
    // each provider is called at most once.
    if (this.resolved == null) {
      synchronized (this) {
        if (this.resolved == null) {
          Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (Provider provider : this.sources) {
              set.add(provider.get());
            }
            this.resolved = set;
            this.sources = null;
          }
        }
      }
    }
    return Collections.unmodifiableSet(this.resolved);
  }

}
