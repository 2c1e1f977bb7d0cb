// Stand-in for the shared Parcelable creator of the androidx and Material libraries (one class, kind t picks the type), outside code that no registry here serves: 6 reads a ParcelableSparseArray, 9 a fragment's saved Bundle (s_2).
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.s_2;

import app.ui.ParcelableSparseArray;

@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int t;

    public ParcelCreator(int kind) {
        this.t = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.t) {
            case 6:
                return (T) new ParcelableSparseArray(parcel, loader);
            case 9:
                return (T) new s_2(parcel, loader);
            default:
                throw new IllegalStateException("no parcel type for kind " + this.t);
        }
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public T[] newArray(int size) {
        switch (this.t) {
            case 6:
                return (T[]) new ParcelableSparseArray[size];
            case 9:
                return (T[]) new s_2[size];
            default:
                return (T[]) new Object[size];
        }
    }
}
