/*
 * Wraps an Android Bitmap as a Pixmap; AndroidGraphics and ImageAdapter read the bitmap field
 * directly.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.graphics.Bitmap;

import com.soltemex.mobileapps.funforkids.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    public Bitmap bitmap;

    public AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
