// Stands in for AndroidX's ContentInfoCompat implementation interface.
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
