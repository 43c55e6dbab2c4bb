/*
 * Shows a list of items bound to an Android list view and, once an item is picked, a zoomed view
 * of that item with a sliding caption and spoken sounds, all driven by the framework's update and
 * present calls. The list's click listener switches the shared static gameState to ZOOM and hides
 * the list. update then reads key and touch events, tracks which on-screen button is under the
 * finger, and acts on release. present draws the matching button images and the zoomed item. The
 * zoomed item's sounds play on a background thread that update starts when voicePrepare is set;
 * stopSounds interrupts it and stops the sounds. A lock state blocks the home and sound buttons
 * and is mirrored into KeyboardHandler.lockedButtonMenu.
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
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.AndroidSound;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListScreen extends Screen {

	/**
	 * Top-left corners of the 65x65 buttons: mex/mey is the home button, mux/muy the lock button
	 * and mmx/mmy the sound button in list view; mlx, msx, mhx and mrx are the left, voice-again,
	 * zoom-out and right buttons in zoom view.
	 */
	private static final int mex = 570;
	private static final int mey = 410;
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
	/**
	 * Set from the item count and used as the modulus that wraps itemIndex when stepping left or
	 * right.
	 */
	private int NUM_ITEMS = 0;

	/**
	 * Static, so every instance reads the same value; the constructor resets it to LIST.
	 */
	public static GameState gameState = GameState.LIST;
	/**
	 * While isLocked is set, home and sound taps only show a toast; wasLocked marks a temporary
	 * unlock made with the menu key, which update undoes after 2.5 time units.
	 */
	private boolean isLocked = false;
	private boolean wasLocked = false;
	private boolean onHomeButton = false;
	private boolean onLockButton = false;
	private boolean onSoundButton = false;
	private boolean onLeftButton = false;
	private boolean onRightButton = false;
	private boolean onVoiceAgainButton = false;
	private boolean onZoomOutButton = false;
	/**
	 * Volatile because the sound thread reads it; stays -1 until an item is picked from the list.
	 */
	private volatile int itemIndex = -1;
	/**
	 * Time the current item was shown, measured on the render view clock; the caption slide-in and
	 * the slideshow interval count from it.
	 */
	private float timeTileStarted;
	private boolean voicePrepare = false;
	private float timeLastSoundPlayed;
	// for locked button

	long currentTapTime;
	/**
	 * System.nanoTime stamps of the last two lock-button taps while locked, compared to detect
	 * quick repeated taps.
	 */
	long lastTapTime;

	// used for handling BACK and MENU buttons when locked
	static double lastBackKeyTime = 0;
	static double lastMenuKeyTime = 0;
	/**
	 * Static counters for the menu-key unlock sequence; the constructor zeroes them.
	 */
	static int backKeyCount = 0;
	static int menuKeyCount = 0;

	Graphics graphics;

	Thread soundThread;
	volatile AndroidSound vehicleSound;
	volatile AndroidSound voiceSound;
	/**
	 * Checked by the sound thread after the voice clip: when false, the second sound is skipped
	 * and the flag is set back to true.
	 */
	volatile boolean willPlay = true;

	/**
	 * Number of quick taps counted on the lock button while locked; reaching 3 unlocks.
	 */
	int cnt = 0;

	boolean isFirstTime = true;

	ArrayList<Thing> mThings;
	HashMap<String, Pixmap> mLocalizedTitles;

	/**
	 * A tap on an item that needs purchase opens the purchase dialog; any other item becomes
	 * itemIndex and the screen switches to ZOOM with the list hidden.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			Thing thing = mThings.get(position);
			if (thing.needPurchase) {
				DialogFragment newFragment = new PurchaseDialogFragment();
				newFragment.show(((FragmentActivity) game.getInstance()).getSupportFragmentManager(), "purchase");
			} else {
				itemIndex = position;
				voicePrepare = true;
				// Taking the start time here makes the caption animation and the slideshow
				// interval count from the moment of the tap.
				timeTileStarted = game.getRenderView().getDeltaTime();
				gameState = GameState.ZOOM;
				mThings.get(itemIndex).randomPixmap();
				// Ads are only enabled in zoom view of the unpaid version.
				if (!AndroidGame.isPaidVersion) {
					AndroidGame.showAds = true;
				} else {
					AndroidGame.showAds = false;
				}

				if (LearnWithFunApplication.slideshowOn) {
					((AndroidGame) game).doMenuToast("Slide show started");
				}
				((AndroidGame) game).showList(false);
			}
		}
	};

	public ListScreen(Game game, ArrayList<Thing> things, HashMap<String, Pixmap> localizedTitles) {
		super(game);

		mThings = things;
		NUM_ITEMS = things.size();
		mLocalizedTitles = localizedTitles;
		gameState = GameState.LIST;
		LearnWithFunApplication.listScreenActive = true;
		LearnWithFunApplication.listScreen = 2;
		AndroidGame.showAds = false;

		// used for handling BACK and MENU buttons when locked
		lastBackKeyTime = 0;
		lastMenuKeyTime = 0;
		backKeyCount = 0;
		menuKeyCount = 0;

		paint = new Paint();

		// The render clock is reset before the timestamps below are read, so they start near zero
		// on the fresh clock.
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		timeTileStarted = game.getRenderView().getDeltaTime();
		willPlay = true;
		// Clears sound IDs left over from an earlier screen.
		if (game.getSoundIDList().size() > 0) {
			game.getSoundIDList().clear();
		}

		((AndroidGame) game).bindList(mThings, mOnItemClickListener);
	}

	@Override
	public void dispose() {
		System.gc();
		System.runFinalization();
		System.gc();
		((AndroidGame) game).showList(false);
	}

	@Override
	public void pause() {
		if (LearnWithFunApplication.musicOn)
			Assets.music.pause();
	}

	@Override
	public void resume() {
		LearnWithFunApplication.listScreenActive = true;
		if (LearnWithFunApplication.musicOn)
			Assets.music.play();
	}

	Paint paint;

	@Override
	public void present(float deltaTime) {

		graphics = game.getGraphics();

		graphics.drawPixmap(Assets.backgroundlistscreen, 0, 0);

			// Falls back to the "en" title when the current language has no entry, so
			// localizedTitles is expected to hold an "en" key.
			if(mLocalizedTitles.containsKey(LearnWithFunApplication.language)){
				graphics.drawPixmap(mLocalizedTitles.get(LearnWithFunApplication.language), 40, 5); //en-title
			}
			else{
				graphics.drawPixmap(mLocalizedTitles.get("en"), 40, 5); //en-title
			}

		if (!onHomeButton)
			graphics.drawPixmap(Assets.homeButton, mex, mey);
		else if (onHomeButton)
			graphics.drawPixmap(Assets.homeButtonHover, mex, mey);

		if (!isLocked) {
			if (!onLockButton)
				graphics.drawPixmap(Assets.unlockButton, mux, muy);
			else
				graphics.drawPixmap(Assets.unlockButtonHover, mux, muy);
		} else if (isLocked) {
			if (!onLockButton)
				graphics.drawPixmap(Assets.lockButton, mux, muy);
			else
				graphics.drawPixmap(Assets.lockButtonHover, mux, muy);
		}

		// The mute image is shown only when both sound and music are off; if either is on, the
		// sound image is used.
		if (gameState.equals(GameState.LIST)) {
			if (!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
				graphics.drawPixmap(Assets.soundButton, mmx, mmy);
			} else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
				graphics.drawPixmap(Assets.muteButton, mmx, mmy);
			} else if (onSoundButton) {
				if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
					if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
						graphics.drawPixmap(Assets.muteButtonHover, mmx, mmy);
					}
				} else {
					graphics.drawPixmap(Assets.soundButtonHover, mmx, mmy);
				}
			}
		}

		if (gameState.equals(GameState.ZOOM)) {
			// A mostly opaque gray wash is drawn over the list background before the zoomed
			// picture.
			graphics.getCanvas().drawColor(0xe0c2c2c2);
			graphics.drawPixmap(mThings.get(itemIndex).getPixmap(), 20, 20, 20, 20, 600, 440);

			if(LearnWithFunApplication.language.equals("hi")) {
				paint.setTypeface(Assets.hindi);
			} else {
				paint.setTypeface(Typeface.MONOSPACE);
			}
			if (LearnWithFunApplication.textOn) {
				paint.setAntiAlias(true);
				paint.setTextSize(40);
				paint.setFakeBoldText(true);
				paint.setColor(Color.WHITE);
				paint.setTextAlign(Paint.Align.RIGHT);
				paint.setShadowLayer(4, 2, 2, Color.BLACK);
				// The caption is right-aligned, so textX is its right edge, and it slides in from
				// the left over 2 time units. Example: a text 200 px wide gives xRightMax 230;
				// after 1 unit textX is 115, and from 2 units on the text spans 30 to 230.
				int y = 385 + 5;
				int xRightMax = (int) paint.measureText(mThings.get(itemIndex).getText()) + 20 + 10;
				int textX;
				if (deltaTime - timeTileStarted > 2) {
					textX = xRightMax;
				} else {
					textX = (int) ((deltaTime - timeTileStarted) / 2 * xRightMax);
				}
				graphics.getCanvas().drawText(mThings.get(itemIndex).getText(), textX, y, paint);
			}

			if (!onLeftButton)
				graphics.drawPixmap(Assets.leftButton, mlx, mly);
			else
				graphics.drawPixmap(Assets.leftButtonHover, mlx, mly);

			// The voice-again button is hidden completely when sound is off.
			if (!onVoiceAgainButton && LearnWithFunApplication.soundOn)
				graphics.drawPixmap(Assets.voiceAgainButton, msx, msy);
			else if (LearnWithFunApplication.soundOn)
				graphics.drawPixmap(Assets.voiceAgainButtonHover, msx, msy);

			if (!onZoomOutButton)
				graphics.drawPixmap(Assets.zoomOutButton, mhx, mhy);
			else
				graphics.drawPixmap(Assets.zoomOutButtonHover, mhx, mhy);

			if (!onRightButton)
				graphics.drawPixmap(Assets.rightButton, mrx, mry);
			else
				graphics.drawPixmap(Assets.rightButtonHover, mrx, mry);

		}
	}

	@Override
	public void update(float deltaTime) {

		// used for handling BACK and MENU buttons when locked
		if (deltaTime - lastMenuKeyTime > 2.5 && wasLocked) {

			wasLocked = false;
			isLocked = true;
			KeyboardHandler.lockedButtonMenu = isLocked;
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			Input.KeyEvent keyEvent = keyEvents.get(i);

			// A Back press, a Back release and a Menu press each end update for this frame, so no
			// touch handling runs in that call.
			if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_DOWN) {
				// used for handling BACK and MENU buttons when locked
				return;
			}

			if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_UP) {
				AndroidGame.showToastBack = true;

				// used for handling BACK and MENU buttons when locked

				return;
			}

			if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU && keyEvent.type == Input.KeyEvent.KEY_DOWN) {
				// used for handling BACK and MENU buttons when locked
				return;
			}

			// While locked, Menu releases within 2.5 time units of the first are counted: the
			// first starts the window and shows a toast, the second increments menuKeyCount, and
			// the third unlocks temporarily and pauses music. Example: releases at 10, 11 and 12
			// unlock; a release at 13.5 starts a new window.
			if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU && keyEvent.type == Input.KeyEvent.KEY_UP && isLocked && (gameState.equals(GameState.LIST) || gameState.equals(GameState.ZOOM))) {
				// used for handling BACK and MENU buttons when locked
				if ((deltaTime - lastMenuKeyTime) > 2.5) {
					lastMenuKeyTime = deltaTime;
					menuKeyCount = 0;
					AndroidGame.showToastHomeLocked = true;
				} else if (((deltaTime - lastMenuKeyTime) <= 2.5) && (menuKeyCount < 1)) {
					menuKeyCount++;
				} else if (((deltaTime - lastMenuKeyTime) <= 2.5) && (menuKeyCount < 2)) {
					isLocked = false;
					KeyboardHandler.lockedButtonMenu = isLocked;
					wasLocked = true;
					pause();
					return;
				} else if (((deltaTime - lastMenuKeyTime) <= 2.5) && (menuKeyCount >= 3)) {
					isLocked = true;
					KeyboardHandler.lockedButtonMenu = isLocked;
					wasLocked = false;
					return;
				}

			}

		}

		// Hover flags are recomputed for each event, so the last event in the batch decides which
		// button looks pressed.
		for (int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent touchEvent = touchEvents.get(i);

			if (gameState.equals(GameState.LIST)) {

				onLeftButton = false;
				onRightButton = false;
				onVoiceAgainButton = false;
				onZoomOutButton = false;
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
			}

			else if (gameState.equals(GameState.ZOOM)) {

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
				} else if (touchEvent.x < 300 && touchEvent.y < 400) {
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

			// A press only vibrates; actions run on release, using the hover flags set from that
			// same event above.
			if (touchEvent.type == Input.TouchEvent.TOUCH_DOWN) {
				if (LearnWithFunApplication.vibratorOn) {
					game.getVibrator().vibrate(10);
				}
			} else if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {

				if (gameState.equals(GameState.LIST)) {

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
					}

					else if (onSoundButton && !isLocked) {

						if (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn) {
							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);
							LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
							LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;
							LearnWithFunApplication.musicOn = false;
							LearnWithFunApplication.soundOn = false;
							Assets.music.stop();
						} else if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
							if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
								if (LearnWithFunApplication.vibratorOn)
									game.getVibrator().vibrate(15);
								LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
								LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
								Assets.music.play();
							}
						}

					} else if (onSoundButton && isLocked) {

						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						AndroidGame.showToastLocked = true;
						return;
					} else if (onLockButton) {

						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);

						// When locked, three taps each within 0.5 s (500000000 ns) of the previous
						// one unlock. Example: taps at 0, 0.3 and 0.6 s give cnt 1, 2, 3 and
						// unlock; a gap over 0.5 s resets cnt to 1. When unlocked, one tap locks
						// and shows a toast.
						if (isLocked) {
							// On the first tap ever there is no previous stamp, so the current
							// time is used for both.
							if (currentTapTime == 0) {
								lastTapTime = System.nanoTime();
							} else {
								lastTapTime = currentTapTime;
							}
							currentTapTime = System.nanoTime();

							if (isFirstTime) {
								cnt++;
								isFirstTime = false;
							} else if (Math.abs((lastTapTime - currentTapTime)) <= 500000000L) {
								cnt++;
							} else {
								cnt = 1;
							}

							if (cnt == 3) {
								isLocked = !isLocked;
								KeyboardHandler.lockedButtonMenu = isLocked;
								cnt = 0;
								isFirstTime = true;
							}

						} else {
							isLocked = !isLocked;
							KeyboardHandler.lockedButtonMenu = isLocked;
							isFirstTime = true;
							AndroidGame.lastShowToastLockedTime = null;
							AndroidGame.showToastLocked = true;
						}

					}
				} else if (gameState.equals(GameState.ZOOM)) {

					// Once the slideshow interval has passed, any release advances to the next
					// item, whichever button was under the finger.
					if (LearnWithFunApplication.slideshowOn && deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						// Steps forward with wrap-around and keeps stepping past items that need
						// purchase.
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						Thing thing = mThings.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + 1) % NUM_ITEMS;
							thing = mThings.get(itemIndex);
						}
						thing.nextPixmap();
						voicePrepare = true;
					} else if (onLeftButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						// Adding NUM_ITEMS before subtracting keeps the result non-negative: with
						// 5 items, index 0 becomes (0 + 5 - 1) % 5 = 4.
						itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
						Thing thing = mThings.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
							thing = mThings.get(itemIndex);
						}
						thing.nextPixmap();
						voicePrepare = true;
						game.getSoundIDList().clear();
					} else if (onRightButton) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}

						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						Thing thing = mThings.get(itemIndex);
						while (thing.needPurchase) {
							itemIndex = (itemIndex + 1) % NUM_ITEMS;
							thing = mThings.get(itemIndex);
						}
						thing.nextPixmap();
						voicePrepare = true;
						game.getSoundIDList().clear();
					} else if (onZoomOutButton) {

						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}

						stopSounds();

						gameState = GameState.LIST;
						AndroidGame.showAds = false;
						((AndroidGame) game).showList(true);

					} else if (onVoiceAgainButton) {

						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						Thing thing = mThings.get(itemIndex);
						thing.nextPixmap();
						voicePrepare = true;
						// Sets the shared Thing.isAgain flag along with queueing the voice again.
						Thing.isAgain = true;

					}

					// Restarting the clock when a new voice is queued replays the caption slide-in
					// and restarts the slideshow interval.
					if (voicePrepare) {
						timeTileStarted = deltaTime;
					}
				}

				// Clearing every hover flag on release returns all buttons to their normal images.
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

		// Advances the slideshow without any touch once the interval passes; unlike the tap path,
		// it does not call nextPixmap.
		if (gameState.equals(GameState.ZOOM) && LearnWithFunApplication.slideshowOn && deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval) {
			itemIndex = (itemIndex + 1) % NUM_ITEMS;
			Thing thing = mThings.get(itemIndex);
			while (thing.needPurchase) {
				itemIndex = (itemIndex + 1) % NUM_ITEMS;
				thing = mThings.get(itemIndex);
			}
			voicePrepare = true;
			timeTileStarted = deltaTime;
		}

		// Queued sounds are played once per request: earlier sounds are stopped first, then a new
		// thread plays the item's voice, waits 1.5 s and plays its second sound if getTotalSound
		// is above zero.
		if (gameState.equals(GameState.ZOOM) && voicePrepare) {

			if (voicePrepare && LearnWithFunApplication.soundOn) {
				stopSounds();

				// on zoom screen
				soundThread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// itemIndex is read when the thread runs, not when it is created, so
							// it uses whichever item is current at that moment.
							voiceSound = (AndroidSound) mThings.get(itemIndex).getSound();
							voiceSound.play(1);
							// stopSounds interrupts this sleep; the InterruptedException is caught
							// below, so the second sound is then skipped.
							Thread.sleep(1500);
							if (willPlay) {
								final int totalSound = mThings.get(itemIndex).getTotalSound();
								if (totalSound > 0) {
									Log.i("Total Sound", String.valueOf(totalSound));
									vehicleSound = (AndroidSound) mThings.get(itemIndex).getRealSound();
									vehicleSound.play(1);
								} else {
									Log.i("Sound", "No Sound");
								}
							} else {
								willPlay = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				soundThread.start();

				timeLastSoundPlayed = deltaTime;

			}
			// Cleared even when sound is off, so switching sound on later does not play a stale
			// request.
			voicePrepare = false; // restore back to false for NO sound case
								  // also...

		}

	}

	/**
	 * Each step has its own try block so a failure in one still lets the others run; the second
	 * sound is also disposed, while the voice is only stopped.
	 */
	private void stopSounds() {
		try {
			if (soundThread != null && soundThread.isAlive())
				soundThread.interrupt();
		} catch (Exception e) {
		}
		try {
			if (voiceSound != null)
				voiceSound.stop();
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
	 * Uses strict bounds, so edge pixels miss: for x 570 and width 65, only touch x from 571 to
	 * 633 counts.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height) {
		if (e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height - 1)
			return true;
		else
			return false;
	}

	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Writes the static field, so the change applies to every ListScreen.
	 */
	public void setGameState(GameState gameState) {
		ListScreen.gameState = gameState;
	}

	/**
	 * LIST shows the bound list view with home, lock and sound buttons; ZOOM shows one item with
	 * left, voice-again, zoom-out and right buttons.
	 */
	public static enum GameState {
		LIST, ZOOM
	}

}
