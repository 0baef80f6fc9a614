// Stands in for the maps library's marker options.
package mapoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerSettings implements Parcelable {
    public LatLng position;
    public float anchorU;
    public float anchorV;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoAnchorU;
    public float infoAnchorV;
    public float alpha;
    public int collisionBehavior;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(position, 0);
        out.writeFloatArray(new float[] {anchorU, anchorV, rotation, infoAnchorU, infoAnchorV, alpha});
        out.writeInt(visible ? 1 : 0);
        out.writeInt(flat ? 1 : 0);
        out.writeInt(collisionBehavior);
    }

    public static final Creator<MarkerSettings> CREATOR = new Creator<MarkerSettings>() {
        public MarkerSettings createFromParcel(Parcel in) {
            MarkerSettings m = new MarkerSettings();
            m.position = in.readParcelable(LatLng.class.getClassLoader());
            float[] f = in.createFloatArray();
            m.anchorU = f[0];
            m.anchorV = f[1];
            m.rotation = f[2];
            m.infoAnchorU = f[3];
            m.infoAnchorV = f[4];
            m.alpha = f[5];
            m.visible = in.readInt() != 0;
            m.flat = in.readInt() != 0;
            m.collisionBehavior = in.readInt();
            return m;
        }

        public MarkerSettings[] newArray(int size) {
            return new MarkerSettings[size];
        }
    };
}
