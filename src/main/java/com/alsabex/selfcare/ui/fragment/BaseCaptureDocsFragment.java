/*
 * Lets the user attach a document by taking a photo, picking a gallery image or browsing for any
 * openable file, and hands the result to a CaptureCallback. showCaptureDialog checks the camera
 * permission, stores the callback and opens a three-item dialog. Each choice first calls
 * createTempFile, then starts an activity for request code 402 (camera), 401 (gallery) or 403
 * (file browser). onActivityResult reads the name and size of the returned URI and passes them to
 * deliverResult, which enforces the size limit before calling the callback. tempImageUri and
 * tempImagePath are shared across these steps and saved in the instance state so a recreated
 * fragment keeps them.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import logging.AppLog;
import app.util.AppUtils;
import app.util2.DashboardUtils;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public abstract class BaseCaptureDocsFragment extends BaseFragment {
    /**
     * Set only by showCaptureDialog once the permission check passes; every result and error path
     * reads it and does nothing when it is null.
     */
    public CaptureCallback captureCallback;
    public String tempImagePath;
    public Uri tempImageUri;

    public interface CaptureCallback {
        void onCaptureError(Exception exc);

        void onFileCaptured(Uri uri, String path, FileInfo fileInfo);
    }

    public class FileInfo {
        public final String name;
        public final int size;

        public FileInfo(int size, String name) {
            this.size = size;
            this.name = name;
        }
    }

    /**
     * Asks the content resolver for the display name and size of uri. If the query returns a row,
     * both values come from it. If the query returns null or no rows, the name defaults to "file_"
     * plus the current epoch milliseconds plus ".jpg" and the size is -1.
     */
    public final FileInfo getFileInfo(Uri uri) {
        int size;
        String name = "file_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        Cursor query = getActivity().getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    name = query.getString(0);
                    size = query.getInt(1);
                    return new FileInfo(size, name);
                }
            } finally {
                // The finally closes the cursor on the early return as well as when the row is
                // missing.
                query.close();
            }
        }
        size = -1;
        return new FileInfo(size, name);
    }

    /**
     * Sizes are bytes from the provider's _size column. Files of 10,000,000 bytes or more go to
     * onCaptureError, and anything smaller goes to onFileCaptured. For example, 9,999,999 is
     * delivered while 12,000,000 is rejected. A size of -1, meaning unknown, passes the check.
     */
    public final void deliverResult(Uri uri, String path, FileInfo fileInfo) {
        if (fileInfo.size < 10000000) {
            CaptureCallback callback = this.captureCallback;
            if (callback != null) {
                callback.onFileCaptured(uri, path, fileInfo);
                return;
            }
            return;
        }
        Exception exc = new Exception("File size is too large");
        CaptureCallback callback = this.captureCallback;
        if (callback != null) {
            callback.onCaptureError(exc);
        }
    }

    /**
     * Does nothing when the activity or fragment is no longer alive. When the camera permission is
     * missing, it requests it with code 123 and returns without storing the callback or showing
     * the dialog, so the caller has to invoke this again after the grant.
     */
    public void showCaptureDialog(final CaptureCallback callback) {
        FragmentActivity activity = getActivity();
        if (DashboardUtils.isActivityAndFragmentAlive(activity, this)) {
            String[] permissions = {"android.permission.CAMERA"};
            if (!AppUtils.hasAllPermissions(activity, permissions)) {
                // ActivityCompat.requestPermissions delivers the grant result to the activity, not
                // to this fragment.
                ActivityCompat.requestPermissions(activity, permissions, 123);
                return;
            }
            this.captureCallback = callback;
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
            AlertParams params = new AlertParams();
            params.mItems = new String[]{getString(R.string.docs_camera_capture), getString(R.string.docs_gallery_capture), getString(R.string.docs_browse_file)};
            params.mOnClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // which is the tapped item's index in mItems: 0 is camera, 1 is gallery, 2 is
                    // file browser.
                    if (which == 0) {
                        try {
                            // The temp URI must exist before the intent is built because it is
                            // passed as the "output" extra. It is also the fallback in
                            // onActivityResult when the result carries no data.
                            createTempFile();
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                            intent.putExtra("output", tempImageUri);
                            // The flag lets the camera app write
                            // to the FileProvider URI.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(intent, 402);
                            AppLog.tag("BaseCaptureDocsFragment").debug("captureImage: mImageTempUri=" + tempImageUri);
                        } catch (Exception e) {
                            AppLog.tag("BaseCaptureDocsFragment").error("captureImage: e=" + e);
                            CaptureCallback currentCallback = captureCallback;
                            if (currentCallback != null) {
                                currentCallback.onCaptureError(e);
                            }
                        }
                    } else if (which == 1) {
                        try {
                            createTempFile();
                            Intent intent = new Intent("android.intent.action.PICK");
                            intent.setType("image/*");
                            intent.putExtra("output", tempImageUri);
                            startActivityForResult(intent, 401);
                            AppLog.tag("BaseCaptureDocsFragment").debug("pickImage: mImageTempUri=" + tempImageUri + ", type=" + "image/*");
                        } catch (Exception e) {
                            AppLog.tag("BaseCaptureDocsFragment").error("pickImage: e=" + e);
                            CaptureCallback currentCallback = captureCallback;
                            if (currentCallback != null) {
                                currentCallback.onCaptureError(e);
                            }
                        }
                    } else if (which == 2) {
                        try {
                            createTempFile();
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("*/*");
                            intent.addCategory("android.intent.category.OPENABLE");
                            intent.putExtra("output", tempImageUri);
                            startActivityForResult(intent, 403);
                            AppLog.tag("BaseCaptureDocsFragment").debug("browseFromFiles: mImageTempUri=" + tempImageUri);
                        } catch (Exception e) {
                            AppLog.tag("BaseCaptureDocsFragment").error("browseFromFiles: e=" + e);
                            CaptureCallback captureCallback3 = captureCallback;
                            if (captureCallback3 != null) {
                                captureCallback3.onCaptureError(e);
                            }
                        }
                    }
                }
            };
            dialogBuilder.setItems(params.mItems, params.mOnClickListener).create().show();
        }
    }

    /**
     * Only builds a path and a FileProvider URI; the file itself is not created here. The name
     * uses the current epoch milliseconds, so each call yields a new path. The directory is
     * created on first use.
     */
    public final void createTempFile() throws IOException {
        File file = new File(AmApplication.getInstance().getFilesDir(), "/Appco/Images/.temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        File tempFile = new File(file, "file" + Calendar.getInstance().getTimeInMillis() + ".doc");
        // The authority is the app's package name plus ".ui.profile.GenericFileProvider", and it
        // has to match a provider declared for the app.
        this.tempImageUri = FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".ui.profile.GenericFileProvider", tempFile);
        this.tempImagePath = tempFile.getAbsolutePath();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Stays -1 unless the 403 branch reads a non-null _size.
        int size = -1;
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled and failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // A camera app that wrote to the "output" URI may return no data, so the temp URI
            // stands in. Gallery and browser results normally carry their own URI in getData.
            Uri uri = (intent == null || intent.getData() == null) ? this.tempImageUri : intent.getData();
            if (requestCode == 401 && uri != null) {
                // Gallery and camera results are both paired with tempImagePath, the path of the
                // temp file, not the selected content.
                deliverResult(uri, this.tempImagePath, getFileInfo(uri));
            } else if (requestCode == 402 && uri != null) {
                deliverResult(uri, this.tempImagePath, getFileInfo(uri));
            } else if (requestCode == 403 && uri != null) {
                // The file-browser branch queries every column instead of calling getFileInfo. Its
                // defaults are "unknown" for the name and -1 for the size.
                String path = this.tempImagePath;
                Cursor query = getActivity().getContentResolver().query(uri, null, null, null, null, null);
                String displayName = "unknown";
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            displayName = query.getString(query.getColumnIndex("_display_name"));
                            Log.i("BaseCaptureDocsFragment", "Display Name: " + displayName);
                            int columnIndex = query.getColumnIndex("_size");
                            if (query.isNull(columnIndex)) {
                                size = -1;
                            } else {
                                size = query.getInt(columnIndex);
                            }
                            Log.i("BaseCaptureDocsFragment", "Size: " + size);
                        }
                    } catch (Throwable th) {
                        query.close();
                        throw th;
                    }
                }
                if (query != null) {
                    query.close();
                }
                deliverResult(uri, path, new FileInfo(size, displayName));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores tempImageUri from "path" and tempImagePath from "temp_path". That lets a
            // camera result arriving after recreation fall back to them.
            this.tempImageUri = (Uri) bundle.getParcelable("path");
            this.tempImagePath = bundle.getString("temp_path");
            AppLog.tag("BaseCaptureDocsFragment").debug("onCreate: restore, mImagePath=" + this.tempImageUri);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under "path" and "temp_path" so onCreate can restore both after recreation.
        bundle.putParcelable("path", this.tempImageUri);
        bundle.putString("temp_path", this.tempImagePath);
    }

    @Override
    public String getScreenTag() {
        return "BaseCaptureDocsFragment";
    }

    /** The items of the capture dialog and the listener their taps go to, set before the dialog is built. */
    static final class AlertParams {
        CharSequence[] mItems;
        DialogInterface.OnClickListener mOnClickListener;
    }
}
