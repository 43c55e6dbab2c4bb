/*
 * Shows the land items as an Android list and, once an item is tapped, switches to a zoomed view
 * of that one item with its picture, sliding caption and spoken sound. The constructor binds the
 * list to a click listener, which fills itemIndex, sets voicePrepare and moves the static
 * gameState from LIST to ZOOM. Each frame update reads key and touch events, works out which
 * button the touch is over, acts on TOUCH_UP, and at its end turns a pending voicePrepare into a
 * background sound thread. present then draws whatever gameState and the hover flags describe. A
 * lock flag, shared with KeyboardHandler, blocks the home and sound buttons; locking takes one
 * tap, unlocking takes three quick taps or a short run of menu key presses.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.AndroidSound;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.util.List;

public class ListLandScreen extends Screen {

    /**
     * Static, so it is shared by every instance. The constructor resets it to LIST, the item click
     * listener sets ZOOM, and the zoom-out button sets it back to LIST.
     */
    public static GameState gameState = GameState.LIST;


    /**
     * Top-left corners of the 65x65 buttons, all on the y=410 row. mex, mux and mmx are drawn and
     * hit-tested only in LIST; mlx, msx, mhx and mrx only in ZOOM. So mrx and mmx lie close
     * together but never share the screen.
     */
    private static final int mlx=96;
    private static final int mly=410;
    private static final int msx=224;
    private static final int msy=410;
    private static final int mhx=352;
    private static final int mhy=410;
    private static final int mmx=490;
    private static final int mmy=410;
    private static final int mrx=480;
    private static final int mry=410;
    private static final int mux=410;
    private static final int muy=410;
    private static final int mex=570;
    private static final int mey=410;
    /**
     * isLocked blocks the home and sound buttons and is copied into
     * KeyboardHandler.lockedButtonMenu whenever it changes. wasLocked marks an unlock made with
     * the menu key, which update turns back into a lock once 2.5 time units have passed since the
     * first press of that run.
     */
    private boolean isLocked = false;
    private boolean wasLocked = false;
    /**
     * Hover flags are recomputed from each touch position and cleared after a TOUCH_UP is handled;
     * present picks the normal or hover image from them.
     */
    private boolean onHomeButton     = false;
    private boolean onLockButton     = false;
    private boolean onSoundButton    = false;
    private boolean onLeftButton     = false;
    private boolean onRightButton    = false;
    private boolean onVoiceAgainButton = false;
    private boolean onZoomOutButton = false;
    /**
     * Index into Assets.land of the zoomed item; it stays -1 until the list click listener sets
     * it.
     */
    private int itemIndex = -1;
    /**
     * Request to start the item's sound; it is set by list clicks and by navigation or repeat
     * taps, and consumed at the end of update.
     */
    private boolean voicePrepare = false;
    /**
     * Read once when the class is initialised, so it is fixed at whatever size Assets.land had at
     * that moment.
     */
    private static final int NUM_ITEMS = Assets.land.size();
    /**
     * Clock value when the current item was shown. It drives the caption slide-in and the
     * slideshow interval.
     */
    private float timeTileStarted;
    private float timeLastSoundPlayed;
    /**
     * Static menu and back key bookkeeping, reset by each new instance in the constructor.
     */
    static double lastBackKeyTime = 0.0;
    static double lastMenuKeyTime = 0.0;
    static int backKeyCount = 0;
    static int menuKeyCount = 0;
    Paint p;
    AndroidSound voiceSound, vehicleSound;
    Thread soundThread;
    /**
     * Checked by the sound thread after the voice clip. Zooming out clears it so the second sound
     * is skipped, and the thread sets it back to true after skipping.
     */
    boolean willPlay = true;
    /**
     * Tap counter and nanosecond timestamps for the three-tap unlock on the lock button;
     * isFirstTime lets the first tap of a run count without a timing check.
     */
    int cnt=0;
    long lastTapTime,currentTapTime;
    boolean isFirstTime = true;
    Graphics g;

    /**
     * Marks the list screen active, hides ads, zeroes the static key counters, starts the clock,
     * and binds Assets.land to the list widget with mOnItemClickListener.
     */
    public ListLandScreen(Game game) {
        super(game);
        gameState = GameState.LIST;
        LearnWithFunApplication.listScreenActive = true;
        LearnWithFunApplication.listScreen = 4;
        AndroidGame.showAds = false;
        ListLandScreen.lastBackKeyTime = 0.0;
        ListLandScreen.lastMenuKeyTime = 0.0;
        ListLandScreen.backKeyCount = 0;
        ListLandScreen.menuKeyCount = 0;
        p = new Paint();
        // The start time is reset first, so the values read next are the starting clock values for
        // the main menu timer and for timeTileStarted.
        game.getRenderView().resetStartTime();
        MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
        timeTileStarted = game.getRenderView().getDeltaTime();
        willPlay=true;
        // Drops sound IDs left over from the previous screen.
        if(game.getSoundIDList().size()>0)
        {
            game.getSoundIDList().clear();
        }
        ((AndroidGame)game).bindList(Assets.land, mOnItemClickListener);
    }

    @Override
    public void dispose() {
        // Asks the VM for garbage collection twice around a finalization pass, then hides the list
        // widget.
        System.gc();
        System.runFinalization();
        System.gc();
        ((AndroidGame)game).showList(false);
    }

    @Override
    public void pause() {

    }

    @Override
    public void present(float deltaTime) {
        // In LIST the items themselves are not drawn here; only the background and the bottom
        // buttons are, while the bound list widget shows the items.
        g = game.getGraphics();
        g.drawPixmap(Assets.backgroundlistscreen, 0, 0);

        // Main Menu Items Area

        if(!onHomeButton)
            g.drawPixmap(Assets.homeButton, mex, mey);
        else if(onHomeButton)
            g.drawPixmap(Assets.homeButtonHover, mex, mey);



          // The lock button has four images: locked or unlocked, each with a normal and a hover
          // version.
          if(!isLocked)
             {
               if(!onLockButton)
               g.drawPixmap(Assets.unlockButton, mux, muy);
               else
             g.drawPixmap(Assets.unlockButtonHover, mux, muy);
              }
      else if(isLocked)
          {
          if(!onLockButton)
          g.drawPixmap(Assets.lockButton, mux, muy);
          else
          g.drawPixmap(Assets.lockButtonHover, mux, muy);
      }


        if (gameState.equals(GameState.LIST)) {
            // The sound icon shows while either sound or music is on. The mute icon shows only
            // when both are off.
            if (!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
                g.drawPixmap(Assets.soundButton, mmx, mmy);
            } else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
                g.drawPixmap(Assets.muteButton, mmx, mmy);
            } else if (onSoundButton) {
                if (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn) {
                    g.drawPixmap(Assets.soundButtonHover, mmx, mmy);
                } else if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
                    g.drawPixmap(Assets.muteButtonHover, mmx, mmy);
                }
            }
        }

        // Zoom Area
        if (gameState.equals(GameState.ZOOM)) {
            // ARGB colour with alpha 0xe0, a mostly opaque grey laid over the background behind
            // the zoomed item.
            g.getCanvas().drawColor(0xe0c2c2c2);
            // Relies on itemIndex having been set by the click listener before gameState became
            // ZOOM.
            g.drawPixmap(Assets.land.get(itemIndex).getPixmap(), 20, 20, 20, 20, 600, 440);
            // Hindi uses the bundled typeface; every other language uses monospace.
            if (LearnWithFunApplication.language.equals("hi"))
                p.setTypeface(Assets.hindi);
            else
                p.setTypeface(Typeface.MONOSPACE);
            if (LearnWithFunApplication.textOn) {
                p.setAntiAlias(true);
                p.setTextSize(40);
                p.setFakeBoldText(true);
                p.setColor(Color.WHITE);
                p.setTextAlign(Paint.Align.RIGHT);
                p.setShadowLayer(4, 2, 2, Color.BLACK);
                // With right alignment, textX is the caption's right edge, so the caption slides
                // in from the left over 2 time units. For a caption 170 wide, xRightMax is 200:
                // after 1 unit textX is 100, and from 2 units on it stays at 200.
                int xRightMax = (int)p.measureText(Assets.land.get(itemIndex).getText()) + 30;
                int textX = deltaTime - timeTileStarted > 2.0f ? xRightMax : (int)(((deltaTime - timeTileStarted) / 2.0f) * xRightMax);
                g.getCanvas().drawText(Assets.land.get(itemIndex).getText(), textX, 390, p);
            }
            if(!onLeftButton)
                g.drawPixmap(Assets.leftButton, mlx, mly);
            else
                g.drawPixmap(Assets.leftButtonHover, mlx, mly);
            // The repeat-voice button is drawn only while sound is on, in either its normal or its
            // hover image.
            if(!onVoiceAgainButton && LearnWithFunApplication.soundOn)
                g.drawPixmap(Assets.voiceAgainButton, msx, msy);
            else if(LearnWithFunApplication.soundOn)
                g.drawPixmap(Assets.voiceAgainButtonHover, msx, msy);
            if(!onZoomOutButton)
                g.drawPixmap(Assets.zoomOutButton, mhx, mhy);
            else
                g.drawPixmap(Assets.zoomOutButtonHover, mhx, mhy);
            if(!onRightButton)
                g.drawPixmap(Assets.rightButton, mrx, mry);
            else
                g.drawPixmap(Assets.rightButtonHover, mrx, mry);
        }
    }

    @Override
    public void resume() {
        LearnWithFunApplication.listScreenActive = true;
    }

    @Override
    public void update(float deltaTime) {

        // Ends a menu-key unlock. Once 2.5 units have passed since lastMenuKeyTime, the screen
        // locks again and KeyboardHandler is told.
        if((deltaTime - ListLandScreen.lastMenuKeyTime) > 2.5 && wasLocked)
        {
            wasLocked = false;
            isLocked = true;
            KeyboardHandler.lockedButtonMenu = isLocked;

        }
        // Both lists are fetched once per frame. An early return drops the rest of them for this
        // frame.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();


        int lengthKeyEvents = keyEvents.size();

        // Back key down, back key up and menu key down each return at once, so touch events from
        // the same frame are not handled. Back key up only raises a toast flag.
        for(int i = 0; i < lengthKeyEvents; i++)
        {
            Input.KeyEvent keyEvent = keyEvents.get(i);

            if(keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_DOWN)
            {
                return;
            }

            if(keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_UP)
            {
                AndroidGame.showToastBack = true;
                return;
            }

            if(keyEvent.keyCode == KeyEvent.KEYCODE_MENU && keyEvent.type == Input.KeyEvent.KEY_DOWN)
            {
                return;
            }

            // While locked, menu presses within 2.5 units of the first one unlock for a short
            // time. For example, presses at t=10, 11 and 12 give count 0 with a toast, then count
            // 1, then an unlock with wasLocked set. The top of update locks again after t=12.5.
            if(keyEvent.keyCode == KeyEvent.KEYCODE_MENU && keyEvent.type == Input.KeyEvent.KEY_UP)
            {
                if(isLocked && (gameState.equals(GameState.LIST) || gameState.equals(GameState.ZOOM)))
                {
                    if((deltaTime - ListLandScreen.lastMenuKeyTime) > 2.5)
                    {
                        ListLandScreen.lastMenuKeyTime = deltaTime;
                        ListLandScreen.menuKeyCount = 0;
                        AndroidGame.showToastHomeLocked = true;
                    }
                    else if(((deltaTime - ListLandScreen.lastMenuKeyTime) <= 2.5) && (ListLandScreen.menuKeyCount < 1))
                    {
                        ListLandScreen.menuKeyCount++;
                    }
                    else if(((deltaTime - ListLandScreen.lastMenuKeyTime) <= 2.5) && (ListLandScreen.menuKeyCount < 2))
                    {
                        KeyboardHandler.lockedButtonMenu = false;
                        isLocked = false;
                        wasLocked = true;
                        pause();
                        return;
                    }
                    else if (((deltaTime - ListLandScreen.lastMenuKeyTime) <= 2.5) && (ListLandScreen.menuKeyCount >= 3))
                    {
                        KeyboardHandler.lockedButtonMenu = true;
                        isLocked = true;
                        wasLocked = false;
                        return;
                    }
                }
            }

        }

        // For each event the hover flags are first set from its position for the current state,
        // and then its type decides what happens.
        for(int i = 0 ; i < touchEvents.size(); i++) {

            Input.TouchEvent touchEvent = touchEvents.get(i);

            if(gameState.equals(GameState.LIST))
            {
                // Flags for the other state are cleared so a stale zoom highlight cannot fire in
                // the list.
                onLeftButton     = false;
                onRightButton    = false;
                onVoiceAgainButton = false;
                onZoomOutButton = false;
                if (touchEventInBoundsRect(touchEvent, mex, mey, 65, 65)) {
                    onHomeButton  = true;
                    onLockButton = false;
                    onSoundButton = false;
                } else if (touchEventInBoundsRect(touchEvent, mux, muy, 65, 65)) {
                    onHomeButton = false;
                    onLockButton = true;
                    onSoundButton= false;
                } else if (touchEventInBoundsRect(touchEvent, mmx, mmy, 65, 65)) {
                    onHomeButton = false;
                    onLockButton = false;
                    onSoundButton= true;
                } else {
                    onHomeButton  = false;
                    onLockButton  = false;
                    onSoundButton = false;
                }

            }
            else if(gameState.equals(GameState.ZOOM))
            {
                onHomeButton  = false;
                onLockButton   = false;
                onSoundButton = false;
                // Besides the four buttons, the picture area above y=400 acts as navigation. x
                // below 300 counts as left and x above 340 as right, while the strip between them
                // does nothing; a tap at (150, 200) goes left.
                if (touchEventInBoundsRect(touchEvent, mlx, mly, 65, 65)) {
                    onLeftButton  = true;
                    onRightButton = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton = false;
                } else if (touchEventInBoundsRect(touchEvent, msx, msy, 65, 65)) {
                    onLeftButton = false;
                    onRightButton = false;
                    onVoiceAgainButton = true;
                    onZoomOutButton = false;
                } else if (touchEventInBoundsRect(touchEvent, mhx, mhy, 65, 65)) {
                    onLeftButton   = false;
                    onRightButton  = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton = true;
                } else if (touchEventInBoundsRect(touchEvent, mrx, mry, 65, 65)) {
                    onLeftButton   = false;
                    onRightButton  = true;
                    onVoiceAgainButton = false;
                    onZoomOutButton = false;
                } else if(touchEvent.x < 300 && touchEvent.y < 400){
                    onLeftButton   = true;
                    onRightButton  = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton = false;
                }  else if(touchEvent.x > 340 && touchEvent.y < 400) {
                    onLeftButton   = false;
                    onRightButton  = true;
                    onVoiceAgainButton = false;
                    onZoomOutButton = false;
                } else {
                    onLeftButton   = false;
                    onRightButton  = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton = false;
                }
            }


            // Touch down only vibrates. Actions wait for TOUCH_UP and use the flags from the up
            // event's own position, so the finger must lift inside the button.
            if (touchEvent.type == Input.TouchEvent.TOUCH_DOWN) {

                if(LearnWithFunApplication.vibratorOn)
                    game.getVibrator().vibrate(10);

            }
            else
            if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {

                if(gameState.equals(GameState.LIST))
                {
                    // Replaces this screen with the main menu and returns, so the rest of this
                    // frame's events are not handled here.
                    if(onHomeButton && !isLocked)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        pause();
                        game.setScreen(new MainMenuScreen(game));
                        return;
                    }
                    else if(onHomeButton && isLocked)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        AndroidGame.showToastLocked = true;
                        return;
                    }
                    else if(onSoundButton && !isLocked)
                    {
                        // Muting saves the current music and sound settings before turning both
                        // off, and unmuting restores them. With music on and sound off, the first
                        // tap saves (true, false) and mutes both; the next tap brings back music
                        // on and sound off.
                        if(LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)
                        {
                            if(LearnWithFunApplication.vibratorOn)
                                game.getVibrator().vibrate(15);
                            LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
                            LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;
                            LearnWithFunApplication.musicOn = false;
                            LearnWithFunApplication.soundOn = false;

                        }
                        else if(!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)
                        {
                            if(LearnWithFunApplication.vibratorOn)
                                game.getVibrator().vibrate(15);
                            LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
                            LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;

                        }

                    }
                    else if(onSoundButton && isLocked)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        AndroidGame.showToastLocked = true;
                        return;
                    }
                    else if(onLockButton)
                    {
                        // When unlocked, one tap locks at once and shows the locked toast, with
                        // its last-shown time cleared. When locked, three taps are needed, each
                        // within 0.5 s of the one before.
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        if(isLocked)
                        {
                            // Unlock first time...
                            if(currentTapTime==0)
                            {
                                lastTapTime = System.nanoTime();
                            }
                            else
                            {
                                lastTapTime = currentTapTime;
                            }
                            currentTapTime = System.nanoTime();

                            if(isFirstTime)
                            {
                                cnt++;
                                isFirstTime = false;
                            }
                            else
                            {
                                // 500000000 ns is 0.5 s. Taps at 0, 0.3 and 0.6 s give cnt 1, 2, 3
                                // and unlock; taps at 0, 0.3 and 1.0 s give 1, 2, then back to 1.
                                if(Math.abs(lastTapTime-currentTapTime)<=500000000)
                                    cnt++;
                                else
                                    cnt=1;
                            }


                            // After the third tap the lock toggles off, and the counter and
                            // first-tap flag are reset so the next run starts from zero.
                            if(cnt==3)
                            {
                                isLocked = !isLocked;
                                KeyboardHandler.lockedButtonMenu = isLocked;
                                cnt=0;
                                isFirstTime = true;
                            }
                        }
                        else
                        {
                            isLocked = !isLocked;
                            KeyboardHandler.lockedButtonMenu = isLocked;
                            isFirstTime = true;
                            AndroidGame.lastShowToastLockedTime = null;
                            AndroidGame.showToastLocked = true;
                        }
                    }
                }
                else
                if(gameState.equals(GameState.ZOOM))
                {
                    // When the slideshow interval has passed, any tap advances to the next item,
                    // ahead of whichever button was hit.
                    if(LearnWithFunApplication.slideshowOn && deltaTime-timeTileStarted > LearnWithFunApplication.slideshowInterval )
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        // Moves forward with wrap-around and skips items that need purchase. The
                        // do-while needs at least one item without needPurchase in order to stop.
                        itemIndex = (itemIndex + 1) % NUM_ITEMS;
                        Thing t = Assets.land.get(itemIndex);
                        if(t.needPurchase)
                        {
                            do
                            {
                                itemIndex = (itemIndex + 1) % NUM_ITEMS;
                            }while(Assets.land.get(itemIndex).needPurchase);
                        }
                        voicePrepare = true;
                    }
                    else if(onLeftButton)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        // Adding NUM_ITEMS keeps the left operand non-negative, because Java's %
                        // keeps the sign of the dividend. With 10 items, index 0 becomes 9.
                        itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
                        Thing t = Assets.land.get(itemIndex);
                        if(t.needPurchase)
                        {
                            do
                            {
                                itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
                            }while(Assets.land.get(itemIndex).needPurchase);
                        }
                        voicePrepare = true;
                        // Manual left and right moves also drop the queued sound IDs.
                        game.getSoundIDList().clear();
                    }
                    else if(onRightButton)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        itemIndex = (itemIndex + 1) % NUM_ITEMS;
                        Thing t = Assets.land.get(itemIndex);
                        if(t.needPurchase)
                        {
                            do
                            {
                                itemIndex = (itemIndex + 1) % NUM_ITEMS;
                            }while(Assets.land.get(itemIndex).needPurchase);
                        }
                        voicePrepare = true;
                        game.getSoundIDList().clear();
                    }
                    else if(onZoomOutButton)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        // Stops sounds and clears willPlay so a running thread skips its second
                        // sound, then goes back to LIST and shows the list widget again.
                        stopSounds();
                        this.willPlay=false;
                        gameState = GameState.LIST;
                        AndroidGame.showAds = false;
                        ((AndroidGame) game).showList(true);
                    }
                    else if(onVoiceAgainButton)
                    {
                        if(LearnWithFunApplication.vibratorOn)
                            game.getVibrator().vibrate(15);
                        voicePrepare = true;
                        // Sets a static flag on Thing alongside the repeat-voice request.
                        Thing.isAgain = true;
                    }
                    // Restarting the tile clock makes the caption slide in again and restarts the
                    // slideshow interval.
                    if(voicePrepare)
                    {
                        timeTileStarted = deltaTime;
                    }


                }
                // Already true in this branch. Clearing every hover flag stops a button from
                // staying highlighted after the finger lifts.
                if (touchEvent.type == Input.TouchEvent.TOUCH_UP)
                {
                    onHomeButton  = false;
                    onLeftButton  = false;
                    onLockButton   = false;
                    onRightButton = false;
                    onSoundButton = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton = false;
                }
            }
        }

        // Automatic slideshow step, taken even when no touch arrives; it skips purchase-only items
        // as the manual moves do.
        if(gameState.equals(GameState.ZOOM) && LearnWithFunApplication.slideshowOn && deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval)
        {
            itemIndex = (itemIndex + 1) % NUM_ITEMS;
            Thing t = Assets.land.get(itemIndex);
            if(t.needPurchase)
            {
                do
                {
                    itemIndex = (itemIndex + 1) % NUM_ITEMS;
                }while(Assets.land.get(itemIndex).needPurchase);
            }
            voicePrepare = true;
            timeTileStarted = deltaTime;
        }

        // The request is cleared whether or not sound is on, so with sound off a pending voice is
        // dropped rather than kept for later.
        if(gameState.equals(GameState.ZOOM) && voicePrepare)
        {
            if(voicePrepare && LearnWithFunApplication.soundOn)
            {
                stopSounds();
                // The thread plays the voice, sleeps 1.5 s, then plays the item's real sound if
                // willPlay is still set and the item has any. An interrupt from stopSounds during
                // the sleep throws, the catch logs it, and the second sound never starts.
                soundThread = new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            voiceSound = (AndroidSound) Assets.land.get(itemIndex).getSound();
                            voiceSound.play(1.0f);
                            Thread.sleep(1500);
                            if(willPlay)
                            {
                                int totalSound=Assets.land.get(itemIndex).getTotalSound();
                                if(totalSound>0)
                                {
                                    Log.i("Total Sound",String.valueOf(totalSound));
                                    vehicleSound = (AndroidSound) Assets.land.get(itemIndex).getRealSound();
                                    vehicleSound.play(1.0f);
                                }
                                else Log.i("Sound","No Sound");
                            }
                            else {
                                willPlay=true;
                            }
                        }
                        catch(Exception e)
                        {
                            Log.i("Error","Sound not playing...");
                        }
                    }
                });
                soundThread.start();
                timeLastSoundPlayed = deltaTime;
            }
            voicePrepare = false;
        }
    }

    /**
     * Interrupts the sound thread, stops the voice, and stops and disposes the vehicle sound. Each
     * stop has its own try, so a failure in one does not skip the other.
     */
    private void stopSounds()
    {
        if(soundThread != null && soundThread.isAlive())
            soundThread.interrupt();
        try
        {
            if(voiceSound != null)
            {
                voiceSound.stop();
            }
        }
        catch(Exception ex) { ; }

        try
        {
            if(vehicleSound != null)
            {
                vehicleSound.stop();
                vehicleSound.dispose();
            }
        }
        catch(Exception ex) { ; }

    }


    /**
     * Both edges are strict. With x=96 and width 65, only e.x from 97 to 159 counts as a hit.
     */
    public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height)
    {
        return e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height - 1;
    }

    /**
     * Reads the static state shared by all instances.
     */
    public GameState getGameState() {
        return gameState;
    }

    /**
     * Writes the static field, so it changes the state seen by every instance.
     */
    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * Maps a point to a grid of 4 rows and 6 columns with index row*6+col, and returns -1 outside
     * the grid or past NUM_ITEMS. For (250, 200), row is 1 and col is 2, giving index 8. It
     * vibrates when the index is valid, and in the free version index 23 raises a toast and
     * returns -1.
     */
    public int findItemIndex(Input.TouchEvent touchEvent) {

        int row, col;
        if(touchEvent.y < 62)
            return -1;
        else if(touchEvent.y < 160)
            row = 0;
        else if(touchEvent.y < 255)
            row = 1;
        else if(touchEvent.y < 355)
            row = 2;
        else if(touchEvent.y < 423)
            row = 3;
        else
            return -1;
        if(touchEvent.x < 30)
            return -1;
        else if(touchEvent.x < 131)
            col = 0;
        else if(touchEvent.x < 231)
            col = 1;
        else if(touchEvent.x < 333)
            col = 2;
        else if(touchEvent.x < 433)
            col = 3;
        else if(touchEvent.x < 535)
            col = 4;
        else if(touchEvent.x < 614)
            col = 5;
        else
            return -1;
        if (row*6+col < NUM_ITEMS && row*6+col >= 0)
            if(LearnWithFunApplication.vibratorOn)
            {
                game.getVibrator().vibrate(15);
            }
        if(AndroidGame.isPaidVersion) {
            return (row*6+col<NUM_ITEMS) ? row*6+col : -1;
        }
        else {
            int index = (row*6+col<NUM_ITEMS) ? row*6+col : -1;
            if(index == 23)
            {
                AndroidGame.showToastNotAvailableRightNow = true;
                return -1;
            }
            else
            {
                return (row*6+col<NUM_ITEMS) ? row*6+col : -1;
            }
        }
    }


    /**
     * position indexes Assets.land directly. Purchase-only items open the purchase dialog. Any
     * other item sets the zoom state, timer and voice request, picks the ad visibility from the
     * paid flag and hides the list, and the next update starts its sound.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> gridView, View view,
                                int position, long id) {

            Thing t = Assets.land.get(position);
            if(t.needPurchase)
            {
                DialogFragment newFragment = new PurchaseDialogFragment();
                newFragment.show(((FragmentActivity)game.getInstance()).getSupportFragmentManager(), "purchase");
            }
            else {
                itemIndex = position;
                willPlay = true;
                voicePrepare = true;
                timeTileStarted = game.getRenderView().getDeltaTime();
                gameState = GameState.ZOOM;
                if(LearnWithFunApplication.slideshowOn) {
                    ((AndroidGame) game).doMenuToast("Slide show started");
                }
                if(AndroidGame.isPaidVersion == false)
                {
                    AndroidGame.showAds = true;
                }
                else {
                    AndroidGame.showAds = false;
                }
                ((AndroidGame)game).showList(false);
            }
        }

    };

    /**
     * LIST shows the list widget and the bottom menu buttons; ZOOM shows one item with its
     * navigation buttons.
     */
    public enum GameState {
        LIST,
        ZOOM
    }

}
