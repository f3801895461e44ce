/*
 * Stand-in for com.uni.commoncore.utils.BitmapUtils, from the maker's own library com.uni.commoncore, which no
 * registry serves. Only the members the app calls.
 */
package com.uni.commoncore.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** The first frame of the video at path; null when it can't be read. */
    public static Bitmap takePicture(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** Writes the picture as a JPEG into dir/fileName and gives the file; null when it can't. */
    public static File saveBitmapFile(Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return file;
    }
}
