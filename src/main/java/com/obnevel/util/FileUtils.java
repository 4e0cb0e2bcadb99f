/*
 * File helpers for picking an image extension from its header bytes, getting a folder under
 * external storage, and copying a file.
 */
package com.obnevel.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 按文件头判断图片格式，缓存文件没有扩展名
     */
    public static String getImageFileExt(String path) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            // A short read leaves the remaining bytes at zero, which matches neither check below,
            // so files that are too short fall back to ".jpg", just as unreadable ones do.
            in.read(head);
        } catch (IOException e) {
            return ".jpg";
        }
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return ".gif";
        }
        // Byte 0 is not compared; only bytes 1 to 3 must spell PNG.
        if (head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ".png";
        }
        return ".jpg";
    }

    /**
     * 外部存储下的文件夹，没有就创建
     */
    public static File getDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        // Does nothing when the folder already exists, so repeated calls return the same folder.
        dir.mkdirs();
        return dir;
    }

    public static void copy(File source, File dest) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Writes only count bytes because the last read can fill just part of the buffer;
                // the output file is truncated first, and both streams close even on error.
                out.write(buffer, 0, count);
            }
        }
    }
}
