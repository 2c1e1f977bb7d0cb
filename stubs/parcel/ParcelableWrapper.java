// Stand-in for WorkManager's parcelable result holder (named parcel.ParcelableWrapper in the code), outside code that no registry here serves: carries one value across processes.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableWrapper implements Parcelable {
    public final Object value;

    public ParcelableWrapper(Object value) {
        this.value = value;
    }

    public static final Creator<ParcelableWrapper> CREATOR = new Creator<ParcelableWrapper>() {
        @Override
        public ParcelableWrapper createFromParcel(Parcel in) {
            return new ParcelableWrapper(in.readValue(ParcelableWrapper.class.getClassLoader()));
        }

        @Override
        public ParcelableWrapper[] newArray(int size) {
            return new ParcelableWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }
}
