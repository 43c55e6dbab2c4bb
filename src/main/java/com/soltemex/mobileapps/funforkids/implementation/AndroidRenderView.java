/*
 * Runs the game loop on its own thread. Each pass updates and presents the current screen, then
 * copies the framebuffer bitmap onto the surface, stretched to the canvas clip bounds. resume
 * starts a new thread and pause stops it and waits for it to end, so the two must alternate,
 * starting with resume. Elapsed time is measured from startTime, which changes only in
 * resetStartTime.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AndroidRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap framebuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    /**
     * The field is volatile so the loop thread sees the false written by pause and leaves the
     * loop.
     */
    volatile boolean running = false;
    volatile long startTime = System.nanoTime();

    public AndroidRenderView(AndroidGame game, Bitmap framebuffer) {
        super(game);
        this.game = game;
        this.framebuffer = framebuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        while (running) {
            // the screens get the seconds since the last resetStartTime()
            float deltaTime = getDeltaTime();

            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().present(deltaTime);

            Surface surface = holder.getSurface();
            // With no valid surface the pass still updates and presents, but nothing reaches the
            // screen.
            if (surface == null || !surface.isValid())
                continue;

            Canvas canvas = holder.lockCanvas();
            if (canvas == null)
                continue;
            canvas.getClipBounds(dstRect);
            // A null source rectangle takes the whole framebuffer and scales it to fill dstRect.
            canvas.drawBitmap(framebuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        while (true) {
            try {
                // join is retried after each interruption, so when pause returns the loop thread
                // has finished.
                renderThread.join();
                break;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }

    public void resetStartTime() {
        startTime = System.nanoTime();
    }

    public float getDeltaTime() {
        // Converts nanoseconds to seconds; for example, 1,500,000,000 ns elapsed gives 1.5.
        return (System.nanoTime() - startTime) / 1000000000.0f;
    }
}
