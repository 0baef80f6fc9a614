// Stands in for AndroidX's API 31 calls on the platform ContentInfo.
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoApi {
    public static ContentInfo wrap(ContentInfo info) {
        return Objects.requireNonNull(info);
    }

    public static ClipData clipOf(ContentInfo info) {
        return info.getClip();
    }

    public static int flagsOf(ContentInfo info) {
        return info.getFlags();
    }

    public static int sourceOf(ContentInfo info) {
        return info.getSource();
    }
}
