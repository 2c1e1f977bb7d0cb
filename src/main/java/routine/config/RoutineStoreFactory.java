/*
 * Kotlin no-argument function that creates a RoutineStoreImpl, and its shared INSTANCE is what
 * RoutineModel hands to routineStoreHolder.
 */
package routine.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import routine.data.RoutineDataSource;
import routine.impl.RoutineStoreImpl;
import routine.store.RoutineStore;

public final class RoutineStoreFactory extends Lambda<RoutineStore> implements Function0<RoutineStore> {
  public static final RoutineStoreFactory INSTANCE = new RoutineStoreFactory(0);

  public RoutineStoreFactory(int arity) {
    super(arity);
  }

  @NotNull
  public final RoutineStore invoke() {
    // Each invoke builds a new store over a new RoutineDataSource.
    return new RoutineStoreImpl(new RoutineDataSource());
  }
}
