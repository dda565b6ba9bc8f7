/*
 * Gets an image for a subclass in four steps. It first makes sure the camera permission is held,
 * then offers gallery, camera and an optional remove entry in a list dialog whose clicks
 * ImagePickerDialogListener handles. That listener has createTempImageFile set the temporary URI
 * and path before starting the pick or capture activity, and both fields go into the instance
 * state so a recreated fragment can still find the photo. onActivityResult then turns the returned
 * intent, or the temporary URI when the intent has none, into a single onImageResult call, while
 * start-up failures reach onCaptureFailed.
 */
package app.callbacks5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.observer.MultiActionClickListener;
import app.util.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import logging.AppLog;

/**
 * Abstract fragment that lets the user pick an image from the gallery or capture one with the
 * camera. Provides methods to start the image intents, restores the temporary image location
 * after recreation, and hands the result to {@link #onImageResult(Uri, String)}.
 */
public abstract class ImageCaptureFragment extends ForwardingFragment {
    /**
     * Index of the gallery entry in the chooser list. ImagePickerDialogListener dispatches on the
     * same positions: 0 for gallery, 1 for camera and 2 for remove.
     */
    public static final int GALLERY_OPTION = 0;
    /**
     * The dialog listener starts the pick and capture activities with the literals 401 and 402, so
     * these constants must stay equal to them or onActivityResult ignores the result.
     */
    private static final int REQUEST_CODE_IMAGE_PICK = 401;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 402;

    /**
     * Content URI of the temporary image, set by createTempImageFile and handed to the started
     * activity as its output target. It is also the fallback result when the returned intent
     * carries no data.
     */
    public Uri imageTempUri;
    /**
     * Absolute file path behind imageTempUri, reported to onImageResult together with it.
     */
    public String imageTempPath;

    /**
     * Set to true when the remove entry is chosen. Nothing in this class clears it again.
     */
    public boolean removeRequested = false;

    /**
     * No-op hook for subclasses. It receives (null, null) when the user chose remove; otherwise it
     * gets the resulting URI and, when one is known, a local file path.
     */
    public void onImageResult(Uri imageUri, String imagePath) {
    }

    /**
     * Shows Image chooser dialog with options (gallery, camera, optionally remove)
     *
     * @param removeOption true if remove option should be shown
     */
    public void showImageChooser(boolean removeOption) {

        Activity activity = getActivity();

        // No dialog is built for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };

        // Without the camera permission the chooser is not shown now. onRequestPermissionsResult
        // reopens it after a grant, always without the remove entry.
        if (!AppUtils.hasAllPermissions(activity, permissions)) {

            // ask the permissions
            requestPermissions(permissions, 123);
            return;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        List<CharSequence> items = new ArrayList<>();
        items.add(getString(R.string.gallery));
        items.add(getString(R.string.camera));

        // Remove is only ever appended, so gallery and camera keep positions 0 and 1 either way.
        if (removeOption) {
            items.add(getString(R.string.remove));
        }

        CharSequence[] array = items.toArray(new String[0]);
        ImagePickerDialogListener listener = new ImagePickerDialogListener(this, activity);
        // items and their click listener go straight into the builder's params
        builder.setItems(array, listener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Only names the file: the directory is created if absent, but the file itself is left for the
     * camera app to write through the URI. A name such as img_<current millis>.jpg keeps
     * successive captures apart. The authority built from the package name must match a provider
     * declared by the app, or getUriForFile throws, and the dialog listener turns that into
     * onCaptureFailed.
     */
    public final void createTempImageFile(Activity activity) throws IOException {

        File imageDirectory = new File(AmApplication.getInstance().getFilesDir(),
                "/Circles/Images/.temp");

        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }

        File file = new File(imageDirectory, "img_"
                + Calendar.getInstance().getTimeInMillis() + ".jpg");

        imageTempUri = FileProvider.getUriForFile(activity, getAppContext()
                .getPackageName()
                + ".ui.profile.GenericFileProvider", file);

        imageTempPath = file.getAbsolutePath();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed activities produce no onImageResult call, and the temporary fields
        // keep their values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Uri uri = null;

        switch (requestCode) {

            case REQUEST_CODE_IMAGE_PICK:

                // A gallery pick normally returns the chosen content URI in the intent's data. The
                // temporary URI is used only when it does not.
                uri = (data != null && data.getData() != null) ? data
                        .getData() : imageTempUri;

                AppLog.tag("ImageCaptureFragment").debug(
                        "onActivityResult: REQUEST_CODE_IMAGE_PICK, data = " + data + ", uri = "
                                + uri + ", mImageTempUri = " + imageTempUri);

                // The path is passed only when the fallback was taken, which is tested by
                // reference equality with imageTempUri. A gallery URI has no known local file, so
                // it gets null.
                onImageResult(uri, uri == imageTempUri ? imageTempPath : null);
                break;

            case REQUEST_CODE_IMAGE_CAPTURE:

                // The camera writes into the output URI it was given, so when the intent has no
                // data the temporary URI holds the photo.
                uri = (data != null && data.getData() != null) ? data.getData()
                        : imageTempUri;

                AppLog.tag("ImageCaptureFragment").debug(
                        "onActivityResult: REQUEST_CODE_IMAGE_CAPTURE, data = " + data + ", uri = "
                                + uri + ", mImageTempUri = " + imageTempUri);

                // Unlike the pick case, the temporary path is always sent, even when the intent
                // carried its own URI.
                onImageResult(uri, imageTempPath);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Only a recreated fragment has saved state, so a fresh one starts with both fields null.
        if (savedState != null) {

            // The URI is restored from "path" and the file path from "imageTempPath".
            imageTempUri = (Uri) savedState.getParcelable("path");
            imageTempPath = savedState.getString("imageTempPath");

            AppLog.tag("ImageCaptureFragment").debug("onCreate: restore, mImagePath=%s", imageTempUri);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate. Without them, a recreation while the
        // camera app is open would lose the capture target.
        outState.putParcelable("path", imageTempUri);
        outState.putString("imageTempPath", imageTempPath);
    }

    /**
     * No-op hook, called by the dialog listener when creating the temporary file or starting the
     * activity throws.
     */
    public void onCaptureFailed(Exception e) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 123 is the request code used by showImageChooser.
        if (requestCode == 123) {
            // Denied entries are -1 and granted ones 0, so the sum is 0 only when every permission
            // was granted. For example, [0] gives 0 and reopens the chooser, while [-1] gives -1.
            // An empty array is forced to -1 and counts as refused.
            boolean success = (grantResults.length > 0 ? IntStream.of(grantResults).sum() : -1)
                    == PackageManager.PERMISSION_GRANTED;
            if (success) {
                showImageChooser(false);
            } else {
                // On refusal the requested permission names are logged comma-joined, and a dialog
                // says the camera permission is disabled.
                AppLog.logger.warn("User did not grant the following permissions: %s",
                        Arrays.stream(permissions).collect(Collectors.joining(",")));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
                builder.setMessage(R.string.read_camera_permission_disabled);
                builder.setPositiveButton(android.R.string.ok, new MultiActionClickListener(this, 1));
                builder.show();
            }
        } else {
            // Other request codes go to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public String getScreenTag() {
        return "ImageCaptureFragment";
    }
}
