/*
 * Draws into an offscreen Bitmap framebuffer through a Canvas wrapped around it. Images are
 * decoded from assets as ARGB_8888 bitmaps and wrapped in AndroidPixmap. Both drawPixmap methods
 * cast the Pixmap back to AndroidPixmap, so only pixmaps of that class can be passed to them.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    /**
     * Every clipped draw reuses these two rectangles instead of allocating new ones.
     */
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        Options options = new Options();
        // Every image is decoded as 32-bit ARGB.
        options.inPreferredConfig = Config.ARGB_8888;

        InputStream in = null;
        Bitmap bitmap = null;
        try {
            in = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null instead of throwing when the data can't be decoded, so
            // that case raises the same exception as a failed open.
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '"
                        + fileName + "'");
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '"
                    + fileName + "'");
        } finally {
            // in is still null only when open threw. A failure to close is ignored because the
            // bitmap has already been decoded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return new AndroidPixmap(bitmap);
    }

    public Typeface newFont(String fileName) {
        return Typeface.createFromAsset(assets, fileName);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Draws at the bitmap's own size with its top-left corner at x, y; a null Paint gives
        // default drawing.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight) {
        // Rect takes left, top, right and bottom, so the width and height are added to the origin;
        // for example, srcX 32, srcY 0 and a 16x16 size give 32, 0, 48, 16.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination has the same width and height as the source, so the region is copied
        // without scaling.
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    public Canvas getCanvas() {
        // Gives direct access to the framebuffer canvas for drawing this interface doesn't cover,
        // such as text.
        return canvas;
    }
}
