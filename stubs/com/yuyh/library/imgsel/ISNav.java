/*
 * Stand-in for ImageSelector's ISNav. Not an image selector: toListActivity starts the system's
 * image picker (ACTION_GET_CONTENT, image/*) for a result with the given request code. That
 * picker answers with a content Uri in getData(), not with the "result" path list of the real
 * library; crop, camera and colour options are not applied.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** source: an androidx Fragment or an Activity, which receives onActivityResult. */
    @SuppressWarnings("deprecation")
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
        if (source instanceof Fragment) {
            ((Fragment) source).startActivityForResult(intent, requestCode);
        } else if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent, requestCode);
        } else {
            throw new IllegalArgumentException("source must be an androidx Fragment or an Activity");
        }
    }
}
