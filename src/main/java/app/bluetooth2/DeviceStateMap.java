/*
 * Maps a device address string to an Integer state, and LeAudioStateManager uses it to remember
 * the last combined state it broadcast for each headset. The lookup and removal overrides check
 * argument types first: a key that is not a String, or a value that is not an Integer, gets null,
 * false or the caller's default without reaching the underlying table, while null still passes
 * through.
 */
package app.bluetooth2;

import java.util.HashMap;

public final class DeviceStateMap extends HashMap {
   @Override
   public final Object remove(Object key) {
      if (key != null && !(key instanceof String)) {
         return null;
      }

      return (Integer)super.remove((String)key);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      if (key != null && !(key instanceof String)) {
         return false;
      }

      if (value != null && !(value instanceof Integer)) {
         return false;
      }

      return super.remove((String)key, (Integer)value);
   }

   @Override
   public final boolean containsKey(Object key) {
      if (key != null && !(key instanceof String)) {
         return false;
      }

      return super.containsKey((String)key);
   }

   @Override
   public final boolean containsValue(Object value) {
      if (value != null && !(value instanceof Integer)) {
         return false;
      }

      return super.containsValue((Integer)value);
   }

   @Override
   public final Object get(Object key) {
      if (key != null && !(key instanceof String)) {
         return null;
      }

      return (Integer)super.get((String)key);
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      if (key != null && !(key instanceof String)) {
         return defaultValue;
      }

      return (Integer)super.getOrDefault((String)key, (Integer)defaultValue);
   }
}
