// Stands in for the maps library's circle options.
package mapoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class CircleSettings implements Parcelable {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean visible;
    public boolean clickable;
    public List pattern;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(center, 0);
        out.writeDouble(radius);
        out.writeFloat(strokeWidth);
        out.writeInt(strokeColor);
        out.writeInt(fillColor);
        out.writeFloat(zIndex);
        out.writeInt(visible ? 1 : 0);
        out.writeInt(clickable ? 1 : 0);
    }

    public static final Creator<CircleSettings> CREATOR = new Creator<CircleSettings>() {
        public CircleSettings createFromParcel(Parcel in) {
            CircleSettings c = new CircleSettings();
            c.center = in.readParcelable(LatLng.class.getClassLoader());
            c.radius = in.readDouble();
            c.strokeWidth = in.readFloat();
            c.strokeColor = in.readInt();
            c.fillColor = in.readInt();
            c.zIndex = in.readFloat();
            c.visible = in.readInt() != 0;
            c.clickable = in.readInt() != 0;
            return c;
        }

        public CircleSettings[] newArray(int size) {
            return new CircleSettings[size];
        }
    };
}
