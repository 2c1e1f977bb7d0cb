/*
 * Restricts a component's access to the container to the dependencies it declared, and acts as an
 * AppContext in the container's place. The constructor sorts each declared Dependency into one of
 * four read-only sets by its mode and type. Each accessor checks its own set before passing the
 * call to the wrapped container. An undeclared request throws DependencyException with code 10
 * instead of reaching the container.
 */
package inject.support;

import app.core.AppContext;
import app.error.DependencyException;
import strings.StringUtil;
import inject.core.Component;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDependencies extends AppContext {

  public final Set instanceDeps;

  public final Set providerDeps;

  public final Set setDeps;

  public final Set providerSetDeps;

  public final AppContext container;

  public ComponentDependencies(ComponentDefinition componentDefinition, AppContext container) {
    Set instanceDeps = new HashSet();
    Set providerDeps = new HashSet();
    Set lazyProviderDeps = new HashSet();
    Set setDeps = new HashSet();
    Set providerSetDeps = new HashSet();
    boolean instanceMode;
    int depType, depInjectionMode;
    // Mode 0 means the class is injected directly: type 2 puts it in setDeps and any other type
    // puts it in instanceDeps. For example, mode 0 with type 2 is accepted only by getSet.
    for (Dependency dependency : (Set<Dependency>) componentDefinition.dependencies) {
      instanceMode =
        (dependency.mode == 0);
      depType = dependency.type;
      depInjectionMode = dependency.mode;
      Class injectedClass = dependency.injectedClass;
      if (instanceMode) {
        if (depType == 2) {
          setDeps.add(injectedClass);
        } else {
          instanceDeps.add(injectedClass);
        }
      } else {
        // Mode 2 entries go only to lazyProviderDeps; continue keeps them out of providerDeps and
        // providerSetDeps.
        if (depInjectionMode == 2) {
          lazyProviderDeps.add(injectedClass);
          continue;
        }
        // Any other mode with type 2 is accepted only by getProviderSet; with any other type, only
        // by getProvider.
        if (depType == 2) {
          providerSetDeps.add(injectedClass);
        } else {
          providerDeps.add(injectedClass);
        }
      }
    }

    // A component with publishers gets Component added to its instance set, so
    // get(Component.class) passes the check below.
    if (!componentDefinition.publishers.isEmpty()) {
      instanceDeps.add(Component.class);
    }
    this.instanceDeps =
      Collections.unmodifiableSet(instanceDeps);
    this.providerDeps =
      Collections.unmodifiableSet(providerDeps);
    Collections.unmodifiableSet(lazyProviderDeps);
    this.setDeps =
      Collections.unmodifiableSet(setDeps);
    this.providerSetDeps =
      Collections.unmodifiableSet(providerSetDeps);
    this.container = container;
  }

  @Override 
  public final Object get(Class cls) {
    // The declared-set check comes before the container lookup, so an undeclared class never
    // reaches the container.
    if (!this.instanceDeps.contains(cls)) {
      String dependentClassName = StringUtil.concat
        ("Attempting to request an undeclared dependency ", cls, ".");
      throw new DependencyException(dependentClassName, 10);
    }
    Object value =
      this.container.get(cls);

    // A requested Component is handed out as an empty one instead of the container's instance
    if (cls.equals(Component.class)) {
      value =
        new EmptyComponent();
    }
    return value;
  }

  @Override 
  public final Set getSet(Class cls) {
    if (!this.setDeps.contains(cls)) {
      String paramText = StringUtil.concat
        ("Attempting to request an undeclared dependency Set<", cls, ">.");
      throw new DependencyException(paramText, 10);
    }
    return this.container.getSet(cls);
  }

  @Override
  public final Provider getProvider(Class cls) {
    if (!this.providerDeps.contains(cls)) {
      String paramText = StringUtil.concat
        ("Attempting to request an undeclared dependency Provider<", cls, ">.");
      throw new DependencyException(paramText, 10);
    }
    return this.container.getProvider(cls);
  }

  @Override 
  public final Provider getProviderSet(Class cls) {
    if (!this.providerSetDeps.contains(cls)) {
      String dependencyErrorMsg = StringUtil.concat
        ("Attempting to request an undeclared dependency Provider<Set<", cls, ">>.");
      throw new DependencyException(dependencyErrorMsg, 10);
    }
    return this.container.getProviderSet(cls);
  }
}
