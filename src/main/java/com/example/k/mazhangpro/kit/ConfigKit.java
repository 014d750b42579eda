/*
 * Shared constants; the kit classes implement this interface so that its fields are in scope for
 * them.
 */
package com.example.k.mazhangpro.kit;

import android.os.Environment;

public interface ConfigKit {
    /** The locally saved avatar. */
    String FILEPATHIMG = Environment.getExternalStorageDirectory().getPath() + "/mazhang/head.jpg";
}
