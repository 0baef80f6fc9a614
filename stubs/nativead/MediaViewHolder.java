// Stands in for the ads SDK's media view holder and its remote media content.
package nativead;

import com.google.android.gms.internal.ads.RemoteMediaContent;

public final class MediaViewHolder {
    public RemoteMediaContent delegate;
}
