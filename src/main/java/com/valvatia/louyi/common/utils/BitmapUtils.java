package com.valvatia.louyi.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valvatia.louyi.common.WEApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具
 */
public class BitmapUtils {

    /**
     * Decodes the picture at path, sampled down (by powers of two) to fit within reqWidth x
     * reqHeight. Null when the file is not a picture.
     */
    public static Bitmap decodeSampledBitmapFromFd(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > reqWidth || options.outHeight / sampleSize > reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the sampled-down picture as a JPEG into the cache dir and returns that file; the
     * source file itself when it cannot be decoded or written.
     */
    public static File decodeFileSampledToFile(File src, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampledBitmapFromFd(src.getPath(), reqWidth, reqHeight);
        if (bitmap == null) {
            return src;
        }
        File out = new File(WEApplication.getContext().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
