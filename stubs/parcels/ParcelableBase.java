// Stands in for the base class of safe parcelables.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /** A creator that reads one parcelable with read. */
    protected static <T> Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
        return new Creator<T>() {
            public T createFromParcel(Parcel in) {
                return read.apply(in);
            }

            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
