// Stands in for the Play services parcels a sign-in callback receives and drops: each carries one int code.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;

public abstract class CodeParcel implements Parcelable {
    public final int code;

    protected CodeParcel(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
    }

    protected static <T> Creator<T> creator(IntFunction<T> make, IntFunction<T[]> array) {
        return new Creator<T>() {
            public T createFromParcel(Parcel in) {
                return make.apply(in.readInt());
            }

            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
