/*
 * Stand-in for com.felipecsl.gifimageview's GifImageView, which no registry serves: an ImageView
 * whose startAnimation() starts its drawable when that drawable is animatable.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
