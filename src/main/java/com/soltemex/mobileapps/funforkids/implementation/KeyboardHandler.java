/*
 * Buffers key events from a view so the game loop can poll them, in the same way AndroidInput
 * buffers touches. onKey records down and up events under the instance lock, and getKeyEvents
 * copies the buffer and clears it. The value onKey returns decides which keys the view consumes.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.view.View;
import android.view.View.OnKeyListener;

import com.soltemex.mobileapps.funforkids.framework.Input.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHandler implements OnKeyListener {
    // set by the list screens while their child lock is on
    public static boolean lockedButtonMenu = false;

    List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public KeyboardHandler(View view) {
        view.setOnKeyListener(this);
        // The view must be focusable in touch mode and hold focus, or key events are not delivered
        // to it.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // ACTION_MULTIPLE events are passed on without being recorded.
        if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
            return false;

        synchronized (this) {
            KeyEvent keyEvent = new KeyEvent();
            keyEvent.keyCode = keyCode;
            // Any action other than ACTION_DOWN is recorded as KEY_UP.
            if (event.getAction() == android.view.KeyEvent.ACTION_DOWN)
                keyEvent.type = KeyEvent.KEY_DOWN;
            else
                keyEvent.type = KeyEvent.KEY_UP;
            keyEventsBuffer.add(keyEvent);
        }

        // the screens handle BACK; MENU opens the options menu unless the child lock is on
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK)
            return true;
        // Returning true consumes the key so the system skips its default handling; any other key,
        // and MENU while unlocked, returns false.
        return keyCode == android.view.KeyEvent.KEYCODE_MENU && lockedButtonMenu;
    }

    public List<KeyEvent> getKeyEvents() {
        synchronized (this) {
            List<KeyEvent> keyEvents = new ArrayList<KeyEvent>(keyEventsBuffer);
            keyEventsBuffer.clear();
            return keyEvents;
        }
    }
}
