/*
 * Shows every item in Assets.all in a list hosted by the activity (bindList/showList), and when a
 * free item is tapped switches the static gameState from LIST to ZOOM. In ZOOM it draws the item
 * full-screen with a caption and navigation buttons, and plays the item's voice and then its own
 * sound on a background thread. Each frame, update reads key and touch events, sets the on*Button
 * hover flags from touch positions and acts on TOUCH_UP; present then draws each button in its
 * normal or hover image from those same flags. A lock state blocks the home and sound buttons
 * until it is cleared by three quick lock taps or a run of menu key presses.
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

public class ListAllScreen extends Screen {
	/**
	 * LIST shows the activity's item list with the home, lock and sound buttons; ZOOM shows one
	 * item with the left, voice-again, zoom-out and right buttons, plus home and lock.
	 */
	public enum GameState {
		LIST, ZOOM
	}

	/**
	 * Top-left corners of 65x65 buttons, all on the row y=410. mrx and mmx overlap on screen, but
	 * the sound button is hit-tested only in LIST and the right button only in ZOOM.
	 */
	private static final int mhx = 352;
	private static final int mhy = 410;
	private static final int mlx = 96;
	private static final int mly = 410;
	private static final int mmx = 490;
	private static final int mmy = 410;
	private static final int mrx = 480;
	private static final int mry = 410;
	private static final int msx = 224;
	private static final int msy = 410;
	private static final int mux = 410;
	private static final int muy = 410;
	private static final int mex = 570;
	private static final int mey = 410;
	/**
	 * Static, so it is shared by every instance; the constructor resets it to LIST.
	 */
	public static GameState gameState = GameState.LIST;

	/**
	 * Fixed when the class is initialised, so later changes to the size of Assets.all are not seen
	 * by the wrap-around arithmetic.
	 */
	private static final int NUM_ITEMS = Assets.all.size();
	private boolean isLocked = false;
	/**
	 * Set when the menu key sequence unlocks the screen; update uses it to lock again once 2.5
	 * time units have passed since lastMenuKeyTime.
	 */
	private boolean wasLocked = false;
	private boolean onHomeButton = false;
	private boolean onLockButton = false;
	private boolean onSoundButton = false;
	private boolean onLeftButton = false;
	private boolean onRightButton = false;
	private boolean onVoiceAgainButton = false;
	private boolean onZoomOutButton = false;
	/**
	 * Position in Assets.all of the zoomed item; it stays -1 until an item is chosen in
	 * onItemClick.
	 */
	private int itemIndex = -1;
	/**
	 * Set whenever the shown item changes or must be spoken again; update consumes it once,
	 * restarting the caption and slideshow timer and starting playback.
	 */
	private boolean voicePrepare = false;
	/**
	 * Cleared by zoom-out so that a running sound thread skips the item's second sound; the thread
	 * sets it back to true when it sees it false.
	 */
	boolean willPlay = true;

	Thread soundThread;

	/**
	 * Nanosecond timestamps of the previous and latest lock-button taps while locked, used to
	 * detect three taps each within 0.5 s.
	 */
	long lastTapTime;
	long currentTapTime;
	int cnt = 0;

	boolean isFirstTime = true;

	static double lastBackKeyTime = 0;
	static double lastMenuKeyTime = 0;

	static int backKeyCount = 0;
	static int menuKeyCount = 0;

	Paint paint;
	AndroidSound vehicleSound;
	AndroidSound voiceSound;
	Graphics graphics;
	private float timeLastSoundPlayed;
	/**
	 * Value of the update/present time argument when the current item was shown; the caption
	 * slide-in and the slideshow interval are both measured from it.
	 */
	private float timeTileStarted;

	/**
	 * Resets the shared static state, takes the current render time as the start of this item,
	 * clears queued sound IDs and hands Assets.all to the activity's list along with the click
	 * listener.
	 */
	public ListAllScreen(Game game) {
		super(game);
		gameState = GameState.LIST;
		LearnWithFunApplication.listScreenActive = true;
		LearnWithFunApplication.listScreen = 1;
		AndroidGame.showAds = false;
		lastBackKeyTime = 0;
		lastMenuKeyTime = 0;
		backKeyCount = 0;
		menuKeyCount = 0;
		paint = new Paint();

		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		timeTileStarted = game.getRenderView().getDeltaTime();

		willPlay = true;

		if (game.getSoundIDList().size() > 0)
			game.getSoundIDList().clear();

		((AndroidGame) game).bindList(Assets.all, mOnItemClickListener);

	}

	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Thing thing = Assets.all.get(position);
			// Items that need purchase open the purchase dialog and leave the screen in LIST.
			if (thing.needPurchase) {
				DialogFragment newFragment = new PurchaseDialogFragment();
				newFragment
						.show(((FragmentActivity) game.getInstance())
								.getSupportFragmentManager(),
								"purchase");

			} else {
				// Sets voicePrepare and the start time so that the next update plays the voice and
				// the caption slides in from the left.
				itemIndex = position;
				willPlay = true;
				voicePrepare = true;
				timeTileStarted = game.getRenderView().getDeltaTime();
				ListAllScreen.gameState = GameState.ZOOM;
				if (LearnWithFunApplication.slideshowOn) {
					((AndroidGame) game).doMenuToast("Slide show started");
				}
				// Ads appear only in ZOOM and only in the non-paid version; zoom-out switches them
				// off again.
				if (!AndroidGame.isPaidVersion) {
					AndroidGame.showAds = true;
				} else {
					AndroidGame.showAds = false;
				}
				((AndroidGame) game).showList(false); // close list
			}
		}

	};

	@Override
	public void dispose() {
		// Requests garbage collection and finalization, then hides the list in case this screen is
		// left while it is still showing.
		System.gc();
		System.runFinalization();
		System.gc();
		((AndroidGame) this.game).showList(false); // close if
													// necessary
	}

	@Override
	public void pause() {
	}

	@Override
	public void present(float deltaTime) {
		// Drawing order matters: background first, then home and lock buttons for both states,
		// then state-specific content on top.
		graphics = game.getGraphics();
		graphics.drawPixmap(Assets.backgroundlistscreen, 0, 0);

		// draw home button
		if (!onHomeButton) {
			graphics.drawPixmap(Assets.homeButton, mex, mey);
		} else if (onHomeButton) {
			graphics.drawPixmap(Assets.homeButtonHover, mex, mey);
		}

		// draw lock button
		if (!isLocked) {
			// The lock icon shows the current lock state; the hover image is used while a touch
			// rests on it.
			if (!onLockButton) {
				graphics.drawPixmap(Assets.unlockButton, mux, muy);
			} else {
				graphics.drawPixmap(Assets.unlockButtonHover, mux, muy);
			}
		} else if (isLocked) {
			if (!onLockButton) {
				graphics.drawPixmap(Assets.lockButton, mux, muy);
			} else {
				graphics.drawPixmap(Assets.lockButtonHover, mux, muy);
			}
		}

		// The sound button shows the sound icon if either sound or music is on, and the mute icon
		// only when both are off.
		if (gameState.equals(GameState.LIST)) {
			if (onSoundButton == false && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
					graphics.drawPixmap(Assets.soundButton, mmx, mmy);
			}
			else if (onSoundButton == false &&!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)  
				graphics.drawPixmap(Assets.muteButton, mmx, mmy);
			else if (onSoundButton == true) {
				if((LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn))
						graphics.drawPixmap(Assets.soundButtonHover, mmx, mmy);
				else if ((!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)) {
		
				if((!LearnWithFunApplication.soundOn) &&! (LearnWithFunApplication.musicOn))
					graphics.drawPixmap(Assets.muteButtonHover, mmx, mmy);

			}
		}

		}

		// In ZOOM the canvas is filled over the list-screen background before the selected item's
		// picture is drawn.
		if (gameState.equals(GameState.ZOOM)) {

			graphics.getCanvas().drawColor(0xe0c2c2c2);
			// draw selected item
			graphics.drawPixmap(Assets.all.get(itemIndex).getPixmap(), 20, 20,
					20, 20, 600, 440);

			if (LearnWithFunApplication.language.equals("hi"))
				paint.setTypeface(Assets.hindi);
			else
				paint.setTypeface(Typeface.MONOSPACE);

			if(LearnWithFunApplication.textOn)
			{
				paint.setAntiAlias(true);
				paint.setTextSize(40);
				paint.setFakeBoldText(true);
				paint.setColor(Color.WHITE);
				paint.setTextAlign(Paint.Align.RIGHT);
				paint.setShadowLayer(4F, 2.0F, 2.0F, Color.BLACK);
				// With right alignment textX is the caption's right edge; adding 30 leaves a
				// 30-pixel left margin once the slide ends.
				int xRightMax = (int) paint.measureText(Assets.all.get(itemIndex).getText())+30;
	
				// slide the text in during the first two seconds
				int textX;
				// Linear slide over 2 time units: for a 200-pixel caption xRightMax is 230, so 1
				// unit after start textX is 115 and the right edge stops at 230 from 2 units on.
				if (deltaTime - timeTileStarted > 2) {
					textX = xRightMax;
				} else {
					textX = (int) ((deltaTime - timeTileStarted) / 2 * xRightMax);
				}
				graphics.getCanvas().drawText(Assets.all.get(itemIndex).getText(), textX, 390, paint);
			}

			

			// left button
			if (!onLeftButton) {
				graphics.drawPixmap(Assets.leftButton, mlx, mly);
			} else {
				graphics.drawPixmap(Assets.leftButtonHover, mlx, mly);
			}

			// voice again button
			if (!onVoiceAgainButton &&  LearnWithFunApplication.soundOn) {
				// The voice-again button is drawn only while soundOn, though touches on its area
				// are still handled in ZOOM.
				graphics.drawPixmap(Assets.voiceAgainButton, msx, msy);
			} else {
				if (LearnWithFunApplication.soundOn)
					graphics.drawPixmap(Assets.voiceAgainButtonHover, msx, msy);
			}
           //zoomout button
			if (!onZoomOutButton) {
				graphics.drawPixmap(Assets.zoomOutButton, mhx, mhy);
			} else {
				graphics.drawPixmap(Assets.zoomOutButtonHover, mhx, mhy);
			}

			// draw right button
			if (!onRightButton) {
				graphics.drawPixmap(Assets.rightButton, mrx, mry);
			} else {
				graphics.drawPixmap(Assets.rightButtonHover, mrx, mry);
			}
		}
	}
	

	@Override
	public void resume() {
		LearnWithFunApplication.listScreenActive = true;
	}

	/**
	 * The time argument is compared with stored times from getDeltaTime, so it serves as a running
	 * clock here rather than a per-frame step.
	 */
	@Override
	public void update(float deltaTime) {
		
		// Ends a temporary menu-key unlock: 2.5 units after the first press of the sequence the
		// screen locks again.
		if(deltaTime - lastMenuKeyTime > 2.5 && wasLocked == true){
			wasLocked = false;
			isLocked = true;
			KeyboardHandler.lockedButtonMenu = isLocked;
		}
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int lengthKeyEvents = keyEvents.size();

		for (int i = 0; i < lengthKeyEvents; i++) {
			Input.KeyEvent keyEvent = keyEvents.get(i);

			// Any BACK or MENU KEY_DOWN, and a BACK KEY_UP, returns at once, so touches queued in
			// the same frame are not handled.
			if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& keyEvent.type == Input.KeyEvent.KEY_DOWN) {
				return;
			} else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& keyEvent.type == Input.KeyEvent.KEY_UP) {
				AndroidGame.showToastBack = true;
				
				return;
			}else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU
					&& keyEvent.type == Input.KeyEvent.KEY_DOWN) {
					return;
			}else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU
					&& keyEvent.type == Input.KeyEvent.KEY_UP && isLocked == true
					&& (gameState.equals(GameState.LIST) || gameState.equals(GameState.ZOOM))) {

				// repeated menu presses within 2.5 seconds unlock the screen for a while
				if (deltaTime - lastMenuKeyTime > 2.5) {
					// Menu KEY_UP while locked: a press more than 2.5 units after the last
					// sequence start begins a new sequence and shows the locked toast; e.g.
					// presses at 10, 11 and 12 give count 0, then 1, then unlock, and at 12.6 the
					// top of update locks again.
					lastMenuKeyTime = deltaTime;
					menuKeyCount = 0;
					AndroidGame.showToastHomeLocked = true;
				} else if (deltaTime - lastMenuKeyTime <= 2.5 && menuKeyCount < 1) {
					menuKeyCount++;
				}
				else if (deltaTime - lastMenuKeyTime <= 2.5 && menuKeyCount < 2) {

						KeyboardHandler.lockedButtonMenu = false;
						isLocked = false;
						wasLocked = true;
						pause();
					return;
				} else if (deltaTime - lastMenuKeyTime <= 2.5 && menuKeyCount >= 3) {
						KeyboardHandler.lockedButtonMenu = true;
						isLocked = true;
						wasLocked = false;
					return;
					}

			}

		}

		// Every touch event first sets the hover flags from its position for the current state;
		// actions run only on TOUCH_UP, so a drag moves the hover highlight between buttons.
		for (int i = 0; i < touchEvents.size(); i++) {

			Input.TouchEvent touchEvent = touchEvents.get(i);
			if (gameState.equals(GameState.LIST)) {
				onLeftButton = false;
				onRightButton = false;
				onVoiceAgainButton = false;
				onZoomOutButton = false;
				// Each branch sets exactly one LIST flag, or none if the touch is off all three
				// buttons.
				if (touchEventInBoundsRect(touchEvent, mex, mey, 65, 65)) {
					onHomeButton = true;
					onLockButton = false;
					onSoundButton = false;
				} else if (touchEventInBoundsRect(touchEvent, mux, muy, 65, 65)) {
					onHomeButton = false;
					onLockButton = true;
					onSoundButton = false;

				} else if (touchEventInBoundsRect(touchEvent, mmx, mmy, 65, 65)) {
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
				if (touchEventInBoundsRect(touchEvent, mlx, mly, 65, 65)) {
					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;

				} else if (touchEventInBoundsRect(touchEvent, msx, msy, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = true;
					onZoomOutButton = false;

				} else if (touchEventInBoundsRect(touchEvent, mhx, mhy, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = true;
				} else if (touchEventInBoundsRect(touchEvent, mrx, mry, 65, 65)) {
					onLeftButton = false;
					onRightButton = true;
					onVoiceAgainButton = false;
					onZoomOutButton = false;

				}
				// touching the left or right part of the picture acts as left/right button
				else if (touchEvent.x < 300 && touchEvent.y < 400) {
					// Touches on the picture area (y below 400) outside the buttons act as left or
					// right; x from 300 to 340 is a neutral strip.
					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;

				} else if (touchEvent.x > 340 && touchEvent.y < 400) {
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

			// A short 10 ms buzz on touch-down; actions use 15 ms.
			if (touchEvent.type == Input.TouchEvent.TOUCH_DOWN) {
				if (LearnWithFunApplication.vibratorOn) {
					game.getVibrator().vibrate(10);
				}
			}

			if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {

				 if (gameState.equals(GameState.LIST)) {
					if (onHomeButton == true && isLocked == false) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						pause();
							game.setScreen(new MainMenuScreen(game));
						
						return;
					} else if (onHomeButton == true && isLocked == true) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
							AndroidGame.showToastLocked = true;
						
						return;
					} else if ((onSoundButton )
							&& isLocked == false) {
									
						// Toggling mute saves the current sound and music settings before turning
						// both off, and restores those saved values when unmuting.
						if((LearnWithFunApplication.soundOn == false) && (LearnWithFunApplication.musicOn==false)) {
							if (LearnWithFunApplication.vibratorOn) {
								game.getVibrator().vibrate(15);
							}
							LearnWithFunApplication.musicOn =  LearnWithFunApplication.defaultMusicSetting;
							LearnWithFunApplication.soundOn =  LearnWithFunApplication.defaultSoundSetting;
							
						}
						else if ((LearnWithFunApplication.soundOn == true) || (LearnWithFunApplication.musicOn==true)) {
							if (LearnWithFunApplication.vibratorOn) {
								game.getVibrator().vibrate(15);
							}
							LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
							LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn ;
							
							LearnWithFunApplication.musicOn = false;
							LearnWithFunApplication.soundOn = false;
						}	
					
					} else if ((onSoundButton ) && isLocked == true) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
							AndroidGame.showToastLocked = true;
						
						return;
					
					} else if (onLockButton == true) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						if (isLocked == true) {
							// three quick taps are needed to unlock
							if (currentTapTime == 0L) {
								// The first tap after construction has no previous time, so both
								// times become now; later, lastTapTime takes the previous tap's
								// time.
								lastTapTime = System.nanoTime();
							} else {
								lastTapTime = currentTapTime;
							}
							currentTapTime = System.nanoTime();
							if (isFirstTime == true) {
								cnt++;
								isFirstTime = false;
							} else {
								// 500000000 ns is 0.5 s: taps at 0, 0.3 and 0.7 s count 1, 2, 3
								// and unlock, while a 0.8 s gap restarts the count at 1.
								if ((Math.abs(lastTapTime - currentTapTime) <= (500000000L)))
									cnt++;
								else
									cnt = 1;
							}
							if (cnt == 3) {
								isLocked = !isLocked;
								KeyboardHandler.lockedButtonMenu = isLocked;
								cnt = 0;
								isFirstTime = true;
							}

						} else {
							// Locking needs only one tap; clearing lastShowToastLockedTime lets
							// the locked toast show immediately.
							isLocked = !isLocked;
							KeyboardHandler.lockedButtonMenu = isLocked;
							isFirstTime = true;
							AndroidGame.lastShowToastLockedTime = null;
							AndroidGame.showToastLocked = true;
						}
					}
				} else if (gameState.equals(GameState.ZOOM)) {
					
					// Once the slideshow interval has passed, any tap advances to the next item
					// instead of acting on the button under it.
					if (LearnWithFunApplication.slideshowOn && deltaTime
							- timeTileStarted > LearnWithFunApplication.slideshowInterval) {

						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						// Steps forward with wrap-around and skips items that need purchase.
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						Thing thing = Assets.all.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + 1) % NUM_ITEMS;
							thing = Assets.all.get(itemIndex);
						}
						voicePrepare = true;

					} 
					else if (onLeftButton) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						// Adding NUM_ITEMS before subtracting keeps the value non-negative: with
						// 20 items, index 0 goes to 19.
						itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
						Thing thing = Assets.all.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
							thing = Assets.all.get(itemIndex);
						}
						voicePrepare = true;
						game.getSoundIDList().clear();

					} else if (onRightButton) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}	
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						Thing thing = Assets.all.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + 1) % NUM_ITEMS;
							thing = Assets.all.get(itemIndex);
						}
						voicePrepare = true;
						game.getSoundIDList().clear();
					} 
					else if (onZoomOutButton) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						// Stops playback and tells any still-running thread to skip the second
						// sound before the list reappears.
						stopSounds();
						willPlay = false;						
						gameState = GameState.LIST;
						AndroidGame.showAds = false;
					((AndroidGame) game).showList(true);

					}
					else if (onVoiceAgainButton) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						voicePrepare = true;
						Thing.isAgain = true;

				}

					// Any change that set voicePrepare restarts the caption slide-in and the
					// slideshow timer from this touch.
					if(voicePrepare)
						timeTileStarted = deltaTime;

				} 
				// Clears all hover flags after a release so nothing stays highlighted or fires
				// again.
				if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {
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
		// Advances the slideshow without any touch once the interval has passed, restarting the
		// timer so it waits a full interval for each item.
		if (gameState.equals(GameState.ZOOM)&& LearnWithFunApplication.slideshowOn && deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval) {
			itemIndex = (itemIndex + 1) % NUM_ITEMS;
			Thing thing = Assets.all.get(itemIndex);
			while (thing.needPurchase) {
				itemIndex = (itemIndex + 1) % NUM_ITEMS;
				thing = Assets.all.get(itemIndex);
			}
			voicePrepare = true;

			timeTileStarted = deltaTime;
		}
		if (gameState.equals(GameState.ZOOM)) {

			if (voicePrepare) {

				// voicePrepare is cleared below even when sound is off, so no playback is kept for
				// later.
				if (voicePrepare && LearnWithFunApplication.soundOn) {

						stopSounds();
						// play the spoken name, then the item's own sound
						soundThread = new Thread(new Runnable() {
							// Plays the item's voice, waits 1.5 s, then plays its own sound if it
							// has any; itemIndex is read when the thread runs.
							public void run() {

								try {
									voiceSound = (AndroidSound) Assets.all
											.get(itemIndex).getSound();
									voiceSound.play(1);
									// An interrupt from stopSounds during this sleep throws,
									// jumping to the catch and skipping the second sound.
									Thread.sleep(1500);
									if (willPlay) {
										int totalSound = Assets.all.get(
												itemIndex).getTotalSound();
										if (totalSound > 0) {
											Log.i("Total Sound",
													String.valueOf(totalSound));
											vehicleSound = (AndroidSound) Assets.all
													.get(itemIndex)
													.getRealSound();
											vehicleSound.play(1);
										} else
											Log.i("Sound", "No Sound");
									}
									else
										willPlay = true;

								} catch (Exception e) {
									// Any failure while loading or playing, including the
									// interrupt, is only logged.
									Log.i("Error", "Sound not playing...");

								}
							}
						});
						soundThread.start();
						
						timeLastSoundPlayed = deltaTime;
					}
				voicePrepare = false;
				} 
		}	
	}
	

	/**
	 * Interrupts the playback thread, then stops the voice and stops and disposes the item sound,
	 * ignoring errors from each so that one failure does not block the other.
	 */
	private void stopSounds() {

		if (soundThread != null && soundThread.isAlive())
			soundThread.interrupt();
		// sound alive is different from playing!

		try {
			if (voiceSound != null)
				voiceSound.stop();
		} catch (Exception e) {
			// ignore
		}

		try {
			if (vehicleSound != null) {
				vehicleSound.stop();
				vehicleSound.dispose();
			}
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Strict bounds leave out the edges: for the home button at x=570, a touch's x must be above
	 * 570 and below 634.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent touchEvent, int X, int Y,
			int width, int height) {
		if (touchEvent.x > X && touchEvent.y > Y
				&& touchEvent.x < (X + width - 1)
				&& touchEvent.y < (Y + height - 1))
			return true;
		else
			return false;

	}

	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Writes the static field, so it affects every instance.
	 */
	public void setGameState(GameState gameState) {
		ListAllScreen.gameState = gameState;
	}

	/**
	 * Maps a touch to a grid cell and then to index 7*row+column; e.g. (150, 200) is row 1, column
	 * 1, giving index 8.
	 */
	public int findItemIndex(Input.TouchEvent touchEvent) {

		int row, column;

		// 5 rows by 7 columns grid
		if (touchEvent.y < 59)
			return -1;
		else if (touchEvent.y < 142)
			row = 0;
		else if (touchEvent.y < 225)
			row = 1;
		else if (touchEvent.y < 308)
			row = 2;
		else if (touchEvent.y < 391)
			row = 3;
		else if (touchEvent.y < 451)
			row = 4;
		else
			return -1;

		// Returns -1 for touches outside the grid's x range; the last column is narrower, ending
		// at 621.
		if (touchEvent.x < 20)
			return -1;
		else if (touchEvent.x < 109)
			column = 0;
		else if (touchEvent.x < 198)
			column = 1;
		else if (touchEvent.x < 287)
			column = 2;
		else if (touchEvent.x < 376)
			column = 3;
		else if (touchEvent.x < 465)
			column = 4;
		else if (touchEvent.x < 554)
			column = 5;
		else if (touchEvent.x < 621)
			column = 6;
		else
			return -1;

		// Vibrates for any in-range cell, even one the check below then rejects.
		if ((7 * row + column < NUM_ITEMS) && (7 * row + column >= 0)) {			
			if (LearnWithFunApplication.vibratorOn) {
				game.getVibrator().vibrate(15);
			}

		}

		int index;
		// Cells beyond the item count or past index 31 return -1, so at most 32 of the 35 cells
		// can be chosen.
		if (7 * row + column < NUM_ITEMS)
			index = 7 * row + column;
		else
			index = -1;

		if (index > 31)
			index = -1;

		return index;
	}


}
