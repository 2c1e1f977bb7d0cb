/*
 * Reaches a shared RoutineStore through routineStoreHolder, which is built once from
 * RoutineStoreFactory.INSTANCE, and looks up the first routine id recorded for a package.
 */
package routine.config;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger2;

import org.jetbrains.annotations.NotNull;

import routine.impl.RoutineStoreImpl;
import routine.store.RoutineStore;

public abstract class RoutineModel {
  public static final wa.j_2 routineStoreHolder;

  static {
    routineStoreHolder = new wa.j_2(RoutineStoreFactory.INSTANCE);
  }

  public static RoutineStore getRoutineStore() {
    return (RoutineStore) RoutineModel.routineStoreHolder.getValue();
  }

  @NotNull
  public static String getRoutineId(String packageName) {
    try {
      RoutineStore routineStore = getRoutineStore();
      Application context = Application.instance;
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // Only the first id is used. An empty result throws IndexOutOfBoundsException, which the
      // catch below turns into "".
      Object obj = ((RoutineStoreImpl) routineStore).queryRoutineIds(context, packageName).get(0);
      Log.i("Zenith_BrimeRen.RoutineModel", "getRoutineIdByPackageName() : routine id = " + ((String) obj));
      // A null first entry also gives "", so callers get a non-null string on every path.
      if (obj != null) {
        return (String) obj;
      }
      return "";
    } catch (Exception e) {
      Logger2.logException((Throwable) e, "getRoutineIdByPackageName() : can't get routine id, ", "Zenith_BrimeRen.RoutineModel");
      return "";
    }
  }
}
