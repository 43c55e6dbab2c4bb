/*
 * Lists the items of Assets.air in an Android list bound through AndroidGame; tapping an item that
 * does not need purchase switches to a full-screen ZOOM view of it with a caption, a voice and a
 * vehicle sound. The framework calls update with touch and key events and then present to draw.
 * Both read the static gameState and the hover flags and itemIndex that update sets, so hover
 * images follow the finger and actions fire on TOUCH_UP. A lock mode, mirrored into
 * KeyboardHandler.lockedButtonMenu, blocks the home and sound buttons; unlocking takes three quick
 * taps, and three menu-key releases unlock it only briefly.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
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

public class ListAirScreen extends Screen {

	/**
	 * Evaluated once when the class is initialised, so it keeps the size Assets.air had then;
	 * every wrap-around step below uses it as the modulus.
	 */
	private static final int NUM_ITEMS = Assets.air.size();
	/**
	 * Static, so every instance shares it and it survives screen changes; the constructor resets
	 * it to LIST.
	 */
	public static GameState gameState = GameState.LIST;

	/**
	 * The two sounds are assigned on the worker thread started in update and are stopped by
	 * stopSounds on the updating thread.
	 */
	AndroidSound voiceSound;
	AndroidSound vehicleSound;
	Thread soundThread;
	Graphics g;
	/**
	 * Menu-key times are compared with update's deltaTime, which this class treats as a running
	 * clock rather than a per-frame delta; the constructor zeroes all four statics.
	 */
	static double lastBackKeyTime = 0;
	static double lastMenuKeyTime = 0;
	static int backKeyCount = 0;
	static int menuKeyCount = 0;
	
	/**
	 * LIST shows the bound list with home, lock and sound buttons; ZOOM shows one item with left,
	 * voice-again, zoom-out and right buttons.
	 */
	public enum GameState {
		LIST, ZOOM
	}
	
	// KeyLocking
	private boolean isLocked = false;
	/**
	 * Set when the menu-key sequence unlocks the screen; the top of update relocks once 2.5 clock
	 * units pass after the first press of that sequence.
	 */
	private boolean wasLocked = false;
	
	/**
	 * Top-left corners of the 65 by 65 hit boxes used in update and of the images drawn in
	 * present; the sound and right boxes overlap, but they belong to different states.
	 */
	private static final int homeButtonX = 570;
	private static final int homeButtonY = 410;
	private static final int lockButtonX = 410;
	private static final int lockButtonY = 410;
	private static final int soundButtonX = 490;
	private static final int soundButtonY = 410;
	private static final int leftButtonX = 96;
	private static final int leftButtonY = 410;
	private static final int rightButtonX = 480;
	private static final int rightButtonY = 410;
	private static final int voiceAgainButtonX = 224;
	private static final int voiceAgainButtonY = 410;
	private static final int zoomOutButtonX = 352;
	private static final int zoomOutButtonY = 410;

	/**
	 * Hover flags: update sets them from each touch's position and clears them after TOUCH_UP, and
	 * present uses them to pick the normal or hover image.
	 */
	private boolean onHomeButton = false;
	private boolean onLockButton = false;
	private boolean onSoundButton = false;
	private boolean onLeftButton = false;
	private boolean onRightButton = false;
	private boolean onVoiceAgainButton = false;
	private boolean onZoomOutButton = false;

	/**
	 * Index into Assets.air of the zoomed item; it stays -1 until the click listener sets it
	 * before entering ZOOM.
	 */
	private int itemIndex = -1;
	/**
	 * Clock value when the current item was shown; it drives the slideshow interval and the
	 * caption slide-in.
	 */
	private float timeTileStarted;
	/**
	 * Request for a new or repeated voice; the end of update consumes it by starting the sound
	 * thread.
	 */
	private boolean voicePrepare = false;
	private float timeLastSoundPlayed;
	/**
	 * Read by the sound thread after its pause: false skips the vehicle sound and is then reset to
	 * true.
	 */
	boolean willPlay = true;

	Paint paint;

	/**
	 * Resets static state left by earlier screens, records start times and binds Assets.air to the
	 * list with the click listener.
	 */
	public ListAirScreen(Game game) {
		super(game);
		
		// Without this, a ZOOM state left by an earlier instance would carry over into this one.
		gameState = GameState.LIST;
		LearnWithFunApplication.listScreenActive = true;
		LearnWithFunApplication.listScreen = 2;
		AndroidGame.showAds = false;
		
		// KeyLock
		lastBackKeyTime = 0;
		lastMenuKeyTime = 0;
		backKeyCount = 0;
		menuKeyCount = 0;

		paint = new Paint();

		// The clock is restarted before it is read, so the stored start times sit on the same
		// fresh timeline that update compares them against.
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		this.timeTileStarted = game.getRenderView().getDeltaTime();
		
		willPlay = true;
		if (game.getSoundIDList().size() > 0)
			game.getSoundIDList().clear();
		
		((AndroidGame)game).bindList(Assets.air, mOnItemClickListener);
	}

	/**
	 * Initialised as a field, so it exists before the constructor body passes it to bindList;
	 * position indexes the same Assets.air list that was bound.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Thing thing = Assets.air.get(position);
			// An item that needs purchase opens the purchase dialog and leaves the screen in LIST.
			if (thing.needPurchase) {
				DialogFragment newFragment = new PurchaseDialogFragment();
				newFragment.show(
						((FragmentActivity) game.getInstance())
								.getSupportFragmentManager(), "purchase");
			} else {
				// Setting voicePrepare makes the next update start the sound, and restarting the
				// timer begins the caption animation and the slideshow interval.
				itemIndex = position;
				willPlay = true;
				voicePrepare = true;
				timeTileStarted = game.getRenderView().getDeltaTime();
				gameState = GameState.ZOOM;
				if (LearnWithFunApplication.slideshowOn)
					((AndroidGame)game).doMenuToast("Slide show started");
			
				// set if it is paid version, show Ads or not
				if(!AndroidGame.isPaidVersion)
					AndroidGame.showAds = true;
				else
					AndroidGame.showAds = false;
				
				((AndroidGame)game).showList(false);
			}
		}
	};
	
	/**
	 * Runs each frame in three phases: key events, which may end the frame early; touch events,
	 * which track hover and act on TOUCH_UP; then the slideshow step and the sound start in ZOOM.
	 */
	@Override
	public void update(float deltaTime) {
		
		// Ends a temporary menu-key unlock. Example: releases at 10, 11 and 12 unlock at 12, but
		// lastMenuKeyTime stays 10, so the screen relocks on the first frame after 12.5.
		if (deltaTime - lastMenuKeyTime > 2.5 && wasLocked) {
			wasLocked = false;
			isLocked = true;
			KeyboardHandler.lockedButtonMenu = isLocked;
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		Input.KeyEvent keyEvent;
		int len = keyEvents.size();

		// Back events and menu key-down return at once, skipping the touch handling and sound
		// start for this frame; a menu key-up acts only while locked.
		for (int i = 0; i < len; i++) {
			keyEvent = keyEvents.get(i);
			if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& keyEvent.type == Input.KeyEvent.KEY_DOWN) {
				return;
			} else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& keyEvent.type == Input.KeyEvent.KEY_UP) {
				// The screen stays open; AndroidGame is only flagged to show its back-key toast.
				AndroidGame.showToastBack = true;
				return;
			} else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU
					&& keyEvent.type == Input.KeyEvent.KEY_DOWN) {
				return;
			} else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU
					&& keyEvent.type == Input.KeyEvent.KEY_UP) {
				
				// Both enum values pass the state test, so only isLocked decides here.
				if (isLocked
						&& (gameState.equals(GameState.LIST) || gameState
								.equals(GameState.ZOOM))) {
					
					// A release more than 2.5 after the last stored time starts a new sequence: it
					// stores the time, resets the count and shows the locked toast.
					if (deltaTime - lastMenuKeyTime > 2.5) {
						lastMenuKeyTime = deltaTime;
						menuKeyCount = 0;
						AndroidGame.showToastHomeLocked = true;
					} else {
						// The second release within 2.5 of the first raises the count from 0 to 1.
						if (deltaTime - lastMenuKeyTime <= 2.5
								&& menuKeyCount < 1) {
							menuKeyCount++;
						} else {
							// The third release within the window, with the count at 1, unlocks
							// and sets wasLocked so that the top of update relocks later.
							if (deltaTime - lastMenuKeyTime <= 2.5
									&& menuKeyCount < 2) {
								isLocked = false; 
								KeyboardHandler.lockedButtonMenu = isLocked;
								wasLocked = true;
								pause();
								return;
							} else if (deltaTime - lastMenuKeyTime <= 2.5
									&& menuKeyCount >= 3) {
								isLocked = true;
								KeyboardHandler.lockedButtonMenu = isLocked;
								wasLocked = false;
								return;
							}
						}
					}
				}
			}

		}

		int len1 = touchEvents.size();

		for (int i = 0; i < len1; i++) {

			Input.TouchEvent event = touchEvents.get(i);

			// In LIST only the list-state flags can be set; clearing the ZOOM flags keeps present
			// from drawing a stale hover.
			if (gameState.equals(GameState.LIST)) {

				onLeftButton = false;
				onRightButton = false;
				onVoiceAgainButton = false;
				onZoomOutButton = false;

				if (touchEventInBoundsRect(event, homeButtonX, homeButtonY, 65,
						65)) {

					onHomeButton = true;
					onLockButton = false;
					onSoundButton = false;

				} else if (touchEventInBoundsRect(event, lockButtonX,
						lockButtonY, 65, 65)) {

					onHomeButton = false;
					onLockButton = true;
					onSoundButton = false;

				} else if (touchEventInBoundsRect(event, soundButtonX,
						soundButtonY, 65, 65)) {

					onHomeButton = false;
					onLockButton = false;
					onSoundButton = true;

				} else {

					onHomeButton = false;
					onLockButton = false;
					onSoundButton = false;

				}
			} else if (gameState.equals(GameState.ZOOM)) {

				onHomeButton = false;
				onLockButton = false;
				onSoundButton = false;

				// ZOOM boxes are tested in the order left, voice-again, zoom-out, right; a touch
				// outside all of them falls through to the half-screen test.
				if (touchEventInBoundsRect(event, leftButtonX, leftButtonY, 65,
						65)) {

					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;

				} else if (touchEventInBoundsRect(event, voiceAgainButtonX,
						voiceAgainButtonY, 65, 65)) {

					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = true;
					onZoomOutButton = false;

				} else if (touchEventInBoundsRect(event, zoomOutButtonX,
						zoomOutButtonY, 65, 65)) {

					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = true;

				} else if (touchEventInBoundsRect(event, rightButtonX,
						rightButtonY, 65, 65)) {

					onLeftButton = false;
					onRightButton = true;
					onVoiceAgainButton = false;
					onZoomOutButton = false;

				} else {
					
					// Above y 400, x below 300 acts as left and x above 340 as right; the strip
					// between them, and touches at y 400 or more outside the boxes, do nothing.
					if (event.x < 300 && event.y < 400) {

						onLeftButton = true;
						onRightButton = false;
						onVoiceAgainButton = false;
						onZoomOutButton = false;
						
					} else if (event.x > 340 && event.y < 400) {

						onLeftButton = false;
						onRightButton = true;
						onVoiceAgainButton = false;
						onZoomOutButton = false;
						
					} else {
						
						onLeftButton = false;
						onRightButton = false;
						onVoiceAgainButton = false;
						onZoomOutButton = false;
					}
				}
			}

			// The flags were just recomputed from this event's own position, so an action fires
			// where the finger lifts, not where it went down.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(10);
			} else if (event.type == Input.TouchEvent.TOUCH_UP) {

				if (gameState.equals(GameState.LIST)) {

					// Home leaves for MainMenuScreen only when unlocked; the return skips any
					// remaining events in this list.
					if (onHomeButton && !isLocked) {

						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						
						pause();
						game.setScreen(new MainMenuScreen(game));
						return;

					} else if (onHomeButton && isLocked) {
						
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						
						AndroidGame.showToastLocked = true;
						return;
						
					} else if (onSoundButton && !isLocked) {

						// Example: with music on and sound off, a press stores true and false as
						// the defaults and turns both off; the next press restores music on and
						// sound off.
						if (LearnWithFunApplication.musicOn
								|| LearnWithFunApplication.soundOn) {

							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);

							LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
							LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;

							LearnWithFunApplication.musicOn = false;
							LearnWithFunApplication.soundOn = false;

						} else if (!LearnWithFunApplication.musicOn
								&& !LearnWithFunApplication.soundOn) {

							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);

							LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
							LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
						}
					} else if (onSoundButton && isLocked) {
						
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						
						AndroidGame.showToastLocked = true;						
						return;
						
					} else if (onLockButton) {
						
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						
						// Unlocking needs three taps, each at most 0.5 s (500,000,000 ns of
						// System.nanoTime) after the one before, counted in cnt.
						if (isLocked) {

							// On the first tap currentTapTime is still 0, so lastTapTime takes the
							// current time instead.
							if (currentTapTime == 0)
								lastTapTime = System.nanoTime();
							else
								lastTapTime = currentTapTime;
							currentTapTime = System.nanoTime();

							// The first tap after locking counts whatever the gap since the
							// previous tap.
							if (isFirstTime) {
								cnt++;
								isFirstTime = !isFirstTime;
							} else {
								long diff = lastTapTime - currentTapTime;

								// Example: taps at 0, 0.3 and 0.6 s give cnt 1, 2 and 3 and
								// unlock; a 0.8 s gap resets cnt to 1, so that tap starts a new
								// run.
								if (Math.abs(diff) <= 500000000l) {
									cnt++;
								} else {
									cnt = 1;
								}
							}
							// Resetting the counter and the first-tap flag means the next unlock
							// needs a full new triple tap.
							if (cnt == 3) {
								isLocked = !isLocked;
								KeyboardHandler.lockedButtonMenu = isLocked;
								cnt = 0;
								isFirstTime = true;
							}

						} else {

							// Locking takes a single tap.
							isLocked = !isLocked;
							KeyboardHandler.lockedButtonMenu = isLocked;
							isFirstTime = true;
							AndroidGame.lastShowToastLockedTime = null;
							AndroidGame.showToastLocked = true;
						}
					}

				} else if (gameState.equals(GameState.ZOOM)) {
					// With the slideshow on and its interval elapsed, any tap advances to the next
					// item ahead of the button actions.
					if (LearnWithFunApplication.slideshowOn
							&& deltaTime - this.timeTileStarted > LearnWithFunApplication.slideshowInterval) {

						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);

						// Forward wrap: with 10 items, index 9 becomes (9 + 1) % 10 = 0; the loop
						// steps past items that need purchase.
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						Thing thing = Assets.air.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + 1) % NUM_ITEMS;
							thing = Assets.air.get(itemIndex);
						}
						this.voicePrepare = true;
					} else if (onLeftButton) {

						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);

						// Adding NUM_ITEMS before the modulus keeps the value non-negative: with
						// 10 items, index 0 becomes (0 + 9) % 10 = 9.
						itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
						Thing thing = Assets.air.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
							thing = Assets.air.get(itemIndex);
						}
						this.voicePrepare = true;
						// Manual steps also empty the game's sound ID list; the slideshow step
						// does not.
						game.getSoundIDList().clear();
					} else if (onRightButton) {

						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);

						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						Thing thing = Assets.air.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + 1) % NUM_ITEMS;
							thing = Assets.air.get(itemIndex);
						}
						this.voicePrepare = true;
						game.getSoundIDList().clear();
					} else if (onZoomOutButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);

						// Zoom-out stops the sounds and shows the list again; voicePrepare stays
						// false, so no new sound starts.
						stopSounds();
						willPlay = false;					
						gameState = GameState.LIST;
						
						AndroidGame.showAds = false;
						
						((AndroidGame)game).showList(true);
						
					} else if (onVoiceAgainButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);

						this.voicePrepare = true;
						// Replays the voice for the same itemIndex and raises the static
						// Thing.isAgain flag.
						Thing.isAgain = true;
					}
					// Any action that requested a voice restarts the slideshow interval and the
					// caption slide-in.
					if (this.voicePrepare) {
						this.timeTileStarted = deltaTime;
					}
				}

				// Clearing every flag after a release removes the hover images and keeps a later
				// event from repeating an action.
				if (event.type == Input.TouchEvent.TOUCH_UP) {
					onHomeButton = false;
					onLeftButton = false;
					onLockButton = false;
					onRightButton = false;
					onSoundButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				}
			}
		}

		// Advances when no tap did so this frame, with the same forward step as the right button.
		if (gameState.equals(GameState.ZOOM)) {
			if (LearnWithFunApplication.slideshowOn
					&& deltaTime - this.timeTileStarted > LearnWithFunApplication.slideshowInterval) {
				itemIndex = (itemIndex + 1) % NUM_ITEMS;
				Thing thing = Assets.air.get(itemIndex);
				while (thing.needPurchase) {
					itemIndex = (itemIndex + 1) % NUM_ITEMS;
					thing = Assets.air.get(itemIndex);
				}
				this.voicePrepare = true;
				this.timeTileStarted = deltaTime;
			}
		}

		// voicePrepare is cleared below even when sound is off, so a request made while muted is
		// dropped, not deferred.
		if (gameState.equals(GameState.ZOOM) && this.voicePrepare) {
			if (this.voicePrepare) {
				if (LearnWithFunApplication.soundOn) {
					stopSounds();
					// When it runs, the worker reads itemIndex and plays the voice, pauses for 1.5
					// s, then plays the vehicle sound if getTotalSound is positive and willPlay is
					// still true.
					soundThread = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								voiceSound = (AndroidSound)Assets.air.get(itemIndex)
										.getSound();
								voiceSound.play(1);
								
								// An interrupt from stopSounds during this pause throws
								// InterruptedException, which the catch logs, so the vehicle sound
								// is skipped.
								Thread.sleep(1500);
								if (willPlay) {
									int totalSound = Assets.air.get(itemIndex)
											.getTotalSound();
									if (totalSound > 0) {

										Log.i("Total Sound",
												String.valueOf(totalSound));
										
										vehicleSound = (AndroidSound)Assets.air
												.get(itemIndex).getRealSound();
										vehicleSound.play(1);
										
									} else {
										Log.i("Sound", "No Sound");
									}
								} else {
									willPlay = true;
								}
							} catch (Exception e) {
								Log.i("Error", "Sound not playing...");
								e.printStackTrace();
							}

						}
					});
					soundThread.start();

					this.timeLastSoundPlayed = deltaTime;
				}
				this.voicePrepare = false;
			}
		}
	}

	/**
	 * Interrupts a live sound thread and stops both sounds, disposing the vehicle sound as well;
	 * separate try blocks keep a failure in one stop from skipping the other. update calls it
	 * before every new voice and on zoom-out.
	 */
	private void stopSounds() {
		if (soundThread != null) {
			if (soundThread.isAlive())
				soundThread.interrupt();
		}
		try {
			if (voiceSound != null) {
				voiceSound.stop();
			}
		} catch (Exception e) {
			
		}
		try {
			if (vehicleSound != null) {
				vehicleSound.stop();
				vehicleSound.dispose();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Draws the background, home and lock buttons each frame, then the state's own layer: the
	 * sound or mute button in LIST, or in ZOOM an overlay, the item's image, the caption and four
	 * navigation buttons.
	 */
	@Override
	public void present(float deltaTime) {
		g = game.getGraphics();

		g.drawPixmap(Assets.backgroundlistscreen, 0, 0);

		if (!onHomeButton) {
			g.drawPixmap(Assets.homeButton, homeButtonX, homeButtonY);
		} else if (onHomeButton) {
			g.drawPixmap(Assets.homeButtonHover, homeButtonX, homeButtonY);
		}
		if (!isLocked) {
			if (!onLockButton) {
				g.drawPixmap(Assets.unlockButton, lockButtonX, lockButtonY);
			} else {
				g.drawPixmap(Assets.unlockButtonHover, lockButtonX, lockButtonY);
			}
		} else if (isLocked) {
			if (!onLockButton) {
				g.drawPixmap(Assets.lockButton, lockButtonX, lockButtonY);
			} else {
				g.drawPixmap(Assets.lockButtonHover, lockButtonX, lockButtonY);
			}

		}
		if (gameState.equals(GameState.LIST)) {
			// The speaker image shows while music or sound is on, and the mute image only when
			// both are off, matching the toggle in update.
			if (!onSoundButton
					&& (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
				g.drawPixmap(Assets.soundButton, soundButtonX, soundButtonY);
			} else if (!onSoundButton && !LearnWithFunApplication.soundOn
					&& !LearnWithFunApplication.musicOn) {
				g.drawPixmap(Assets.muteButton, soundButtonX, soundButtonY);
			} else if (onSoundButton) {
				if (LearnWithFunApplication.soundOn
						|| LearnWithFunApplication.musicOn) {
					g.drawPixmap(Assets.soundButtonHover, soundButtonX,
							soundButtonY);
				} else if (!LearnWithFunApplication.soundOn
						&& !LearnWithFunApplication.musicOn) {
					g.drawPixmap(Assets.muteButtonHover, soundButtonX,
							soundButtonY);
				}
			}
		}

		if (gameState.equals(GameState.ZOOM)) {
			// Android colour ints are ARGB, so alpha 0xe0 makes this grey fill mostly opaque over
			// the list background.
			g.getCanvas().drawColor(0xe0c2c2c2);
			g.drawPixmap(Assets.air.get(itemIndex).getPixmap(), 20, 20, 20, 20,
					600, 440);

			// Hindi uses the typeface in Assets.hindi; every other language uses monospace.
			if (LearnWithFunApplication.language.equals("hi")) {
				paint.setTypeface(Assets.hindi);
			} else {
				paint.setTypeface(Typeface.MONOSPACE);
			}

			if (LearnWithFunApplication.textOn) {
				paint.setAntiAlias(true);
				paint.setTextSize(40);
				paint.setFakeBoldText(true);
				paint.setColor(Color.WHITE);
				// Right alignment puts the text's right edge at the x given to drawText, which the
				// offset below moves.
				paint.setTextAlign(Paint.Align.RIGHT);
				paint.setShadowLayer(4, 2, 2, Color.BLACK);

				// Example: a text 170 wide gives len 200; one unit after the item started, offset
				// = 1 / 2.0 * 200 = 100, and from two units on it stays 200, so the caption slides
				// in and its left edge rests at x 30.
				int len = (int) paint.measureText(Assets.air.get(itemIndex)
						.getText()) + 30;
				int offset = 0;
				if (deltaTime - this.timeTileStarted > 2) {
					offset = len;
				} else {
					offset = (int) ((deltaTime - this.timeTileStarted) / 2.0f * len);
				}
				
				// The baseline at y 390 keeps the caption above the button row at y 410.
				g.getCanvas().drawText(Assets.air.get(itemIndex).getText(), offset,
						390, paint);
			}

			if (!onLeftButton) {
				g.drawPixmap(Assets.leftButton, leftButtonX, leftButtonY);
			} else {
				g.drawPixmap(Assets.leftButtonHover, leftButtonX, leftButtonY);
			}
			// The voice-again button is drawn only while sound is on.
			if (!onVoiceAgainButton && LearnWithFunApplication.soundOn) {
				g.drawPixmap(Assets.voiceAgainButton, voiceAgainButtonX,
						voiceAgainButtonY);
			} else if (LearnWithFunApplication.soundOn) {
				g.drawPixmap(Assets.voiceAgainButtonHover, voiceAgainButtonX,
						voiceAgainButtonY);
			}
			if (!onZoomOutButton) {
				g.drawPixmap(Assets.zoomOutButton, zoomOutButtonX,
						zoomOutButtonY);
			} else {
				g.drawPixmap(Assets.zoomOutButtonHover, zoomOutButtonX,
						zoomOutButtonY);
			}
			if (!onRightButton) {
				g.drawPixmap(Assets.rightButton, rightButtonX, rightButtonY);
			} else {
				g.drawPixmap(Assets.rightButtonHover, rightButtonX,
						rightButtonY);
			}
		}
	}
	
	/**
	 * Does nothing; update still calls it before leaving for the menu and on the menu-key unlock.
	 */
	@Override
	public void pause() {
	}

	/**
	 * Marks the list screen active again when the game resumes.
	 */
	@Override
	public void resume() {
		LearnWithFunApplication.listScreenActive = true;
	}

	/**
	 * Requests garbage collection and finalization, then hides the bound list.
	 */
	@Override
	public void dispose() {
		System.gc();
		System.runFinalization();
		System.gc();
		
		((AndroidGame)game).showList(false);
	}
	
	// KeyLocking
	long currentTapTime;
	long lastTapTime;
	boolean isFirstTime = true;
	int cnt = 0;

	/**
	 * Strict comparisons exclude the box's edges: for the home button at x 570 with length 65, x
	 * must lie from 571 to 633.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y,
			int length, int height) {
		return (e.x > x && e.y > y && e.x < x + length - 1 && e.y < y + height
				- 1);
	}

	/**
	 * Instance accessors for the static gameState, so setting it through any instance changes the
	 * state seen by all of them.
	 */
	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState gameState) {
		ListAirScreen.gameState = gameState;
	}

	// Maps a touch on the two-row, five-column item grid to an item index, or -1.
	public int findItemIndex(Input.TouchEvent touchEvent) {
		int index = -1;
		// Row 0 is y 153 to 255 and row 1 is y 256 to 333; y below 153 or from 334 returns -1.
		if (touchEvent.y >= 153) {
			int yOffset;
			if (touchEvent.y < 256) {
				yOffset = 0;
			} else {
				if (touchEvent.y >= 334) {
					return index;
				}
				yOffset = 1;
			}
			// Columns are 101 wide from x 76: 76–176, 177–277, 278–378 and 379–479 give 0 to 3,
			// and 480–557 gives 4; x below 76 or from 558 returns -1.
			if (touchEvent.x >= 76) {
				int xOffset;
				if (touchEvent.x < 177) {
					xOffset = 0;
				} else if (touchEvent.x < 278) {
					xOffset = 1;
				} else if (touchEvent.x < 379) {
					xOffset = 2;
				} else if (touchEvent.x < 480) {
					xOffset = 3;
				} else {
					if (touchEvent.x >= 558) {
						return index;
					}
					xOffset = 4;
				}
				// The index is row * 5 + column; for example, a touch at (300, 280) gives 1 * 5 +
				// 2 = 7. Vibration marks only indices below NUM_ITEMS.
				if (yOffset * 5 + xOffset < NUM_ITEMS && yOffset * 5 + xOffset >= 0
						&& LearnWithFunApplication.vibratorOn) {
					game.getVibrator().vibrate(15);
				}
				// The paid version accepts any index below NUM_ITEMS.
				if (AndroidGame.isPaidVersion) {
					if (yOffset * 5 + xOffset < NUM_ITEMS) {
						index = yOffset * 5 + xOffset;
					}
				} else if ((yOffset * 5 + xOffset < NUM_ITEMS + 1 ? yOffset * 5 + xOffset : -1) == 7) {
					AndroidGame.showToastNotAvailableRightNow = true;
				} else if (yOffset * 5 + xOffset < NUM_ITEMS + 1) {
					index = yOffset * 5 + xOffset;
				}
			}
		}
		return index;
	}
}
