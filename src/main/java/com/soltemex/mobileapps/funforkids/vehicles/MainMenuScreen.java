/*
 * Runs the vehicles app's main menu as a game-loop screen. update reads the frame's key and touch
 * events and sets one hover flag per button for the button under the latest touch. A touch-up over
 * a button runs its action: the category buttons fill the shared Assets vehicle lists on first use
 * and open a ListScreen, and the others toggle sound, open Promo, share by mail or open NagScreen.
 * present then draws each button in its normal or hover image from those flags and the current
 * language. A press held longer than a second toggles the child lock instead of activating a
 * button.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.util.Log;
import android.view.MenuItem;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input.KeyEvent;
import com.soltemex.mobileapps.funforkids.framework.Input.TouchEvent;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * All drawing and hit-testing use fixed pixel positions, so the same constants must stay in step
 * between update and present. The category buttons use 192x60 touch rectangles and the bottom-row
 * icons use 65x65.
 */
public class MainMenuScreen extends Screen {
	/**
	 * Top-left of the air category image. Its touch rectangle starts 5 px further left, at (290,
	 * 80), so with the strict bounds test a touch counts for x 291..480 and y 81..138.
	 */
	private static final int mfx = 295;
	private static final int mfy = 80;
	/**
	 * Top-left of the land category image. Its touch rectangle sits 2 px lower, at (290, 157).
	 */
	private static final int mvx = 295;
	private static final int mvy = 155;
	/**
	 * Top-left of the water category image. Its touch rectangle sits 3 px higher, at (290, 237).
	 */
	private static final int msx = 295;
	private static final int msy = 240;
	/**
	 * Top-left of the image for the combined category. Its touch rectangle sits 2 px higher, at
	 * (290, 313).
	 */
	private static final int mcx = 295;
	private static final int mcy = 315;
	/**
	 * Top-left of the buy-now button. It is drawn, and reacts to a 263x95 touch area, only while
	 * AndroidGame.isPaidVersion is false. It has no hover flag.
	 */
	private static final int buy_x = 0;
	private static final int buy_y = 380;
		
	/**
	 * Hover flags that update sets and present reads. For each touch event all eight are cleared
	 * and then at most one is set, so only the last event of a frame decides what is highlighted.
	 */
	private boolean onairButton = false;
	private boolean onlandButton = false;	
	private boolean onwaterButton = false;
	private boolean onallButton = false;
	private boolean onSoundButton = false;
	private boolean onExitButton = false;	
	/**
	 * Top-left of the 65x65 sound/mute toggle. Touches count for x 491..553 and y 411..473.
	 */
	private static final int mmx = 490;
	private static final int mmy = 410;	
	/**
	 * Top-left of the 65x65 promo button, drawn with Assets.more or Assets.moreHover.
	 */
	private static final int mpx = 330;
	private static final int mpy = 410;
	/**
	 * Top-left of the 65x65 share-by-mail button, between the promo and sound buttons on the same
	 * row.
	 */
	private static final int msmx = 410;
	private static final int msmy = 410;
	
	/**
	 * Top-left of the 65x65 exit button, the rightmost of the bottom row at y 410.
	 */
	private static final int mex = 570;
	private static final int mey = 410;	
	private boolean onShareViaMail = false;
	private boolean onPromoButton = false;	
	/**
	 * Kept so it can be cast to AndroidGame (child lock, ads, list visibility) and
	 * LearnWithFunGame (options menu).
	 */
	private Game game;
	/**
	 * The category, promo and buy actions only run while this is false. The constructor sets it to
	 * false.
	 */
	boolean loadingAssets = false;
	/**
	 * The render view's delta time at construction. The exit button compares it with the current
	 * frame's deltaTime.
	 */
	float startTime = 0;
	/**
	 * Wall-clock milliseconds of the last TOUCH_DOWN. Zero means no press is pending, and the
	 * long-click test requires a non-zero value.
	 */
	private long touchDownTime = 0;
	/**
	 * Records whether the most recent release counted as a long click. It is set to true or false
	 * on every non-down touch event.
	 */
	private boolean isLongClick = false;
	/**
	 * Time of the last child-lock toggle. Long clicks within 5000 ms of it are treated as ordinary
	 * releases.
	 */
	private long lastLongClickTime = 0;
	public static float startGameTime;
	
	/**
	 * Resets the global screen state for the menu: the list screen is marked inactive, ads and the
	 * list view are hidden, and the options menu shows About Us instead of Slideshow.
	 */
	public MainMenuScreen(Game game) {
		super(game);
		this.game = game;
		// This is cleared before the menu check below, so that check takes its else branch here:
		// About Us is shown and Slideshow is hidden.
		LearnWithFunApplication.listScreenActive = false;
		// Ads are turned off while the main menu is showing.
		AndroidGame.showAds = false;
		loadingAssets = false;
		// Saved as the reference value for the exit button's time check in update.
		startTime = game.getRenderView().getDeltaTime();
		((AndroidGame)game).showList(false);
		
		// Show About Us and hide Slideshow unless the list screen is active
		if(((LearnWithFunGame)game).menu != null)
		{
			// These lookups run only when a menu object already exists. Otherwise the visibility
			// change is skipped entirely.
			MenuItem menuItemAboutUs = ((LearnWithFunGame)game).menu.findItem(R.id.menu_about_us);
			MenuItem menuItemSlideshow = ((LearnWithFunGame)game).menu.findItem(R.id.menu_slideshow);
		
			// Chooses which of the two menu items is visible from the list-screen flag. Exactly
			// one of them ends up visible.
			if(LearnWithFunApplication.listScreenActive)
			{
				// Slideshow is offered only while a list screen is active.
				menuItemAboutUs.setVisible(false);
				menuItemSlideshow.setVisible(true); 				
			}
			else		
			{
				// About Us is offered on the main menu.
				menuItemAboutUs.setVisible(true);
				menuItemSlideshow.setVisible(false); 
			}
		}
				
		// The splash background is no longer needed on this screen. Dropping the reference lets
		// its bitmap be reclaimed once nothing else holds it.
		Assets.backgroundsplashscreen = null;
	}

