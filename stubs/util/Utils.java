// Stand-in for WorkManager's parcel converters (named util.Utils in the code), outside code that no registry here serves: turns marshalled bytes back into a parcelable.
package util;

import android.os.Parcel;
import android.os.Parcelable;

public final class Utils {
    private Utils() {
    }

    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
