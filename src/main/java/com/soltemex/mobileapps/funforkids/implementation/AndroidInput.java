/*
 * Collects touch events on the view's thread and hands them to the game loop in batches. onTouch
 * appends scaled events to a buffer; getTouchEvents copies the buffer and empties it. Both run
 * under the instance lock, so each event goes to exactly one getTouchEvents call. A
 * KeyboardHandler on the same view buffers key events the same way.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.soltemex.mobileapps.funforkids.framework.Input;

import java.util.ArrayList;
import java.util.List;

public class AndroidInput implements Input, OnTouchListener {
    KeyboardHandler keyHandler;
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    /**
     * These factors map view pixels to framebuffer pixels; for example, a scaleX of 0.5 turns a
     * touch at x = 800 into 400.
     */
    float scaleX;
    float scaleY;

    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
        keyHandler = new KeyboardHandler(view);
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            // the screens know only touch down and touch up
            int type;
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                type = TouchEvent.TOUCH_UP;
                break;
            default:
                // Moves and all other actions are consumed but not recorded.
                return true;
            }
            TouchEvent touchEvent = new TouchEvent();
            touchEvent.type = type;
            // The int cast truncates toward zero, so 799.6 times 0.5 becomes 399.
            touchEvent.x = (int) (event.getX() * scaleX);
            touchEvent.y = (int) (event.getY() * scaleY);
            touchEventsBuffer.add(touchEvent);
            return true;
        }
    }

    public List<KeyEvent> getKeyEvents() {
        return keyHandler.getKeyEvents();
    }

    public List<TouchEvent> getTouchEvents() {
        synchronized (this) {
            // Returning a copy lets the caller iterate while new touches keep arriving in the
            // buffer.
            List<TouchEvent> touchEvents = new ArrayList<TouchEvent>(touchEventsBuffer);
            touchEventsBuffer.clear();
            return touchEvents;
        }
    }
}