	/**
	 * Called once per frame before present. Key events are handled first, and a back-button event
	 * ends the frame's handling before any touches are processed.
	 */
	@Override
	public void update(float deltaTime) {
		// Events are fetched from the framework input each frame. The loop stops at the first back
		// key it finds.
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
        int len = keyEvents.size();
        for(int i = 0; i < len; i++) 
        {
            KeyEvent keyEvent = keyEvents.get(i);
            // disable the back button in the main menu screen
            if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == KeyEvent.KEY_DOWN) {
            	return;
            }
            
            // On back KEY_UP the game is asked to show its back toast. The return also drops this
            // frame's touch events.
            if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == KeyEvent.KEY_UP) {
            	AndroidGame.showToastBack = true;
            	return;            	
            }
        }
 		// Touch events are handled in order. Any action that changes screen returns immediately,
 		// so later events in the batch are never handled by this screen.
 		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        for(int i = 0; i < touchEvents.size(); i++) {
            TouchEvent touchEvent = touchEvents.get(i);
            // Hover flags are cleared per event, so a finger leaving a button removes its
            // highlight.
            onairButton = false;
            onlandButton = false;
            onwaterButton = false;
            onallButton = false;
            onSoundButton = false;
            onExitButton = false;
            onShareViaMail = false;
            onPromoButton = false;
            
            // touch areas of the category buttons are slightly offset from the drawn buttons
            if(touchEventInBoundsRect(touchEvent, mfx-5, mfy, 192, 60))
            {                
            	// Air hover. The touch lies in the rectangle at (290, 80), size 192x60.
            	onairButton = true;
                onlandButton = false;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = false;
                onPromoButton = false;
            } 
            else if(touchEventInBoundsRect(touchEvent, mvx-5, mvy+2, 192, 60))
            {
            	// Land hover. The touch lies in the rectangle at (290, 157), so y 158..215 counts.
            	onairButton = false;
                onlandButton = true;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = false;
                onPromoButton = false;
            } 
            else if(touchEventInBoundsRect(touchEvent, msx-5, msy-3, 192, 60))
            {
            	// Water hover. The touch lies in the rectangle at (290, 237), so y 238..295
            	// counts.
            	onairButton = false;
                onlandButton = false;
                onwaterButton = true;
                onallButton = false;
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = false;
                onPromoButton = false;
            } 
            else if(touchEventInBoundsRect(touchEvent, mcx-5, mcy-2, 192, 60))
            {
            	// Hover for the combined category. The touch lies in the rectangle at (290, 313),
            	// so y 314..371 counts.
            	onairButton = false;
                onlandButton = false;
                onwaterButton = false;
                onallButton = true; 
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = false;
                onPromoButton = false;                
            }
            // sound button
            else if(touchEventInBoundsRect(touchEvent, mmx, mmy, 65, 65))
            {
            	// Sound toggle hover. The touch lies in the 65x65 square at (490, 410).
            	onairButton = false;
                onlandButton = false;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = true;
                onExitButton = false;
                onShareViaMail = false;
                onPromoButton = false;
            }
            // exit button
            else if(touchEventInBoundsRect(touchEvent, mex, mey, 65, 65))
            { 
            	// Exit hover. The touch lies in the 65x65 square at (570, 410).
            	onairButton = false;
                onlandButton = false;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = false;
                onExitButton = true;
                onShareViaMail = false;
                onPromoButton = false;
            }
            // share button
            else if(touchEventInBoundsRect(touchEvent, msmx, msmy, 65, 65))
            { 
            	// Share hover. The touch lies in the 65x65 square at (410, 410).
            	onairButton = false;
                onlandButton = false;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = true;
                onPromoButton = false;
            }
            // Promo button
            else if(touchEventInBoundsRect(touchEvent, mpx, mpy, 65, 65))
            { 
            	// Promo hover. The touch lies in the 65x65 square at (330, 410).
            	onairButton = false;
                onlandButton = false;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = false;
                onPromoButton = true;
            }
            else
            {
            	// The touch is outside every highlighted button, the buy area included, so nothing
            	// is drawn as hovered.
            	onairButton = false;
                onlandButton = false;
                onwaterButton = false;
                onallButton = false;
                onSoundButton = false;
                onExitButton = false;
                onShareViaMail = false;    
                onPromoButton = false;
            }
            
            // A press starts the long-click timer and gives a 10 ms vibration when vibration is
            // enabled.
            if(touchEvent.type == TouchEvent.TOUCH_DOWN){
            	// Milliseconds since the epoch, the same clock used for the release check below.
            	touchDownTime = new Date().getTime();
            	Log.d("DEBUG", "TOUCH DOWN"); 
            	if(LearnWithFunApplication.vibratorOn)            	
            		game.getVibrator().vibrate(10);            	
            }
            else
            {
            	// Any event type other than TOUCH_DOWN ends the timed press, so the duration runs
            	// from the last down to the first later event of another type.
            	Log.d("DEBUG", "TOUCH UP"); 
            	long currentTime = new Date().getTime();
            	// A long click needs a recorded press held over 1000 ms and more than 5000 ms
            	// since the last toggle. Example: down at 10000, release at 11200 and last toggle
            	// at 4000 give 1200 > 1000 and 7200 > 5000, so the lock toggles.
            	if(touchDownTime != 0 && (currentTime - touchDownTime) > 1000 && (currentTime - lastLongClickTime) > 5000) {            		
            		Log.d("DEBUG", "LONG CLICK"); 
            		isLongClick = true;
            		 lastLongClickTime = currentTime;
            		// The press is consumed, so a quick release right after does not reuse the old
            		// start time.
            		touchDownTime = 0;
            		((AndroidGame)game).toggleChildLock();
            		// Skips the button handling below, so a long press over a button toggles the
            		// lock without activating that button.
            		continue;            		 
				} 
            	else 
            	{
            		// An ordinary release clears the pending press either way, so the next long
            		// click needs a new TOUCH_DOWN.
            		isLongClick = false;
            		touchDownTime = 0;
            	}
            }        
            
            // On touch up over button
            if(touchEvent.type == TouchEvent.TOUCH_UP){                
                // The release tests use the same rectangles as the hover tests, so the highlighted
                // button is the one that reacts.
                if(touchEventInBoundsRect(touchEvent, mfx-5, mfy, 192, 60)) {
                	
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // skip while assets are loading
                    if(!loadingAssets)
                    {
                    	// The air list is filled only on the first visit, and later visits reuse
                    	// it. The return leaves this screen as soon as the new one is set.
                    	loadair();                  
                    	game.setScreen(new ListScreen(game, Assets.air, Assets.localizedAirTitles));
                    	return;
                    }
                } else 
                	if(touchEventInBoundsRect(touchEvent, mvx-5, mvy+2, 192, 60)) {
                    
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // skip while assets are loading
                    if(!loadingAssets)
                    {
                    	// The land list is filled once, then shown with its localized titles.
                    	loadland();                        
                    	game.setScreen(new ListScreen(game, Assets.land, Assets.localizedLandTitles));
                    	return;                    
                    }
                } else if(touchEventInBoundsRect(touchEvent, msx-5, msy-3, 192, 60)) {
                	
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // skip while assets are loading
                    if(!loadingAssets)
                    {
                    	// The water list is filled once, then shown with its localized titles.
                    	loadwater();                    
                    	game.setScreen(new ListScreen(game, Assets.water, Assets.localizedWaterTitles));
                    	return;                    
                    }
                } else if(touchEventInBoundsRect(touchEvent, mcx-5, mcy-2, 192, 60)) {
                    
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);                    
                    
                    // skip while assets are loading
                    if(!loadingAssets)
                    {
                    	// loadall fills the three category lists before merging them, so this
                    	// works even when no category has been opened yet.
                    	loadall();                        
                    	game.setScreen(new ListScreen(game, Assets.all, Assets.localizedAllTitles));
                    	return;                        
                    }
                }
                 else if(touchEventInBoundsRect(touchEvent, mmx, mmy, 65, 65)) {
                	
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // Muting records both current settings as the defaults and turns both off.
                    // Example: sound on and music off saves defaults true and false, then clears
                    // both. The next press finds both off and restores sound on, music off.
                    if(LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)
                    {
						// These saved values are what the unmute branch restores, so they must be
						// written before both flags are cleared.
						LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
						LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;                		
						LearnWithFunApplication.musicOn = false;
						LearnWithFunApplication.soundOn = false;
						Assets.music.stop();
                	}
                	else if(!LearnWithFunApplication.soundOn || !LearnWithFunApplication.musicOn)
                	{ 
						// Restores the settings saved by the last mute. Music is started here and
						// then stopped again below if the restored music flag is off.
						LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
						LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
                    	Assets.music.play();
                	}
                    
                    // The click sound plays only when sound is on after the toggle, so a muting
                    // press is silent.
                    if(LearnWithFunApplication.soundOn)                    	
                		Assets.blip.play(1);
                	
                	// Brings the player in line with the final music flag. IllegalStateException
                	// from the player is ignored so the toggle still completes.
                	if(!LearnWithFunApplication.musicOn)
                	{
						try {
							Assets.music.stop();
						} catch(IllegalStateException exc) {}
                	}
                	else if(LearnWithFunApplication.musicOn)
                    {
                		try {
                			Assets.music.play();
                		} catch(IllegalStateException exc) {}
                    }                	
                    
                    // The menu stays open, so the remaining touch events of the frame are still
                    // handled.
                    continue;                	
                } 
                else if(touchEventInBoundsRect(touchEvent, mex, mey, 65, 65)) {
                	
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(30);
                    
                    // The exit action runs only when this frame's deltaTime exceeds the
                    // constructor's value by more than 1.0. Example: a saved 0.016 and a current
                    // 1.2 give 1.184, so Promo opens. Otherwise the release does nothing.
                    float endTime = deltaTime;
					if (endTime - startTime > 1.0) {
						// Music is paused before leaving. Promo gets true here, while the promo
						// button passes false.
						pause(); 
						game.setScreen(new Promo(game, true));
						return;                                
					}
                }
                else if(touchEventInBoundsRect(touchEvent, msmx, msmy, 65, 65)) {
                        
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // Sharing by mail is blocked while the child lock is on. Only the vibration
                    // happens then.
                    boolean childLock = ((AndroidGame)game).getChildLock();                    
					if (!childLock)                    
						game.shareViaMail();                          
                }
                else if(touchEventInBoundsRect(touchEvent, mpx, mpy, 65, 65)) {
                	
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // The promo screen opens only when assets are not loading and the child lock
                    // is off.
                    boolean childLock = ((AndroidGame)game).getChildLock();                    
                    
                    // don't allow the promo button click while loading the screen assets
                    // or while the child lock is on
                    if(!loadingAssets && !childLock)
                    {                         
                        // Music is paused before the switch because the new screen takes over the
                        // frame loop.
                        pause();
                    	game.setScreen(new Promo(game, false));
						return;
                    }
                }
                else if (touchEventInBoundsRect(touchEvent, buy_x, buy_y, 263, 95) && !AndroidGame.isPaidVersion) {
                	
                    // vibrate if vibrator enabled
                    if(LearnWithFunApplication.vibratorOn)
                    	game.getVibrator().vibrate(15);
                    
                    // This branch is reached only in the free version, because the condition above
                    // requires !isPaidVersion.
                    boolean childLock = ((AndroidGame)game).getChildLock();                    
                    
                    // don't allow the buy button click while loading the screen assets
                    // or while the child lock is on
                    if(!loadingAssets && !childLock)
                    {                         
                    	// Opens the purchase prompt screen, which replaces this one.
                    	game.setScreen(new NagScreen(game));
                    	return;
                    }
                }
            }
        }
     }

    /**
     * Returns true if the touch event is inside the bounds of the specified rectangle. 
     * 
     * @param event Touch event
     * @param x x part of the top left corner point
     * @param y y part of the top left corner point
     * @param width width of the rectangle
     * @param height height of the rectangle
     * @return true if the touch event is inside the bounds of the specified rectangle.
     */
    private boolean touchEventInBoundsRect(TouchEvent event, int x, int y, int width, int height) 
    {
        // All four comparisons are strict, so the accepted x range is x+1 to x+width-2. Example: x
        // 490 and width 65 accept 491..553, which is 63 pixels. The same holds for y.
        return event.x > x && event.y > y && event.x < x + width - 1 && event.y < y + height - 1;
    }
    
    /**
     * Builds the combined list from the air, water and land lists, in that order. The same Thing
     * objects end up in both their category list and this one.
     */
    private void loadall()
    {
    	// Guarded on emptiness, so repeat calls never add duplicates. An empty list is always
    	// refilled.
    	if(Assets.all.size() <= 0){
    		loadair();
    		loadwater();
    		loadland();
    		Assets.all.addAll(Assets.air);
    		Assets.all.addAll(Assets.water);
    		Assets.all.addAll(Assets.land);
    	}
    }
    
    /**
     * Fills Assets.air with 8 Thing entries, each made from an id, English, Spanish and French
     * titles, one more label string and an int, plus thumbnail and image file lists.
     */
    private void loadair()
    {
        // Runs only when the list is empty, which keeps repeat visits from adding duplicates.
        if(Assets.air.size() <= 0)
        {
    		// The thumbnail and image lists need not match in length. Here there are 3 thumbnails
    		// and 4 images. Arrays.asList gives fixed-size lists, so adding to them later would
    		// throw.
    		Thing air = new Thing(game, "aeroplane", "Aeroplane", "Avión", "Avion", "gok\u00c3 tgkt", 7);  
    		air.mThumbs = Arrays.asList("aeroplane3_thumb.webp","aeroplane5_thumb.webp","aeroplane6_thumb.webp");
            air.mImages = Arrays.asList("aeroplane.webp", "aeroplane3.webp", "aeroplane5.webp", "aeroplane6.webp");
    		Assets.air.add(air);        
            
    		air = new Thing(game, "helicopter", "Helicopter", "Helicóptero", "Hélicoptère", "gsyhdkIVj", 6);       
    		air.mThumbs = Arrays.asList("helicopter2_thumb.webp","helicopter4_thumb.webp");
            air.mImages = Arrays.asList("helicopter.webp", "helicopter2.webp", "helicopter4.webp");
            Assets.air.add(air);
            
            air = new Thing(game, "hotairballoon", "Hot air baloon", "Globo de aire caliente", "Ballon à air chaud", "xeZ gok ds xqCckjs", 2);   
    		air.mThumbs = Arrays.asList("hotairballoon4_thumb.webp","hotairballoon5_thumb.webp");
            air.mImages = Arrays.asList("hotairbaloon.webp", "hotairballoon4.webp", "hotairballoon5.webp");
    		Assets.air.add(air);        
            
    		air = new Thing(game, "spacecraft", "Spacecraft", "Astronave", "Vaisseau spatial", "varfj{k ;ku", 0);    
    		air.mThumbs = Arrays.asList("spacecraft4_thumb.webp","spacecraft5_thumb.webp");
            air.mImages = Arrays.asList("spacecraft.webp", "spacecraft4.webp", "spacecraft5.webp");
    		Assets.air.add(air);        
            
    		air = new Thing(game, "glider", "Glider", "Planeador", "Planeur", "XykbMj", 1);   
    		air.mThumbs = Arrays.asList("glider1_thumb.webp","glider2_thumb.webp");
            air.mImages = Arrays.asList("glider.webp", "glider1.webp", "glider2.webp");
    		Assets.air.add(air);        
            
    		air = new Thing(game, "fighterplane", "Fighter plane", "Avión de combate", "Avion de combat", "yM+kdw foeku", 5);           
    		air.mThumbs = Arrays.asList("fighterplane4_thumb.webp","fighterplane5_thumb.webp");
            air.mImages = Arrays.asList("fighterplane.webp", "fighterplane4.webp", "fighterplane5.webp");
    		Assets.air.add(air);

    		air = new Thing(game, "cablecar", "Cable car", "Teleférico", "Câble voiture", "dscydkj", 0);    
    		air.mThumbs = Arrays.asList("cablecar4_thumb.webp","cablecar5_thumb.webp");
            air.mImages = Arrays.asList("cablecar.webp", "cablecar4.webp", "cablecar5.webp");
    		Assets.air.add(air);        
            
    		air = new Thing(game, "paragliding", "Paragliding", "Parapente", "Parapente", "iSjkXykbfMax", 1);   
    		air.mThumbs = Arrays.asList("paragliding2_thumb.webp","paragliding4_thumb.webp");
            air.mImages = Arrays.asList("paragliding.webp", "paragliding2.webp", "paragliding4.webp");
            // Paragliding is the only air entry marked as needing a purchase, and only in the free
            // version.
            air.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.air.add(air);        
    	}
    }
    
    
    /**
     * Fills Assets.water with 11 entries when it is empty, using the same construction pattern as
     * the air list.
     */
    private void loadwater()
    {
        if(Assets.water.size() <= 0)
        {
    		Thing water = new Thing(game, "boat", "Boat", "Barco", "Bateau", "uko", 1);            
            water.mThumbs = Arrays.asList("boat3_thumb.webp","boat6_thumb.webp");
            water.mImages = Arrays.asList("boat.webp", "boat3.webp", "boat6.webp");
    		Assets.water.add(water);
            
            water = new Thing(game, "yacht", "Yacht", "Yate", "Voilier", "u©dk", 1);           
            water.mThumbs = Arrays.asList("yacht3_thumb.webp","yacht4_thumb.webp");
            water.mImages = Arrays.asList("yacht.webp", "yacht3.webp", "yacht4.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "steamer", "Steamer", "Vapor", "Bateau à vapeur", "LVhej", 4);           
    		water.mThumbs = Arrays.asList("steamer1_thumb.webp","steamer3_thumb.webp");
            water.mImages = Arrays.asList("steamer.webp", "steamer1.webp", "steamer3.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "submarine", "Submarine", "Submarino", "Sous-marin", "iuMqCch", 1);           
    		water.mThumbs = Arrays.asList("submarine2_thumb.webp","submarine4_thumb.webp");
            water.mImages = Arrays.asList("submarine.webp", "submarine2.webp", "submarine4.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "jetski", "Jet ski", "Moto de agua", "Jet ski", "tsV Ldh", 1);          
    		water.mThumbs = Arrays.asList("jetski1_thumb.webp","jetski2_thumb.webp");
            water.mImages = Arrays.asList("jetski.webp", "jetski1.webp", "jetski2.webp");
    		Assets.water.add(water);
            
    		// Hovercraft has a single thumbnail and a single image rather than a base image plus
    		// extras.
    		water = new Thing(game, "hovercraft", "Hovercraft", "Aerodeslizador", "Aéroglisseur", "gqojdª+¶V", 3);          
    		water.mThumbs = Arrays.asList("Hovercraft.webp");
            water.mImages = Arrays.asList("hovercraft.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "cargoship", "Cargoship", "Barco de carga", "Cargo", "ekyokgd tgkt", 1);          
    		water.mThumbs = Arrays.asList("cargoship1_thumb.webp","cargoship3_thumb.webp");
            water.mImages = Arrays.asList("cargoship.webp", "cargoship1.webp", "cargoship3.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "oiltanker", "Oil tanker", "Petrolero", "Pétrolier", "rsyokgd tgkt", 1);        
    		water.mThumbs = Arrays.asList("Oiltanker.webp");
            water.mImages = Arrays.asList("oiltanker.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "windsurfing", "Windsurfing", "Tabla a vela", "Planche à voile", "foaMlfQ±x", 2);        
    		water.mThumbs = Arrays.asList("windsurfing2_thumb.webp","windsurfing4_thumb.webp");
            water.mImages = Arrays.asList("windsurfing.webp", "windsurfing2.webp", "windsurfing4.webp");
    		Assets.water.add(water);
            
    		water = new Thing(game, "ship", "Ship", "Navío", "Navire", "tgkt", 1);          
    		water.mThumbs = Arrays.asList("ship4_thumb.webp","ship6_thumb.webp");
            water.mImages = Arrays.asList("Ship.webp", "ship4.webp", "ship6.webp");
            // Ship and ferry, the last two water entries, are the ones flagged for purchase in the
            // free version.
            water.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.water.add(water);
            
    		water = new Thing(game, "ferry", "Ferry", "Transbordador", "Traversier", "u©dk", 1);         
    		water.mThumbs = Arrays.asList("ferry3_thumb.webp","ferry5_thumb.webp");
            water.mImages = Arrays.asList("Ferry.webp", "ferry3.webp", "ferry5.webp");
            water.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.water.add(water);
    	}
    }
    
    /**
     * Fills Assets.land with 31 entries when it is empty. Seven of them are flagged for purchase
     * in the free version.
     */
    private void loadland()
    {
        if(Assets.land.size() <= 0)
        {
    		Thing land = new Thing(game, "motorcycle", "Motorcycle", "Motocicleta", "Motocyclette", "e¨Vj lkbfdy", 8);     
    		land.mThumbs = Arrays.asList("motorcycle1_thumb.webp","motorcycle3_thumb.webp");
            land.mImages = Arrays.asList("motorcycle.webp", "motorcycle1.webp", "motorcycle3.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "car", "Car", "Automóvil", "Automobile", "e¨Vj xkM+h", 4);       
    		// Car has six thumbnails and six images, the most of any entry.
    		land.mThumbs = Arrays.asList("Motorcar.webp","car1_thumb.webp","car5_thumb.webp", "car6_thumb.webp","car7_thumb.webp", "car8_thumb.webp");
            land.mImages = Arrays.asList("motorcar.webp", "car1.webp", "car5.webp", "car6.webp", "car7.webp", "car8.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "bus", "Bus", "Autobús", "Autobus", "cl", 1);        
    		land.mThumbs = Arrays.asList("bus3_thumb.webp","bus4_thumb.webp");
            land.mImages = Arrays.asList("bus.webp", "bus3.webp", "bus4.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "van", "Van", "Camioneta", "Camionnette", "oSu", 1);           
    		land.mThumbs = Arrays.asList("van1_thumb.webp","van3_thumb.webp");
            land.mImages = Arrays.asList("van.webp", "van1.webp", "van3.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "bicycle", "Bicycle", "Bicicleta", "Bicyclette", "lkbfdy", 1);        
    		land.mThumbs = Arrays.asList("bicycle3_thumb.webp","bicycle5_thumb.webp");
            land.mImages = Arrays.asList("bicycle.webp", "bicycle3.webp", "bicycle5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "tricycle", "Tricycle", "Triciclo", "Tricycle", "frifg;k lkbfdy", 2);        
    		land.mThumbs = Arrays.asList("tricycle1_thumb.webp");
            land.mImages = Arrays.asList("tricycle.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "train", "Train", "Tren", "Train", "jsyxkM+h", 3);       
    		// Train lists 4 thumbnails but 3 images.
    		land.mThumbs = Arrays.asList("train2_thumb.webp","train3_thumb.webp","train4_thumb.webp","train5_thumb.webp");
            land.mImages = Arrays.asList("train.webp", "train3.webp", "train5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "fireengine", "Fire engine", "Camión de bomberos", "Voiture des pompiers", "nedy", 2);       
    		land.mThumbs = Arrays.asList("fireengine2_thumb.webp","fireengine5_thumb.webp");
            land.mImages = Arrays.asList("fireengine.webp", "fireengine2.webp", "fireengine5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "ambulance", "Ambulance", "Ambulancia", "Ambulance", ",Ecqysal", 3);      
    		land.mThumbs = Arrays.asList("ambulance1_thumb.webp","ambulance5_thumb.webp");
            land.mImages = Arrays.asList("ambulance.webp", "ambulance1.webp", "ambulance5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "autorickshaw", "Auto rickshaw", "Carruaje", "Pousse-pousse", "v‚V¨ fjD'kk", 1);        
    		land.mThumbs = Arrays.asList("autorickshaw1_thumb.webp","autorickshaw2_thumb.webp");
            land.mImages = Arrays.asList("autorickshaw.webp", "autorickshaw1.webp", "autorickshaw2.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "truck", "Truck", "Camión", "Camion", "V\u00aad", 1);        
    		land.mThumbs = Arrays.asList("truck3_thumb.webp","truck5_thumb.webp");
            land.mImages = Arrays.asList("truck.webp", "truck3.webp", "truck5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "scooter", "Scooter", "Scooter", "Trottinette", "LdwVj", 4);           
    		land.mThumbs = Arrays.asList("scooter4_thumb.webp","scooter6_thumb.webp");
            land.mImages = Arrays.asList("scooter.webp", "scooter4.webp", "scooter6.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "moped", "Moped", "Ciclomotor", "Vélomoteur", "e®isM", 3);           
    		land.mThumbs = Arrays.asList("moped3_thumb.webp","moped4_thumb.webp");
            land.mImages = Arrays.asList("moped.webp", "moped3.webp", "moped4.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "jeep", "Jeep", "Jeep", "Jeep", "thi", 2);       
    		land.mThumbs = Arrays.asList("jeep1_thumb.webp","jeep3_thumb.webp");
            land.mImages = Arrays.asList("jeep.webp", "jeep1.webp", "jeep3.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "pram", "Pram", "Cochecito", "Landau", "cPpk xkM+h", 3);      
    		land.mThumbs = Arrays.asList("Pram.webp");
            land.mImages = Arrays.asList("pram.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "metro", "Metro", "Metro", "Métro", "esVª®", 2);        
    		land.mThumbs = Arrays.asList("metro2_thumb.webp","metro3_thumb.webp");
            land.mImages = Arrays.asList("metro.webp", "metro2.webp", "metro3.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "monorail", "Monorail", "Monocarril", "Monorail", "e¨u¨jsy", 2);      
    		land.mThumbs = Arrays.asList("monorail3_thumb.webp","monorail4_thumb.webp");
            land.mImages = Arrays.asList("monorail.webp", "monorail3.webp", "monorail4.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "afuturetrain", "A future train", "Un tren de futuro", "Un train à venir", "\u00d2fo\u2019; V\u00aasu", 0);          
    		land.mThumbs = Arrays.asList("Afuturetrain.webp");
            land.mImages = Arrays.asList("afuturetrain.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "bullockcart", "Bullock cart", "Carreta de bueyes", "Char à boeufs", "cSy xkM+h", 1);          
    		land.mThumbs = Arrays.asList("bullockcart1_thumb.webp","bullockcart5_thumb.webp");
            land.mImages = Arrays.asList("bullockcart.webp", "bullockcart1.webp", "bullockcart5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "tank", "Tank", "Tanque", "Tank", "Vsad", 2);          
    		land.mThumbs = Arrays.asList("tank1_thumb.webp","tank3_thumb.webp");
            land.mImages = Arrays.asList("tank.webp", "tank1.webp", "tank3.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "sledge", "Sledge", "Trineo", "Traîneau", "cQZ ij pyus okyh xkMh", 1);       
    		land.mThumbs = Arrays.asList("sledge1_thumb.webp","sledge2_thumb.webp");
            land.mImages = Arrays.asList("sledge.webp", "sledge1.webp", "sledge2.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "tonga", "Tonga", "Tonga", "Tonga", "V¨axk", 1);        
    		land.mThumbs = Arrays.asList("tonga2_thumb.webp","tonga5_thumb.webp");
            land.mImages = Arrays.asList("tonga.webp", "tonga2.webp", "tonga5.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "camelcart", "Camel cart", "Carreta de camellos", "Char à chameau", "\u00c5aV xkM+h", 0);       
    		land.mThumbs = Arrays.asList("camelcart1_thumb.webp","camelcart2_thumb.webp");
            land.mImages = Arrays.asList("camelcart.webp", "camelcart1.webp", "camelcart2.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "policecar", "Police Car", "Coche de policía", "Voiture de police", "iqfyl dkj", 2);       
    		land.mThumbs = Arrays.asList("policecar1_thumb.webp","policecar2_thumb.webp");
            land.mImages = Arrays.asList("policecar.webp", "policecar1.webp", "policecar2.webp");
            // Police car is the first land entry flagged for purchase. The tractor after it is not
            // flagged, while the five entries after the tractor and the final tram are.
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
            
    		land = new Thing(game, "tractor", "Tractor", "Tractor", "Tracteur", "VªsDVj", 2);          
    		land.mThumbs = Arrays.asList("tractor4_thumb.webp","tractor6_thumb.webp");
            land.mImages = Arrays.asList("tractor.webp", "tractor4.webp", "tractor6.webp");
    		Assets.land.add(land);
            
    		land = new Thing(game, "roadroller", "Road roller", "Rodillo de camino", "Rouleau de route", "j¨M j¨yj", 1);          
    		land.mThumbs = Arrays.asList("roadroller1_thumb.webp");
            land.mImages = Arrays.asList("roadroller.webp", "roadroller1.webp");
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
            
    		land = new Thing(game, "bulldozer", "Bulldozer", "Buldozer", "Bulldozer", "cqyM¨t+j", 1);         
    		land.mThumbs = Arrays.asList("bulldozer3_thumb.webp","bulldozer6_thumb.webp");
            land.mImages = Arrays.asList("bulldozer.webp", "bulldozer3.webp", "bulldozer6.webp");
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
            
    		land = new Thing(game, "excavator", "Excavator", "Excavadora", "Excavateur", "[k¨nd e'khu", 1);          
    		land.mThumbs = Arrays.asList("excavator1_thumb.webp","excavator4_thumb.webp");
            land.mImages = Arrays.asList("excavator.webp", "excavator1.webp", "excavator4.webp");
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
            
    		land = new Thing(game, "rickshaw", "Rickshaw", "Jinrikisha", "Pousse-pousse", "fjD'kk", 1);      
    		land.mThumbs = Arrays.asList("rickshaw2_thumb.webp","rickshaw4_thumb.webp");
            land.mImages = Arrays.asList("Rickshaw.webp", "rickshaw2.webp", "rickshaw4.webp");
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
            
    		land = new Thing(game, "pushscooter", "Push Scooter", "Empujar Patinete", "Trottinette", "|Ddk LdwVj", 1);     
    		land.mThumbs = Arrays.asList("pushscooter1_thumb.webp","pushscooter2_thumb.webp");
            land.mImages = Arrays.asList("pushscooter.webp", "pushscooter1.webp", "pushscooter2.webp");
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
            
    		land = new Thing(game, "tram", "Tram", "Tranvía", "Tram", "V\u00aake", 1);          
    		land.mThumbs = Arrays.asList("Tram.webp");
            // Tram has one thumbnail and three images.
            land.mImages = Arrays.asList("Tram.webp", "tram3.webp", "tram4.webp");
            land.needPurchase = !AndroidGame.isPaidVersion;
    		Assets.land.add(land);
        } 
    }
    
    /**
     * Draws back to front: the background, then the normal image of every button that is not
     * hovered, then the single hover image, then the sound, exit, share and buy buttons.
     */
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // The full-screen background is drawn first so every button image lands on top of it.
        g.drawPixmap(Assets.backgroundmainmenuscreen, 0, 0);        
        
        // Only the language codes en, es, fr and hi have category images. For any other code, no
        // normal image is drawn for these buttons.
        if(!onallButton)
        {
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenall_en, mcx, mcy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenall_es, mcx, mcy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenall_fr, mcx, mcy);        	
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenall_hi, mcx, mcy);
        }
        
        if(!onairButton)        
        {        	
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenair_en, mfx, mfy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenair_es, mfx, mfy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenair_fr, mfx, mfy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenair_hi, mfx, mfy);        	
        }
        
        if(!onwaterButton)        
        {        	        	
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwater_en, msx, msy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwater_es, msx, msy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwater_fr, msx, msy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwater_hi, msx, msy);        	
        }
        
        if(!onlandButton)        
        {        	        	
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenland_en, mvx, mvy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenland_es, mvx, mvy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenland_fr, mvx, mvy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenland_hi, mvx, mvy);        	
        }
                
        // The promo button gets the same treatment: its normal image is skipped while it is
        // hovered.
        if(!onPromoButton)
        	g.drawPixmap(Assets.more, mpx, mpy);
        
        // This else-if chain draws at most one hover image, checked in the order all, air, water,
        // land, promo. update sets at most one of these flags anyway.
        if(onallButton)
        {
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenallhover_en, mcx, mcy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenallhover_es, mcx, mcy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenallhover_fr, mcx, mcy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenallhover_hi, mcx, mcy);        	
        }
        else if(onairButton)
        {
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenairhover_en, mfx, mfy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenairhover_es, mfx, mfy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenairhover_fr, mfx, mfy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenairhover_hi, mfx, mfy);        	
        }
        else if(onwaterButton)    
        {
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwaterhover_en, msx, msy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwaterhover_es, msx, msy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwaterhover_fr, msx, msy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenwaterhover_hi, msx, msy);        	
        }
        else if(onlandButton)
        {        	        	
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenlandhover_en, mvx, mvy);
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenlandhover_es, mvx, mvy);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenlandhover_fr, mvx, mvy);
        	else if(LearnWithFunApplication.language.equals("hi"))
        		g.drawPixmap(Assets.backgroundmainmenuscreenlandhover_hi, mvx, mvy);        	
        }
        else if(onPromoButton)
        	g.drawPixmap(Assets.moreHover, mpx, mpy);
        
        // The icon reflects only soundOn, not musicOn. With sound off and music on, the mute icon
        // is shown.
        if(LearnWithFunApplication.soundOn)
        {
            if(!onSoundButton)
                g.drawPixmap(Assets.soundButton, mmx, mmy);
            else
                g.drawPixmap(Assets.soundButtonHover, mmx, mmy);
        }
        // Exactly one of this check and the one above runs, so the sound position always holds
        // either the sound icon or the mute icon.
        if(!LearnWithFunApplication.soundOn)
        {
            if(!onSoundButton)
                g.drawPixmap(Assets.muteButton, mmx, mmy);
            else
            	g.drawPixmap(Assets.muteButtonHover, mmx, mmy);
        }
        
        // The exit button is always drawn, in its hover form while its flag is set.
        if(!onExitButton)
            g.drawPixmap(Assets.exitButton, mex, mey);
        else if(onExitButton)
            g.drawPixmap(Assets.exitButtonHover, mex, mey);
        
        // The share button is always drawn, in its hover form while its flag is set.
        if(!onShareViaMail)
            g.drawPixmap(Assets.share, msmx, msmy);
        else if(onShareViaMail)
            g.drawPixmap(Assets.shareHover, msmx, msmy);        

        
        // The buy button appears only in the free version. Unlike the category buttons, any
        // language other than es or fr falls back to the English image, hi included.
        if(!AndroidGame.isPaidVersion)
        {
        	// nag buy now button 
        	if(LearnWithFunApplication.language.equals("en"))
        		g.drawPixmap(Assets.buyNowButton_en, buy_x, buy_y);	
        	else if(LearnWithFunApplication.language.equals("es"))
        		g.drawPixmap(Assets.buyNowButton_es, buy_x, buy_y);
        	else if(LearnWithFunApplication.language.equals("fr"))
        		g.drawPixmap(Assets.buyNowButton_fr, buy_x, buy_y);
        	else
            	g.drawPixmap(Assets.buyNowButton_en, buy_x, buy_y);
            		
         }
        
    }

    /**
     * Also called directly from update before switching to Promo. Music is paused only when the
     * music setting is on.
     */
    @Override
    public void pause() {
        if(LearnWithFunApplication.musicOn) {
            Assets.music.pause();
        }
    }

    /**
     * Restarts the music only when the music setting is on, so a muted user stays muted after
     * resuming.
     */
    @Override
    public void resume() {
        if(LearnWithFunApplication.musicOn) {
            Assets.music.play();
        }
    }

    @Override
    public void dispose() {
        if(LearnWithFunApplication.musicOn){
        }
    }
}
