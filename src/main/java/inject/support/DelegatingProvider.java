/*
 * Forwards each get call to the delegate provider, which is volatile so a value set on one thread
 * is seen by readers on another.
 */
package inject.support;

import app.broadcast.Dispatcher;
import javax.inject.Provider;

public final class DelegatingProvider implements Provider {

  public static final Dispatcher DEFAULT_POOL =
    new Dispatcher(25);

  public static final DefaultFactory DEFAULT_FACTORY =
    new DefaultFactory(1);

  public Dispatcher initializer;

  public volatile Provider delegate;

  @Override
  public final Object get() {
    return this.delegate.get();
  }

}
