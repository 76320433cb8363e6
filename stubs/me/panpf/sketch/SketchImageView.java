/*
 * Stand-in for Sketch's SketchImageView: an ImageView that loads a URL or file path with Glide.
 * Zooming is not implemented; setZoomEnabled has no effect.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SketchImageView extends AppCompatImageView {

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomEnabled(boolean enabled) {
    }

    /** uri: an http(s) URL or an absolute file path. */
    public void displayImage(String uri) {
        Glide.with(getContext()).load(uri).into(this);
    }
}
