/*
 * Backs two kinds of list. In mode 0 it binds history records into rows that show the time, the
 * trigger, the location with a live map preview and a photo or video thumbnail, and it wires each
 * control to a HistoryClickListener. In mode 1 it renders alert dialog list items and restores
 * their checked state. The static helpers and the share and location methods are called from those
 * listeners: buildShareText and buildAttachments produce the content, attachRecords puts it on the
 * intent, and openLocation launches a map. Thumbnails are decoded once and cached on the record,
 * and each MapView runs its first setup only once, tracked in source.
 */
package app.history;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.dialog.DialogParams;
import app.billing.AppLog;
import app.common.ThreadAssert;
import app.data.HistoryRecord;
import app.maps.MapInitializer;
import app.mapview.MapViewDelegate;
import app.storage.PhotoStore;

import com.bloketech.lockwatch.R;
import com.google.android.gms.internal.ads.MapLifecycleHelper;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class HistoryAdapter extends ArrayAdapter {
   public final int mode;                    // 0 = history rows, 1 = alert dialog list items
   /**
    * In mode 0, a list of the MapViews that have already run their one-time setup; in mode 1, the
    * DialogParams whose checkedItems are restored.
    */
   public final Object source;
   /**
    * In mode 0, the Context used for strings, colors, files and activities; in mode 1, the
    * ListView. Methods that cast it to Context therefore work only in mode 0.
    */
   public final Object host;

   public HistoryAdapter(DialogParams alertParams, ContextThemeWrapper wrapper, int resourceId, CharSequence[] items, ListView listView) {
      // Binds each item's text into the android.R.id.text1 view of the given layout, which the
      // default branch of getView relies on.
      super(wrapper, resourceId, android.R.id.text1, items);

      this.mode = 1;
      this.source = alertParams;
      this.host = listView;
   }

   public HistoryAdapter(Context context) {
      super(context, R.layout.history_row);
      this.mode = 0;
      this.source = new ArrayList();   // map views that were already created
      this.host = context;
   }

   /**
    * Overwrites dst with src in 4096-byte chunks. Both streams are closed even when a read or
    * write throws, and the IOException reaches the caller.
    */
   public static void copyFile(File src, File dst) throws IOException {
      try (FileInputStream in = new FileInputStream(src);
           FileOutputStream out = new FileOutputStream(dst)) {
         byte[] buffer = new byte[4096];
         int len;
         while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
         }
      }
   }

   // Decode an image byte array and rotate it according to the EXIF orientation tag.
   // Returns null if decoding or EXIF reading fails.
   public static Bitmap decodeRotatedBitmap(byte[] data) {
      try {
         // A null array throws here and is caught below, so null input also yields null;
         // undecodable bytes yield null before EXIF is read.
         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
         if (bitmap == null) return null;

         Matrix matrix = new Matrix();
         // The tag defaults to 0 when absent. Every value other than the three rotations,
         // including the mirrored ones, leaves degrees at 0, so the image is copied unrotated.
         int orientation = new ExifInterface(new ByteArrayInputStream(data))
                 .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

         int degrees = 0;
         switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
               degrees = 90;
               break;
            case ExifInterface.ORIENTATION_ROTATE_180:
               degrees = 180;
               break;
            case ExifInterface.ORIENTATION_ROTATE_270:
               degrees = 270;
               break;
         }
         matrix.postRotate(degrees);

         // Returns a new filtered bitmap; for 90 or 270 degrees, width and height swap, e.g.
         // 4000x3000 becomes 3000x4000.
         return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      } catch (Exception e) {
         AppLog.error("HistoryAdapter", "loadRotatedBitmap", e);
         return null;
      }
   }

   /**
    * Requires at least one attachment, since both branches read element 0. One URI goes in as a
    * single EXTRA_STREAM for ACTION_SEND; several go in as a list for ACTION_SEND_MULTIPLE. The
    * ClipData carries the same URIs, so the read-grant flag on the intent covers them.
    */
   public void attachRecords(Intent shareIntent, ArrayList attachments) {
      Context context = (Context) this.host;

      if (attachments.size() == 1) {
         Uri uri = ((ShareAttachment) attachments.get(0)).uri;
         shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
         shareIntent.setClipData(
                 ClipData.newUri(context.getContentResolver(), "history_attachment", uri));
         return;
      }

      ArrayList uriList = new ArrayList();
      // The ClipData is created from the first URI, so the loop adds only i > 0. With three
      // attachments, the list and the ClipData each end up with three URIs and no duplicate.
      ClipData clipData = ClipData.newUri(
              context.getContentResolver(),
              "history_attachment",
              ((ShareAttachment) attachments.get(0)).uri);

      for(int i = 0; i < attachments.size(); ++i) {
         Uri uri = ((ShareAttachment) attachments.get(i)).uri;
         uriList.add(uri);
         if (i > 0) {
            clipData.addItem(new ClipData.Item(uri));
         }
      }

      shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
      shareIntent.setClipData(clipData);
   }

   /**
    * Always starts with the share prefix. Only a record with a location adds, after blank lines,
    * the formatted coordinates with the place name and a web map search link. The link uses %f,
    * which gives six decimals in the US locale, e.g. 12.5 becomes 12.500000.
    */
   public String buildShareText(HistoryRecord record) {
      StringBuilder sb = new StringBuilder();
      Context context = (Context) this.host;

      sb.append(context.getString(R.string.share_prefix));

      if (record.hasLocation) {
         sb.append("\n\n");
         String coords = coordinates(record.latitude, record.longitude);

         String locationPart =
                 context.getString(
                         R.string.share_location,
                         context.getString(R.string.history_location_details, coords, record.locationName));

         sb.append(locationPart);
         sb.append("\n\n");

         String mapsUrl =
                 String.format(
                         Locale.US,
                         "https://www.google.com/maps/search/?api=1&query=%f,%f",
                         record.latitude,
                         record.longitude);

         sb.append(mapsUrl);
      }

      return sb.toString();
   }

   /**
    * Returns an empty list when nothing can be shared; the share listener treats an empty list for
    * a video record as an unavailable video. Files are written under fixed names in the cache
    * directory, so each call overwrites the files of the previous share.
    */
   public ArrayList buildAttachments(HistoryRecord record) throws IOException {
      Context context = (Context) this.host;
      ArrayList result = new ArrayList();

      // A record with a video preview shares only its video, never photos, even when the video
      // file is missing.
      if (record.videoPreview != null) {
         PhotoStore store = new PhotoStore(context, 17);
         String videoPath = store.findVideoPath(record.id);

         ShareAttachment attachment = null;

         if (videoPath != null) {
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
               // The cache copy is the file that gets a FileProvider content URI; the original
               // path is not exposed.
               File shareFile = new File(context.getCacheDir(), "lockwatch_video.mp4");
               copyFile(videoFile, shareFile);

               Uri uri = FileProvider.getUriForFile(
                       context,
                       context.getPackageName() + ".fileprovider",
                       shareFile);

               attachment = new ShareAttachment(uri, "video/mp4");
            }
         }

         if (attachment != null) {
            result.add(attachment);
         }
         return result;
      }

      PhotoStore photoStore = new PhotoStore(context, 17);
      ArrayList<byte[]> photos = photoStore.findPhotos(record.id);

      if (!photos.isEmpty()) {
         int i = 0;
         while (i < photos.size()) {
            // Names are numbered from 1, e.g. the third photo becomes lockwatch_capture_3.jpg.
            File shareFile = new File(context.getCacheDir(), "lockwatch_capture_" + (i + 1) + ".jpg");
            Bitmap bitmap = decodeRotatedBitmap(photos.get(i));

            // Re-encoding at JPEG quality 92 bakes the EXIF rotation into the pixels. If decoding
            // failed, the raw bytes are written unchanged so the photo is still shared.
            if (bitmap != null) {
               try (FileOutputStream out = new FileOutputStream(shareFile)) {
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out);
               }
            } else {
               try (FileOutputStream out = new FileOutputStream(shareFile)) {
                  out.write(photos.get(i));
               }
            }

            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    shareFile);

            result.add(new ShareAttachment(uri, "image/jpeg"));
            i++;
         }
      }

      return result;
   }

   /**
    * Tries a geo: URI first, with the coordinates as both the point and the encoded query. Only
    * when no activity handles it does it open the web map search for the same six-decimal
    * coordinates in a browser.
    */
   public void openLocation(HistoryRecord record) {
      Context context = (Context) this.host;

      try {
         String coords =
                 String.format(Locale.US, "%f,%f", record.latitude, record.longitude);

         Uri geoUri = Uri.parse(
                 "geo:" + coords + "?q=" + Uri.encode(coords));

         Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoUri);
         context.startActivity(mapIntent);
      } catch (ActivityNotFoundException e) {
         AppLog.error("HistoryAdapter", "openLocation", e);

         String fallbackUrl =
                 String.format(
                         Locale.US,
                         "https://www.google.com/maps/search/?api=1&query=%f,%f",
                         record.latitude,
                         record.longitude);

         Intent browserIntent =
                 new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));

         context.startActivity(browserIntent);
      }
   }

   /** The coordinates as the History page and its shares show them. */
   public static String coordinates(double latitude, double longitude) {
      // Uses four decimals in the US locale whatever the device locale, e.g. 12.34567 and 8.9 give
      // 12.3457, 8.9000.
      return String.format(Locale.US, "%.4f, %.4f", latitude, longitude);
   }

   /** The label the History page shows for a trigger; the alert e-mail names it the same way. */
   public static String triggerText(Context context, String trigger) {
      // Only the exact strings sim and shutdown have their own labels; any other value, including
      // null, gets the incorrect unlock attempt label.
      String triggerText;
      if ("sim".equals(trigger)) {
         triggerText = context.getString(R.string.trigger_history_sim_change);
      } else if ("shutdown".equals(trigger)) {
         triggerText = context.getString(R.string.trigger_history_power_on);
      } else {
         triggerText = context.getString(R.string.trigger_history_incorrect_unlock_attempt);
      }
      return triggerText;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      switch (this.mode) {
         case 0: {
            // Rows of the history list
            Context context = (Context) this.host;
            // Reuses the recycled row when there is one, so every view state set below is set on
            // both branches of each condition; otherwise a previous record's state would show.
            View row = (convertView == null)
                    ? LayoutInflater.from(this.getContext())
                    .inflate(R.layout.history_row, parent, false)
                    : convertView;

            TextView txtDateTime = (TextView) row.findViewById(R.id.txtDateTime);
            TextView txtTrigger = (TextView) row.findViewById(R.id.txtTrigger);
            TextView txtLocation = (TextView) row.findViewById(R.id.txtLocation);
            ImageView imgLocationIcon = (ImageView) row.findViewById(R.id.imgLocationIcon);
            View rowLocation = row.findViewById(R.id.rowLocation);

            ImageView imgUserPhoto = (ImageView) row.findViewById(R.id.imageView);
            ImageView imgPlayOverlay = (ImageView) row.findViewById(R.id.imgPlayOverlay);
            View imgNoMediaOverlay = row.findViewById(R.id.imgNoMediaOverlay);
            TextView txtPhotoCountBadge = (TextView) row.findViewById(R.id.txtPhotoCountBadge);

            View layoutMapPreviewContainer = row.findViewById(R.id.mapPreviewContainer);
            View layoutMapPlaceholder = row.findViewById(R.id.mapPlaceholder);
            MapView mvMap = (MapView) row.findViewById(R.id.imgMapPreview);
            View layoutMapClickTarget = row.findViewById(R.id.mapClickTarget);

            ImageView btnShareHistory = (ImageView) row.findViewById(R.id.btnShareHistory);
            ImageView btnDeleteHistory = (ImageView) row.findViewById(R.id.btnDeleteHistory);

            HistoryRecord record = (HistoryRecord) this.getItem(position);

            // Formats with the device's default date and time style and locale.
            txtDateTime.setText(
                    DateFormat.getDateTimeInstance().format(record.timestamp));

            txtTrigger.setText(triggerText(context, record.trigger));

            // Clears the key so that a recycled row from a located record keeps no stale tag when
            // this record has no location.
            mvMap.setTag(null);

            // Without a location, the row text is not clickable and the preview area shows only
            // the placeholder; the map view is hidden and its click target is removed.
            if (!record.hasLocation) {
               rowLocation.setClickable(false);
               rowLocation.setOnClickListener(null);
               txtLocation.setText(context.getString(R.string.no_location_available));

               // Resolve the theme's primary text color
               TypedValue tv = new TypedValue();
               context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, tv, true);
               int colorId = tv.resourceId;
               // A resourceId of 0 means the attribute resolved to a raw color in data rather than
               // to a color resource.
               ColorStateList csl = (colorId != 0)
                       ? context.getColorStateList(colorId)
                       : ColorStateList.valueOf(tv.data);
               txtLocation.setTextColor(csl);

               imgLocationIcon.setImageTintList(
                       ColorStateList.valueOf(context.getColor(R.color.theme_accent)));

               layoutMapPreviewContainer.setVisibility(View.VISIBLE);
               layoutMapPlaceholder.setVisibility(View.VISIBLE);
               mvMap.setVisibility(View.GONE);
               layoutMapClickTarget.setVisibility(View.GONE);
               layoutMapClickTarget.setOnClickListener(null);
            } else {
               rowLocation.setClickable(true);
               // Kinds 0 and 1 both open the location: this one from the text row, and the one
               // below from the map overlay.
               rowLocation.setOnClickListener(new HistoryClickListener(this, 0, record));
               txtLocation.setMovementMethod(null);   // no LinkMovementMethod

               String detailedLocation = context.getString(
                       R.string.history_location_details,
                       coordinates(record.latitude, record.longitude),
                       record.locationName);
               txtLocation.setText(detailedLocation);
               // A fresh row's location text has the theme's tertiary text color.
               TypedValue tv = new TypedValue();
               context.getTheme().resolveAttribute(android.R.attr.textColorTertiary, tv, true);
               txtLocation.setTextColor((tv.resourceId != 0)
                       ? context.getColorStateList(tv.resourceId) : ColorStateList.valueOf(tv.data));

               imgLocationIcon.setImageTintList(
                       ColorStateList.valueOf(context.getColor(R.color.theme_accent)));

               layoutMapPreviewContainer.setVisibility(View.VISIBLE);
               layoutMapPlaceholder.setVisibility(View.GONE);
               layoutMapClickTarget.setVisibility(View.VISIBLE);
               layoutMapClickTarget.setOnClickListener(
                       new HistoryClickListener(this, 1, record));

               // The key uses the default locale and five decimals. For example, 12.345678 and 3.0
               // give 12.34568:3.00000 where the decimal separator is a dot. The key is stored as
               // the map view's tag and in the MapBinding.
               String mapTag = String.format(
                       "%.5f:%.5f",
                       record.latitude, record.longitude);
               LatLng latLng = new LatLng(record.latitude, record.longitude);

               mvMap.setVisibility(View.VISIBLE);
               mvMap.setTag(mapTag);

               // Each map view is set up only once, with disk access allowed meanwhile
               ArrayList list = (ArrayList) this.source;
               // The recycled MapView's identity decides this, so a reused row skips setup while a
               // newly inflated one runs it.
               if (!list.contains(mvMap)) {
                  StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                  StrictMode.setThreadPolicy(
                          new StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build());
                  try {
                     MapLifecycleHelper mapView = mvMap.lifecycleHelper;
                     mapView.runStep(new MapInitializer(mapView, 0));
                     // If setup left no delegate, the view shows the unavailable message instead
                     // of a map.
                     if ((MapViewDelegate) mapView.delegate == null) {
                        MapLifecycleHelper.showUnavailableMessage(mvMap);
                     }
                  } finally {
                     StrictMode.setThreadPolicy(oldPolicy);
                  }
                  list.add(mvMap);
               }

               {
                  MapLifecycleHelper mapView = mvMap.lifecycleHelper;
                  // Runs on every bind, after the one-time setup when that happened.
                  mapView.runStep(new MapInitializer(mapView, 1));
               }

               // getMapAsync()
               MapBinding request = new MapBinding(this, mapTag, mvMap, latLng, record);
               ThreadAssert.assertMainThread(
                       "getMapAsync() must be called on the main thread");
               {
                  // The request goes straight to the delegate when one exists; otherwise it waits
                  // in pendingRequests.
                  MapLifecycleHelper mapView = mvMap.lifecycleHelper;
                  MapViewDelegate safeInfoUtil = (MapViewDelegate) mapView.delegate;
                  if (safeInfoUtil != null) {
                     safeInfoUtil.sendToRemote(request);
                  } else {
                     ((ArrayList) mapView.pendingRequests).add(request);
                  }
               }
            }

            // A non-null videoPreview marks a video record. Its thumbnail comes from
            // videoPreviewBytes, is decoded only once and is then cached in previewBitmap.
            byte[] videoPreview = record.videoPreview;
            Bitmap cached = record.previewBitmap;
            if (videoPreview != null) {
               if (cached == null) {
                  byte[] videoBytes = record.videoPreviewBytes;
                  if (videoBytes != null) {
                     record.previewBitmap = BitmapFactory.decodeByteArray(
                             videoBytes, 0, videoBytes.length);
                  }
               }

               imgUserPhoto.setImageBitmap(record.previewBitmap);
               imgPlayOverlay.setVisibility(View.VISIBLE);
               imgNoMediaOverlay.setVisibility(View.GONE);
               txtPhotoCountBadge.setVisibility(View.GONE);
               imgUserPhoto.setClickable(true);
               imgUserPhoto.setOnClickListener(
                       new HistoryClickListener(this, 2, record));
            } else {
               // Photo thumbnails come from the first stored photo, rotated by EXIF. A failed
               // decode leaves previewBitmap null and shows the no-media overlay; since null is
               // never cached, a failing photo is decoded again on each bind.
               java.util.ArrayList photos = record.photos;
               if (cached == null && !photos.isEmpty()) {
                  try {
                     record.previewBitmap = decodeRotatedBitmap((byte[]) photos.get(0));
                  } catch (Exception ex) {
                     AppLog.error("HistoryAdapter", "CalcRotatedBitmap", ex);
                  }
               }

               imgUserPhoto.setImageBitmap(record.previewBitmap);
               imgPlayOverlay.setVisibility(View.GONE);

               boolean noImage = (record.previewBitmap == null);
               imgNoMediaOverlay.setVisibility(noImage ? View.VISIBLE : View.GONE);

               int photoCount = record.photoCount;
               // The badge appears only for two or more photos, e.g. a count of 3 shows the
               // formatted badge, while 0 or 1 hides it.
               if (photoCount <= 1) {
                  txtPhotoCountBadge.setVisibility(View.GONE);
               } else {
                  String badgeText = context.getString(
                          R.string.history_photo_count_badge, photoCount);
                  txtPhotoCountBadge.setText(badgeText);
                  txtPhotoCountBadge.setVisibility(View.VISIBLE);
               }

               // Without a thumbnail, tapping the image does not open the gallery.
               imgUserPhoto.setClickable(record.previewBitmap != null);
               imgUserPhoto.setOnClickListener(
                       record.previewBitmap != null
                               ? new HistoryClickListener(this, 3, record)
                               : null);
            }

            btnShareHistory.setOnClickListener(
                    new HistoryClickListener(this, 4, record));

            btnDeleteHistory.setOnClickListener(
                    new HistoryClickListener(this, 5, record));

            return row;
         }

         default: {
            // Alert dialog list items: restore the checked state
            View rowView = super.getView(position, convertView, parent);
            boolean[] checkedItems = ((DialogParams) this.source).checkedItems;
            // Only sets items checked; an unchecked entry is left as the ListView already has it.
            // checkedItems needs an entry for every position.
            if (checkedItems != null && checkedItems[position]) {
               ((ListView) this.host).setItemChecked(position, true);
            }
            return rowView;
         }
      }
   }
}
