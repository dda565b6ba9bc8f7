package com.alsabex.api.model.account;

import android.net.Uri;

/**
 * A document picked for upload: the key the backend files it under, its file name and where it
 * lies on the device.
 */
public class DocsUriModel {

    public final String key;

    public final String fileName;

    public final Uri value;

    public DocsUriModel(String key, String fileName, Uri value) {
        this.key = key;
        this.fileName = fileName;
        this.value = value;
    }
}
