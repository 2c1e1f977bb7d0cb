/*
 * Parcelable holder for one Bundle, written with writeBundle and read back with readBundle;
 * CREATOR is built with ParcelCreator(9).
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreator;

public final class s_2 implements Parcelable {
    public static final Parcelable.Creator<s_2> CREATOR = new ParcelCreator(9);
    public final Bundle t;

    public s_2(Bundle bundle) {
        this.t = bundle;
    }

    public s_2(Parcel parcel, ClassLoader classLoader) {
        this.t = parcel.readBundle();
        // The class loader is applied only when one is given and the parcel held a bundle, so a
        // null bundle read is left as null.
        if (classLoader != null && this.t != null) {
            this.t.setClassLoader(classLoader);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeBundle(this.t);
    }
}
