/*
 * Replacement for the flip view library's asset reader, which no registry serves.
 */
package com.aphidmobile.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class IO {

    /** Decodes the named asset, or gives null when it cannot be read. */
    public static Bitmap readBitmap(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("IO", "Cannot read asset " + name, e);
            return null;
        }
    }
}
