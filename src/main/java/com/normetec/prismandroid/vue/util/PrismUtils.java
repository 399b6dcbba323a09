/*
 * Returns the path of a temporaire folder under external storage, creating it and any parents if
 * absent.
 */
package com.normetec.prismandroid.vue.util;

import android.os.Environment;

import java.io.File;

public class PrismUtils {
    public static String getCheminRepertoireTemporaire() {
        File repertoire = new File(Environment.getExternalStorageDirectory(), "temporaire");
        repertoire.mkdirs();
        return repertoire.getPath();
    }
}
