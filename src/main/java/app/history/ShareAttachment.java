/*
 * Pairs a FileProvider content URI with the MIME type a share intent declares.
 */
package app.history;

import android.net.Uri;

public final class ShareAttachment {
   public final Uri uri;
   public final String mimeType;

   public ShareAttachment(Uri uri, String mimeType) {
      this.uri = uri;
      this.mimeType = mimeType;
   }
}
