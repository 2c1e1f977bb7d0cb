/*
 * A SparseArray of Parcelable values that can write itself to a Parcel and be rebuilt from one.
 * writeToParcel writes the size, then the key array, then the value array. The Parcel constructor
 * reads them back in that same order and pairs keys with values by index.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import parcels.ParcelCreator;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {
   public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelCreator(6);

   public ParcelableSparseArray() {
   }

   public ParcelableSparseArray(Parcel parcel, ClassLoader loader) {
      int size = parcel.readInt();
      int[] keys = new int[size];
      parcel.readIntArray(keys);
      Parcelable[] values = parcel.readParcelableArray(loader);

      for(int index = 0; index < size; ++index) {
         this.put(keys[index], values[index]);
      }

   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int size = this.size();
      int[] keys = new int[size];
      Parcelable[] values = new Parcelable[size];

      for(int index = 0; index < size; ++index) {
         keys[index] = this.keyAt(index);
         // Every stored value must be Parcelable, or this cast throws.
         values[index] = (Parcelable)this.valueAt(index);
      }

      parcel.writeInt(size);
      parcel.writeIntArray(keys);
      parcel.writeParcelableArray(values, flags);
   }
}
