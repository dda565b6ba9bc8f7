package com.alsabex.api.model.account;

/**
 * A downloaded bill file: the bill's id, the file's format (e.g. "pdf") and its contents as the
 * backend sends them (Base64 text).
 */
public class BillFileModel {

    public final String id;

    private final String fileType;

    private final String fileData;

    public BillFileModel(String id, String fileType, String fileData) {
        this.id = id;
        this.fileType = fileType;
        this.fileData = fileData;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileData() {
        return fileData;
    }
}
