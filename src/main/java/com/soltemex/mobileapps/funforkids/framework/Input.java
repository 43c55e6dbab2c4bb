/*
 * Input is polled: key and touch events are plain mutable records whose type holds a DOWN or UP
 * constant, and callers fetch them as lists.
 */
package com.soltemex.mobileapps.funforkids.framework;

import java.util.List;

public interface Input {
    public static class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        public int type;
        /**
         * AndroidInput stores these already scaled to framebuffer pixels.
         */
        public int x, y;
    }

    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
