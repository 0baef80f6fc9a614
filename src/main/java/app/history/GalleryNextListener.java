/*
 * Advances the gallery's shared index by one on a click and redraws through GalleryUpdater; at the
 * last photo, e.g. index 2 of 3, nothing happens.
 */
package app.history;

import android.view.View;

import java.util.ArrayList;

public final class GalleryNextListener implements View.OnClickListener {
   public final int[] index;
   public final ArrayList photos;
   public final GalleryUpdater updater;

   public GalleryNextListener(int[] index, ArrayList photos, GalleryUpdater updater) {
      this.index = index;
      this.photos = photos;
      this.updater = updater;
   }

   @Override
   public final void onClick(View view) {
      if (this.index[0] >= this.photos.size() - 1) {
         return;
      }

      ++this.index[0];
      this.updater.run();
   }
}
