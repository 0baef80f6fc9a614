/*
 * Redraws the gallery dialog for the photo at the shared index. It shows that bitmap, writes the
 * position as a 1-based number out of the total, and enables and dims the previous and next
 * buttons at the ends. Both step listeners change index[0] and then call run, so index must
 * already lie within photos, and photos must not be empty.
 */
package app.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bloketech.lockwatch.R;

import java.util.ArrayList;

public final class GalleryUpdater implements Runnable {
   public final ArrayList photos;
   public final int[] index;
   public final ImageView imageView;
   public final TextView positionText;
   public final Button prevButton;
   public final Button nextButton;
   public final HistoryAdapter adapter;

   public GalleryUpdater(
           HistoryAdapter adapter,
           ArrayList photos,
           int[] index,
           ImageView imageView,
           TextView positionText,
           Button prevButton,
           Button nextButton) {
      this.adapter = adapter;
      this.photos = photos;
      this.index = index;
      this.imageView = imageView;
      this.positionText = positionText;
      this.prevButton = prevButton;
      this.nextButton = nextButton;
   }

   @Override
   public void run() {
      final Bitmap bitmap = (Bitmap) this.photos.get(this.index[0]);
      final boolean canPrev = this.index[0] > 0;
      final boolean canNext = this.index[0] < this.photos.size() - 1;
      this.imageView.setImageBitmap(bitmap);
      // For example, index 1 of 3 photos passes 2 and 3 to the position string. host is cast to
      // Context, so the adapter must be in mode 0.
      final String label =
              ((Context) this.adapter.host).getString(
                      R.string.history_photo_position,
                      Integer.valueOf(this.index[0] + 1),
                      Integer.valueOf(this.photos.size()));
      this.positionText.setText(label);
      this.prevButton.setEnabled(canPrev);
      // Disabled buttons are dimmed to 40% opacity; with a single photo both are disabled.
      this.prevButton.setAlpha(canPrev ? 1.0F : 0.4F);
      this.nextButton.setEnabled(canNext);
      this.nextButton.setAlpha(canNext ? 1.0F : 0.4F);
   }
}
