// Stands in for the ads SDK's media view holder and its remote media content.
package nativead;

import com.google.android.gms.internal.ads.mn;

public final class MediaViewHolder {
    public mn delegate;
}
