// Stands in for the Play services parcels a sign-in callback receives and drops: each carries one int code.
package parcels;

import android.os.Parcel;

public abstract class CodeParcel extends ParcelableBase {
    public final int code;

    protected CodeParcel(int code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
    }
}
