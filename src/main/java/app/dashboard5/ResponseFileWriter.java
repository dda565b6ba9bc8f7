package app.dashboard5;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import logging.AppLog;

/**
 * Keeps a copy of a backend response in the app's private files, for looking at it later.
 */
public final class ResponseFileWriter {
    private ResponseFileWriter() {
    }

    /** Writes the response's text to fileName, replacing an earlier copy; a failed write is only logged. */
    public static void writeToFile(Context context, Object response, String fileName) {
        try (FileOutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            output.write(String.valueOf(response).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppLog.logger.warn(e);
        }
    }
}
