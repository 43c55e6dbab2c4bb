/*
 * Loads images and fonts by file name and draws images onto a canvas, either whole or as a clipped
 * region.
 */
package com.soltemex.mobileapps.funforkids.framework;

import android.graphics.Canvas;
import android.graphics.Typeface;

public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format);

    public Typeface newFont(String fileName);

    public void drawPixmap(Pixmap pixmap, int x, int y);

    /**
     * Copies the srcWidth by srcHeight region at srcX, srcY to x, y; AndroidGraphics gives the
     * destination the same size, so nothing is scaled.
     */
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);

    public Canvas getCanvas();
}
