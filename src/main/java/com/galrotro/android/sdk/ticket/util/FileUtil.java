package com.galrotro.android.sdk.ticket.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the ticket ingestion upload: copies a picked document to local storage and removes it again.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes the file, or the directory with everything in it. Returns whether nothing is left at that path.
     */
    public static boolean deleteFileOrDir(File file) {
        // listFiles() is null for a plain file or on an I/O error. Children go first because a
        // non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDir(child);
            }
        }
        // A path that is already gone counts as success. A child that failed to delete keeps this
        // directory, so false is returned.
        return file.delete() || !file.exists();
    }

    /**
     * Copies the content at {@code uri} (a document the user picked) into {@code destination}; returns the destination.
     */
    public static File writeExternalFileToLocal(Context context, Uri uri, File destination) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destination)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            // Only the bytes read are written. For example, 20000 bytes copy as 8192, 8192 and
            // 3616.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return destination;
    }
}
