package app.data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;

/**
 * One row of the history table as the history list shows it.
 */
public final class HistoryRecord {
    public int id;
    public Date timestamp;
    public String trigger;
    public boolean hasLocation;
    public double latitude;
    public double longitude;
    public Integer accuracy;
    public String locationName;
    public int photoCount;
    /** Bytes of the stored photo thumbnail, when there is one. */
    public final ArrayList<byte[]> photos = new ArrayList<>();
    /** Non-null marks a record with a video. */
    public byte[] videoPreview;
    /** Bytes of the video's thumbnail image. */
    public byte[] videoPreviewBytes;
    public Bitmap previewBitmap;
}
