/*
 * Handles a click in the image chooser dialog by position: 0 starts a gallery pick, 1 a camera
 * capture, 2 signals removal, and any other position does nothing. Both start paths first have the
 * fragment create its temporary file and URI. They then start the activity through the fragment,
 * so the result returns to the fragment's onActivityResult under request code 401 or 402.
 */
package app.callbacks5;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import logging.AppLog;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ImageCaptureFragment captureFragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageCaptureFragment imageCaptureFragment = this.captureFragment;
        Activity hostActivity = this.activity;
        int galleryOption = ImageCaptureFragment.GALLERY_OPTION;
        if (which != 0) {
            if (which == 1) {
                // Any exception from creating the file, building its URI or starting the activity
                // is logged and passed to onCaptureFailed, and then no result arrives.
                try {
                    // The temporary URI must exist before the intent is built, because it becomes
                    // the output extra the camera writes to.
                    imageCaptureFragment.createTempImageFile(hostActivity);
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    intent.putExtra("output", imageCaptureFragment.imageTempUri);
                    // FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app write
                    // to the FileProvider URI.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    imageCaptureFragment.startActivityForResult(intent, 402);
                    AppLog.tag("ImageCaptureFragment").debug("captureImage: mImageTempUri=%s", imageCaptureFragment.imageTempUri);
                } catch (Exception e) {
                    AppLog.tag("ImageCaptureFragment").error("captureImage: e=%s", e.getMessage());
                    imageCaptureFragment.onCaptureFailed(e);
                }
            } else if (which == 2) {
                // The flag is set before the callback so that onImageResult can already see that
                // removal was requested.
                imageCaptureFragment.removeRequested = true;
                imageCaptureFragment.onImageResult(null, null);
            }
        } else {
            try {
                imageCaptureFragment.createTempImageFile(hostActivity);
                Intent intent2 = new Intent("android.intent.action.PICK");
                intent2.setType("image/*");
                // The pick intent also carries the temporary URI as its output extra.
                // onActivityResult falls back to that URI when the picker returns no data.
                intent2.putExtra("output", imageCaptureFragment.imageTempUri);
                imageCaptureFragment.startActivityForResult(intent2, 401);
                AppLog.tag("ImageCaptureFragment").debug("pickImage: mImageTempUri=" + imageCaptureFragment.imageTempUri + ", type=image/*");
            } catch (Exception e) {
                AppLog.tag("ImageCaptureFragment").error("captureImage: e=%s", e.getMessage());
                imageCaptureFragment.onCaptureFailed(e);
            }
        }
    }

    public ImagePickerDialogListener(ImageCaptureFragment imageCaptureFragment, Activity activity) {
        this.captureFragment = imageCaptureFragment;
        this.activity = activity;
    }
}
