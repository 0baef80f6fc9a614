/*
 * Handles every click from history rows and the photo gallery, choosing the action by kind. Kinds
 * 0 and 1 open the record's location, 2 plays its video, 3 opens a photo gallery dialog, 4 shares
 * it, 5 asks to confirm deletion, and any other kind steps the gallery back one photo. For kinds 0
 * to 5, target is a mode 0 HistoryAdapter and payload is a HistoryRecord; for the gallery step,
 * target is the shared one-element index array and payload is the GalleryUpdater. Media is read
 * from PhotoStore by record id, copied into the cache directory and exposed through FileProvider
 * content URIs.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dialog.DialogParams;
import app.billing.AppLog;
import app.billing.DialogDismissListener;
import app.billing.RecordDeleteListener;
import app.data.HistoryRecord;
import app.dialog.AlertDialogBuilder;
import app.storage.PhotoStore;

import com.bloketech.lockwatch.R;

import java.io.File;
import java.util.ArrayList;

public final class HistoryClickListener implements View.OnClickListener {
   /**
    * The casts in onClick throw ClassCastException if target or payload does not match the kind.
    */
   public final int kind;
   public final Object target;
   public final Object payload;

   public HistoryClickListener(Object target, int kind, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            ((HistoryAdapter)this.target).openLocation((HistoryRecord)this.payload);
            return;
         case 1:
            ((HistoryAdapter)this.target).openLocation((HistoryRecord)this.payload);
            return;
         case 2: {
            final HistoryAdapter playVideoForRecord = (HistoryAdapter)this.target;
            final HistoryRecord historyRecord = (HistoryRecord)this.payload;
            final Context context = (Context)playVideoForRecord.host;
            final String videoPath = new PhotoStore(context, 17).findVideoPath(historyRecord.id);
            // A null path and a path with no file both end in the same video-not-available toast.
            if (videoPath == null) {
               Toast.makeText(context, R.string.video_not_available, Toast.LENGTH_SHORT).show();
               return;
            }
            try {
               final File file = new File(videoPath);
               if (!file.exists()) {
                  Toast.makeText(context, R.string.video_not_available, Toast.LENGTH_SHORT).show();
                  return;
               }
               // The copy goes to a fixed cache name, so each play overwrites the previous copy.
               final File file2 = new File(context.getCacheDir(), "preview_video.mp4");
               HistoryAdapter.copyFile(file, file2);
               final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
               final Intent intent = new Intent("android.intent.action.VIEW");
               intent.setDataAndType(uri, "video/mp4");
               // The read grant lets the player read the content URI; a new task is needed when
               // the Context is not an Activity.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
            } catch (Exception ex) {
               AppLog.error("HistoryAdapter", "playVideoForRecord", ex);
               Toast.makeText(context, R.string.video_cannot_play, Toast.LENGTH_SHORT).show();
            }
            return;
         }
         case 3: {
            final HistoryAdapter openGallery = (HistoryAdapter)this.target;
            final HistoryRecord historyRecord = (HistoryRecord)this.payload;
            final Context context = (Context)openGallery.host;
            // Photos are read fresh from storage, not taken from the row thumbnail. Undecodable
            // ones are dropped, so the gallery can show fewer photos than the row's badge count.
            final ArrayList<byte[]> photos = new PhotoStore(context, 17).findPhotos(historyRecord.id);
            if (photos.isEmpty()) {
               Toast.makeText(context, R.string.photo_not_available, Toast.LENGTH_SHORT).show();
               return;
            }
            final ArrayList<Bitmap> list = new ArrayList<Bitmap>();
            for (final byte[] bytes : photos) {
               final Bitmap decodeRotatedBitmap = HistoryAdapter.decodeRotatedBitmap(bytes);
               if (decodeRotatedBitmap != null) {
                  list.add(decodeRotatedBitmap);
               }
            }
            if (list.isEmpty()) {
               Toast.makeText(context, R.string.photo_not_available, Toast.LENGTH_SHORT).show();
               return;
            }
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_history_gallery);
            final ImageView imageView = (ImageView)dialog.findViewById(R.id.imgPreview);
            final TextView textView = (TextView)dialog.findViewById(R.id.txtImagePosition);
            final Button button = (Button)dialog.findViewById(R.id.btnPrevious);
            final Button nextButton = (Button)dialog.findViewById(R.id.btnNext);
            // This one-element array is shared by the updater and both button listeners, so a step
            // in either direction is seen by the next run.
            final int[] index = { 0 };
            final GalleryUpdater runnable = new GalleryUpdater(openGallery, list, index, imageView, textView, button, nextButton);
            // Kind 6 falls to the default branch, which steps back; GalleryNextListener steps
            // forward.
            final HistoryClickListener onClickListener = new HistoryClickListener(index, 6, runnable);
            button.setOnClickListener(onClickListener);
            final GalleryNextListener nextListener = new GalleryNextListener(index, list, runnable);
            nextButton.setOnClickListener(nextListener);
            // Draws the first photo and sets the button states before the dialog is shown.
            runnable.run();
            dialog.findViewById(R.id.btnClose).setOnClickListener(new DialogDismissListener(2, dialog));
            final Window window = dialog.getWindow();
            if (window != null) {
               // Stretches the dialog to the full width; its height follows the content.
               window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return;
         }
         case 4: {
            final HistoryAdapter historyAdapter = (HistoryAdapter)this.target;
            final HistoryRecord historyRecord = (HistoryRecord)this.payload;
            final Context context = (Context)historyAdapter.host;
            try {
               final String buildShareText = historyAdapter.buildShareText(historyRecord);
               final ArrayList<ShareAttachment> buildAttachments = historyAdapter.buildAttachments(historyRecord);
               final int size = buildAttachments.size();
               final Intent intent;
               // More than one attachment needs SEND_MULTIPLE, to match the list extra that
               // attachRecords adds.
               if (size > 1) {
                  intent = new Intent("android.intent.action.SEND_MULTIPLE");
               } else {
                  intent = new Intent("android.intent.action.SEND");
               }
               intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.share_history_subject));
               intent.putExtra("android.intent.extra.TEXT", buildShareText);
               // A video record whose video cannot be found is not shared as text alone; it stops
               // with a toast.
               if (historyRecord.videoPreview != null && buildAttachments.isEmpty()) {
                  Toast.makeText(context, R.string.video_not_available, Toast.LENGTH_SHORT).show();
                  return;
               }
               if (!buildAttachments.isEmpty()) {
                  AppLog.info("HistoryAdapter", "Sharing history attachments " + size);
                  // Mixed attachment types fall back to a wildcard MIME type
                  String s = buildAttachments.get(0).mimeType;
                  for (final ShareAttachment attachment : buildAttachments) {
                     if (!s.equals(attachment.mimeType)) {
                        s = "*/*";
                        break;
                     }
                  }
                  intent.setType(s);
                  historyAdapter.attachRecords(intent, buildAttachments);
                  intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  // Every app that can take the intent is granted
                  // read access to each attachment URI before the chooser opens.
                  for (final ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                     final String packageName = info.activityInfo.packageName;
                     for (final ShareAttachment attachment : buildAttachments) {
                        context.grantUriPermission(packageName, attachment.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     }
                  }
               } else {
                  AppLog.info("HistoryAdapter", "Sharing history text without attachment");
                  intent.setType("text/plain");
               }
               final Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
               // The chooser itself also carries the read-grant flag, alongside the explicit
               // per-package grants above.
               chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               context.startActivity(chooser);
            } catch (Exception ex) {
               // Failures are only logged; the user sees no message.
               AppLog.error("HistoryAdapter", "shareRecord", ex);
            }
            return;
         }
         case 5: {
            final HistoryAdapter historyAdapter = (HistoryAdapter)this.target;
            final HistoryRecord historyRecord = (HistoryRecord)this.payload;
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder((Context)historyAdapter.host);
            alertDialogBuilder.setTitle(R.string.delete_history_confirm_title);
            final DialogParams params = alertDialogBuilder.params;
            params.message = params.context.getText(R.string.delete_history_confirm_message);
            // OK hands the adapter and the record to RecordDeleteListener with kind 2.
            alertDialogBuilder.setPositiveButton(android.R.string.ok, new RecordDeleteListener(historyAdapter, 2, historyRecord));
            alertDialogBuilder.setNegativeButton(null);
            alertDialogBuilder.show();
            return;
         }
         default: {
            final int[] index = (int[])this.target;
            final GalleryUpdater galleryUpdater = (GalleryUpdater)this.payload;
            // At the first photo, a previous click does nothing. For example, index 1 becomes 0
            // and redraws, which disables the previous button.
            if (index[0] > 0) {
               --index[0];
               galleryUpdater.run();
            }
         }
      }
   }
}
