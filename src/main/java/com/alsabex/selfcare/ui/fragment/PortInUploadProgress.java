package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;

/**
 * Where a port-in submission shows its progress: the screen whose progress dialog tells each
 * upload step, and the activity the dialog is opened on.
 */
public class PortInUploadProgress implements PortInFragment.UploadProgressListener {
    public final PortInFragment fragment;
    public final Activity activity;

    public PortInUploadProgress(PortInFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
