/*
 * Runs the water-vehicle screen in two states: LIST, where an Android list bound to Assets.water
 * is shown under the home, lock and sound buttons, and ZOOM, where one item is drawn large with a
 * caption and navigation buttons. A list click picks the item and enters ZOOM. Each frame, update
 * first handles key events, which drive a menu-key unlock sequence. It then reads touch events,
 * setting hover flags from the touch position and acting on them at TOUCH_UP, and finally advances
 * the slideshow and starts the item's sounds on a background thread. present draws from the same
 * hover flags and from gameState, which is static and so shared by every instance.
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

public class ListWaterScreen extends Screen {

	/**
	 * Each mXx/mXy pair is the top-left corner of a 65x65 button. It is used both as the hit box
	 * in update and as the draw position in present.
	 */
	private static final int mlx = 96;
	private static final int mly = 410;

	private static final int msx = 224;
	private static final int msy = 410;

	private static final int mux = 410;
	private static final int muy = 410;

	private static final int mhx = 352;
	private static final int mhy = 410;

	private static final int mmx = 490;
	private static final int mmy = 410;

	private static final int mrx = 480;
	private static final int mry = 410;

	private static final int mex = 570;
	private static final int mey = 410;

	/**
	 * Static, so the constructor resets it to LIST for each new screen.
	 */
	public static GameState gameState = GameState.LIST;

	/**
	 * Evaluated once at class load and used as the modulus for wrap-around navigation. If
	 * Assets.water were empty at that moment, every modulo here would throw ArithmeticException.
	 */
	private static int NUM_ITEMS = Assets.water.size();

	/**
	 * Menu-key unlock timing, compared against the deltaTime value passed to update. The
	 * constructor zeroes these because they are static.
	 */
	static double lastBackKeyTime = 0;
	static double lastMenuKeyTime = 0;
	static int backKeyCount = 0;
	static int menuKeyCount = 0;

	/**
	 * When a double menu-key press unlocks, wasLocked is set so that update re-locks once 2.5 has
	 * passed since lastMenuKeyTime.
	 */
	private boolean isLocked = false;
	private boolean wasLocked = false;
	/**
	 * Hover flags are recomputed from every touch's position, acted on only at TOUCH_UP, and
	 * cleared after it. present uses them to pick the hover images.
	 */
	private boolean onHomeButton = false;
	private boolean onLockButton = false;
	private boolean onSoundButton = false;
	private boolean onLeftButton = false;
	private boolean onRightButton = false;
	private boolean onVoiceAgainButton = false;
	private boolean onZoomOutButton = false;
	/**
	 * Stays -1 until a list click sets it. ZOOM is entered only from that click, so present and
	 * the sound thread receive a valid index.
	 */
	private int itemIndex = -1;

	/**
	 * Time the current item was shown, used for the slideshow interval and the caption slide.
	 */
	private float timeTileStarted;
	private float timeLastSoundPlayed;
	/**
	 * Requests that the ZOOM block at the end of update start this item's sounds. That block
	 * always clears it.
	 */
	private boolean voicePrepare = false;

	Graphics g;
	Paint p;
	Thread soundThread;
	AndroidSound voiceSound;
	AndroidSound vehicleSound;
	/**
	 * Read by the sound thread after its 1.5 second sleep: zoom-out sets it false so the second
	 * sound is skipped, and the thread then sets it back to true.
	 */
	boolean willPlay = true;
	/**
	 * Triple-tap detection for unlocking via the lock button, with times taken from
	 * System.nanoTime.
	 */
	long currentTapTime;
	long lastTapTime;
	int cnt = 0;
	boolean isFirstTime = true;

	/**
	 * Resets the shared static state, restarts the render view's clock, records the start times
	 * and binds the list to the click listener.
	 */
	public ListWaterScreen(Game game) {
		super(game);
		gameState = GameState.LIST;
		LearnWithFunApplication.listScreenActive = true;
		LearnWithFunApplication.listScreen = 3;
		AndroidGame.showAds = false;
		ListWaterScreen.lastBackKeyTime = 0;
		ListWaterScreen.lastMenuKeyTime = 0;
		ListWaterScreen.backKeyCount = 0;
		ListWaterScreen.menuKeyCount = 0;
		
		p = new Paint();
		
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		timeTileStarted = game.getRenderView().getDeltaTime();
		willPlay = true;
		
		if(game.getSoundIDList().size() > 0) {
			game.getSoundIDList().clear();
		}
		
		((AndroidGame) game).bindList(Assets.water, mOnItemClickListener);
	}

	/**
	 * Items with needPurchase open the purchase dialog and leave the state unchanged. Any other
	 * item is selected, the state switches to ZOOM, ads follow the paid flag, and the list is
	 * hidden.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    	Thing currentThing = Assets.water.get(position);
	    	
	    	if(currentThing.needPurchase) {
	    		DialogFragment newFragment = null;
	    		newFragment = new PurchaseDialogFragment();
	    		newFragment.show(((FragmentActivity)game.getInstance()).getSupportFragmentManager(), "purchase");
	    	}
	    	else {
	    		// Setting voicePrepare and the tile time makes the next update start this item's
	    		// sounds and restart the caption slide.
	    		itemIndex = position;
				willPlay = true;
				voicePrepare = true;
				timeTileStarted = game.getRenderView().getDeltaTime();
				gameState = GameState.ZOOM;
				
				if(LearnWithFunApplication.slideshowOn) {
					((AndroidGame) game).doMenuToast("Slide show started");
				}
				
				if (!AndroidGame.isPaidVersion) {
					AndroidGame.showAds = true;
				} else {
					AndroidGame.showAds = false;
				}
				
				((AndroidGame) game).showList(false);
	    	}
	    }
	};	
	
	@Override
	public void update(float deltaTime) {

		// Re-lock after an unlock: once more than 2.5 has passed since the menu press that opened
		// the window, the lock returns.
		if ((deltaTime - ListWaterScreen.lastMenuKeyTime) > 2.5 && wasLocked) {
			wasLocked = false;
			isLocked = true;
			KeyboardHandler.lockedButtonMenu = isLocked;
		}

		List<Input.TouchEvent> touchEvents = game.getInput()
				.getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

		// Any BACK or MENU KEY_DOWN returns from update at once, so that frame's touch events and
		// slideshow step are skipped. BACK KEY_UP only requests a toast.
		for (int i = 0, len = keyEvents.size(); i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);

			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && event.type == Input.KeyEvent.KEY_DOWN) {
				return;
			}

			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && event.type == Input.KeyEvent.KEY_UP) {
				AndroidGame.showToastBack = true;
				return;
			}

			if (event.keyCode == android.view.KeyEvent.KEYCODE_MENU && event.type == Input.KeyEvent.KEY_DOWN) {
				return;
			}

			// While locked, the first press outside the 2.5 window records its time and shows a
			// toast. The next press inside the window raises menuKeyCount to 1, and the one after
			// unlocks. Example: presses at 10, 11 and 12 unlock at 12, and the lock returns after
			// 12.5, because lastMenuKeyTime stays at 10.
			if (event.keyCode == android.view.KeyEvent.KEYCODE_MENU && event.type == Input.KeyEvent.KEY_UP) {
				if (isLocked && (gameState.equals(GameState.LIST) || gameState.equals(GameState.ZOOM))) {
					if ((deltaTime - ListWaterScreen.lastMenuKeyTime) > 2.5) {
						ListWaterScreen.lastMenuKeyTime = deltaTime;
						ListWaterScreen.menuKeyCount = 0;
						AndroidGame.showToastHomeLocked = true;
					} else {
						if ((deltaTime - ListWaterScreen.lastMenuKeyTime) <= 2.5 && (ListWaterScreen.menuKeyCount >= 1) && (ListWaterScreen.menuKeyCount < 2)) {
							KeyboardHandler.lockedButtonMenu = false;
							isLocked = false;
							wasLocked = true;
							this.pause();
							return;
						} else if ((deltaTime - ListWaterScreen.lastMenuKeyTime) <= 2.5 && (ListWaterScreen.menuKeyCount >= 3)) {
							KeyboardHandler.lockedButtonMenu = true;
							isLocked = true;
							wasLocked = false;
							return;
						} else {
							if ((deltaTime - ListWaterScreen.lastMenuKeyTime) <= 2.5 && (ListWaterScreen.menuKeyCount < 1)) {
								ListWaterScreen.menuKeyCount++;
							}
						}
					}
				}
			}
		}

		// First phase per event: map the position to a hover flag for the current state. Flags
		// belonging to the other state are cleared.
		for (int i = 0; i < touchEvents.size(); i++) {

			Input.TouchEvent event = touchEvents.get(i);

			if (gameState.equals(GameState.LIST)) {
				onLeftButton = false;
				onRightButton = false;
				onVoiceAgainButton = false;
				onZoomOutButton = false;

				if (touchEventInBoundsRect(event, mex, mey, 65, 65)) {
					onHomeButton = true;
					onLockButton = false;
					onSoundButton = false;
				} else if (touchEventInBoundsRect(event, mux, muy, 65, 65)) {
					onHomeButton = false;
					onLockButton = true;
					onSoundButton = false;
				} else if (touchEventInBoundsRect(event, mmx, mmy, 65, 65)) {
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

				if (touchEventInBoundsRect(event, mlx, mly, 65, 65)) {
					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else if (touchEventInBoundsRect(event, msx, msy, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = true;
					onZoomOutButton = false;
				} else if (touchEventInBoundsRect(event, mhx, mhy, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = true;
				} else if (touchEventInBoundsRect(event, mrx, mry, 65, 65)) {
					onLeftButton = false;
					onRightButton = true;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else if (event.x < 300 && event.y < 400) {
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

			// TOUCH_DOWN only gives a short vibration. Everything below, including the final flag
			// reset, sits inside the TOUCH_UP branch.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (LearnWithFunApplication.vibratorOn) {
					game.getVibrator().vibrate(10);
				}
			} else if (event.type == Input.TouchEvent.TOUCH_UP) {
			
			if (gameState.equals(GameState.LIST)) {
				// With the screen unlocked, home leaves for MainMenuScreen. With it locked, home
				// only requests the locked toast.
				if (onHomeButton && !isLocked) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}

					this.pause();

					game.setScreen(new MainMenuScreen(game));
					return;
				} else if (onHomeButton && isLocked) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}

					AndroidGame.showToastLocked = true;
					return;
				} else if (onSoundButton && !isLocked) {
					// If either channel is on, both settings are saved and muted; if both are off,
					// the saved pair is restored. Example: music on and sound off saves (true,
					// false) and mutes both, and the next tap turns only music back on.
					if (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}

						LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
						LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;

						LearnWithFunApplication.musicOn = false;
						LearnWithFunApplication.soundOn = false;
					} else if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
						if (LearnWithFunApplication.vibratorOn) {
							game.getVibrator().vibrate(15);
						}
						
						LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
						LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
					}
				} else if (onSoundButton && isLocked) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}

					AndroidGame.showToastLocked = true;
					return;
				} else if (onLockButton) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}

					// Locked: three taps, each within 0.5 s (500000000 ns) of the previous one,
					// unlock. A longer gap restarts the count at 1. Example: taps at 0, 0.3 and
					// 0.6 s give cnt 1, 2 and 3, which unlocks and resets the counter.
					if (isLocked) {
						if (currentTapTime == 0) {
							lastTapTime = System.nanoTime();
						} else {
							lastTapTime = currentTapTime;
						}

						currentTapTime = System.nanoTime();

						if (isFirstTime) {
							cnt++;
							isFirstTime = false;
						} else {
							if (Math.abs(lastTapTime - currentTapTime) <= 500000000) {
								cnt++;
							} else {
								cnt = 1;
							}
						}

						if (cnt == 3) {
							isLocked = !isLocked;
							KeyboardHandler.lockedButtonMenu = isLocked;
							cnt = 0;
							isFirstTime = true;
						}
					} else {
						// Unlocked: a single tap locks and clears the last toast time so the
						// locked toast shows at once.
						isLocked = !isLocked;
						KeyboardHandler.lockedButtonMenu = isLocked;
						isFirstTime = true;
						AndroidGame.lastShowToastLockedTime = null;
						AndroidGame.showToastLocked = true;
					}
				}
			}	
			else if (gameState.equals(GameState.ZOOM)) {
				// When the slideshow interval has run out, any tap advances to the next item
				// instead of acting as a button. The search skips needPurchase items, and as long
				// as the current item still has needPurchase false, it stops at the latest when it
				// wraps back to that item.
				if(LearnWithFunApplication.slideshowOn && ((deltaTime - timeTileStarted) > LearnWithFunApplication.slideshowInterval)) {
					if(LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}
					
					itemIndex = (itemIndex + 1) % NUM_ITEMS;
					
					Thing currentThing = Assets.water.get(itemIndex);
							
					while(currentThing.needPurchase) { 		
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						currentThing = Assets.water.get(itemIndex);
					}
					
					voicePrepare = true;
				}
				else if (onLeftButton) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}
					
					// Adding NUM_ITEMS before the modulo keeps the result non-negative. For
					// example, with 10 items, index 0 steps back to (0 + 9) % 10 = 9.
					itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
					
					Thing currentThing = Assets.water.get(itemIndex);
					
					while(currentThing.needPurchase) { 					
						itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
						currentThing = Assets.water.get(itemIndex);
					}
					
					voicePrepare = true;
					game.getSoundIDList().clear();
				} else if (onRightButton) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}
					
					itemIndex = (itemIndex + 1) % NUM_ITEMS;
					
					Thing currentThing = Assets.water.get(itemIndex);
					
					while(currentThing.needPurchase) { 	
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						currentThing = Assets.water.get(itemIndex);
					}
					
					voicePrepare = true;
					game.getSoundIDList().clear();
				} else if (onZoomOutButton) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}

					// Interrupts the sound thread and stops playback. willPlay is set false so a
					// thread still sleeping skips its second sound, and the state returns to the
					// list.
					stopSounds();
					willPlay = false;
					gameState = GameState.LIST;
					AndroidGame.showAds = false;
					((AndroidGame) game).showList(true);
				} else if (onVoiceAgainButton) {
					if (LearnWithFunApplication.vibratorOn) {
						game.getVibrator().vibrate(15);
					}

					// Re-runs the sound thread for the same item on the next ZOOM pass.
					voicePrepare = true;
					Thing.isAgain = true;
				}
				
				// Any action that requested sound restarts the tile timer, so the slideshow waits
				// a full interval and the caption slides in again.
				if(voicePrepare) {
					timeTileStarted = deltaTime;
				}
			}
			
			// Clearing the flags after a release makes present drop the hover images.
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
		
		// Runs every frame, touched or not: the slideshow advances on its own, then any pending
		// sound request is served.
		if (gameState.equals(GameState.ZOOM)) {
			if(LearnWithFunApplication.slideshowOn && ((deltaTime - timeTileStarted) > LearnWithFunApplication.slideshowInterval)) {
				itemIndex = (itemIndex + 1) % NUM_ITEMS;
				
				Thing currentThing = Assets.water.get(itemIndex);
				
				while(currentThing.needPurchase) { 					
					itemIndex = (itemIndex + 1) % NUM_ITEMS;
					currentThing = Assets.water.get(itemIndex);
				}

				voicePrepare = true;
				timeTileStarted = deltaTime;
			}

			if (gameState.equals(GameState.ZOOM) && voicePrepare) {
				// voicePrepare is cleared below even when sound is off, so a request made while
				// muted is dropped rather than deferred.
				if (voicePrepare && (LearnWithFunApplication.soundOn)) {
					stopSounds();

					// The thread reads itemIndex when it runs. It plays the voice, sleeps 1.5 s,
					// then plays getRealSound if willPlay is true and getTotalSound is above zero.
					// An interrupt during the sleep ends up in the catch block.
					soundThread = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								voiceSound = (AndroidSound) Assets.water.get(itemIndex).getSound();
								voiceSound.play(1.0f);

								Thread.sleep(1500);

								if (willPlay) {
									int totalSound = Assets.water.get(itemIndex).getTotalSound();

									if (totalSound > 0) {
										Log.i("Total Sound", String.valueOf(totalSound));
										vehicleSound = (AndroidSound) Assets.water.get(itemIndex).getRealSound();
										vehicleSound.play(1.0f);
									} else {
										Log.i("Sound", "No Sound");
									}
								} else {
									willPlay = true;
								}
							} catch (Exception e) {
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
	 * Interrupting the thread wakes it from its sleep. The stop calls swallow any exception so a
	 * caller such as zoom-out always continues.
	 */
	private void stopSounds() {
		if (soundThread != null) {
			if (soundThread.isAlive()) {
				soundThread.interrupt();
			}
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
	 * The background, home and lock buttons are drawn first. In ZOOM, drawColor then covers the
	 * whole canvas with a translucent grey before the item and its controls are drawn on top.
	 */
	@Override
	public void present(float deltaTime) {
		g = game.getGraphics();
		g.drawPixmap(Assets.backgroundlistscreen, 0, 0);

		if (!onHomeButton) {
			g.drawPixmap(Assets.homeButton, mex, mey);
		} else if (onHomeButton) {
			g.drawPixmap(Assets.homeButtonHover, mex, mey);
		}

		if (!isLocked) {
			if (!onLockButton) {
				g.drawPixmap(Assets.unlockButton, mux, muy);
			} else {
				g.drawPixmap(Assets.unlockButtonHover, mux, muy);
			}
		} else if (isLocked) {
			if (!onLockButton) {
				g.drawPixmap(Assets.lockButton, mux, muy);
			} else {
				g.drawPixmap(Assets.lockButtonHover, mux, muy);
			}
		}

		if (gameState.equals(GameState.LIST)) {
			if (!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
				g.drawPixmap(Assets.soundButton, mmx, mmy);
			} else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
				g.drawPixmap(Assets.muteButton, mmx, mmy);
			} else if (onSoundButton) {
				if (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn) {
					g.drawPixmap(Assets.soundButtonHover, mmx, mmy);
				} else if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
					if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
						g.drawPixmap(Assets.muteButtonHover, mmx, mmy);
					}
				}
			}
		}

		if (gameState.equals(GameState.ZOOM)) {
			g.getCanvas().drawColor(0xE0C2C2C2);
			g.drawPixmap(Assets.water.get(itemIndex).getPixmap(), 20, 20, 20, 20, 600, 440);

			// The Hindi typeface is used for "hi"; every other language falls back to monospace.
			if(LearnWithFunApplication.language.equals("hi")) {
				p.setTypeface(Assets.hindi);
			} else {
				p.setTypeface(Typeface.MONOSPACE);
			}
	
			if(LearnWithFunApplication.textOn) {
				
				p.setAntiAlias(true);
				p.setTextSize(40);
				p.setFakeBoldText(true);
				p.setColor(Color.WHITE);
				p.setTextAlign(Paint.Align.RIGHT);
				p.setShadowLayer(4.0f, 2.0f, 2.0f, Color.BLACK);
				
				// With right alignment, x is the caption's right edge. It grows from 0 to the text
				// width plus 30. Example: a text 170 px wide gives xMax 200, so after 1 s the
				// right edge is at 100, and from 2 s the text spans 30 to 200.
				int xMax = (int) p.measureText(Assets.water.get(itemIndex).getText()) + 30;
				int x = 0;
				
				// slide the caption in over the first two seconds
				if((deltaTime - timeTileStarted) > 2)
					x = xMax;
				else 
					x = (int) ((deltaTime - timeTileStarted) / 2 * xMax);
				
				g.getCanvas().drawText(Assets.water.get(itemIndex).getText(), x, 390, p);	
			}

			if (!onLeftButton) {
				g.drawPixmap(Assets.leftButton, mlx, mly);
			} else {
				g.drawPixmap(Assets.leftButtonHover, mlx, mly);
			}
			
			// The voice-again button is hidden entirely while sound is off.
			if (!onVoiceAgainButton && (LearnWithFunApplication.soundOn)) {
				g.drawPixmap(Assets.voiceAgainButton, msx, msy);
			} else if (LearnWithFunApplication.soundOn) {
				g.drawPixmap(Assets.voiceAgainButtonHover, msx, msy);
			}

			if (!onZoomOutButton) {
				g.drawPixmap(Assets.zoomOutButton, mhx, mhy);
			} else {
				g.drawPixmap(Assets.zoomOutButtonHover, mhx, mhy);
			}

			if (!onRightButton) {
				g.drawPixmap(Assets.rightButton, mrx, mry);
			} else {
				g.drawPixmap(Assets.rightButtonHover, mrx, mry);
			}
		}

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Marks the list screen active again when the game resumes.
		LearnWithFunApplication.listScreenActive = true;
	}

	@Override
	public void dispose() {
		// Requests garbage collection around finalization, then hides the list view.
		System.gc();
		System.runFinalization();
		System.gc();
		
		((AndroidGame) game).showList(false);
	}

	/**
	 * The bounds are strict on both sides. For integer coordinates and width 65, the box at mex =
	 * 570 accepts x from 571 to 633.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent event, int x, int y,
			int width, int height) {
		if (event.x > x && event.y > y && event.x < x + width - 1
				&& event.y < y + height - 1) {
			return true;
		}

		return false;
	}

	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Writes the static field, so the change affects every instance.
	 */
	public void setGameState(GameState gameState) {
		ListWaterScreen.gameState = gameState;
	}

	public enum GameState {
		LIST, ZOOM
	}
	
	/**
	 * Maps a touch to a 2x5 grid: y 154–251 is row 0 and 252–329 is row 1, and columns are split
	 * at x 76, 177, 277, 379, 480 and 558. The index is row * 5 + col. Example: a touch at (300,
	 * 200) gives row 0, col 2, index 2. Touches outside the grid return -1.
	 */
	public int findItemIndex(Input.TouchEvent event) {
		int row = 0, col = 0, index = -1;
		if(event.y < 154 || event.y >= 330)
			return index;
	
		else if(event.y >= 154 && event.y < 252) row = 0;
		else row = 1;
		
		if(event.x >= 76 && event.x < 177) col = 0;
		else if(event.x >= 177 && event.x < 277) col = 1;
		else if(event.x >= 277 && event.x < 379) col = 2;
		else if(event.x >= 379 && event.x < 480) col = 3;
		else if(event.x >= 480 && event.x < 558) col = 4;
		else
			return index;
		
		if(row * 5 + col < NUM_ITEMS &&  row * 5 + col >= 0)
		{
			if(LearnWithFunApplication.vibratorOn) {
				game.getVibrator().vibrate(15);
			}
		}
		
		// Paid: the index only if it is below NUM_ITEMS. Free: cell 9 requests the not-available
		// toast and returns -1, while other cells below NUM_ITEMS + 3 return their index, which
		// can be up to 2 above the last list position.
		if (AndroidGame.isPaidVersion) {
			index = (row * 5 + col < NUM_ITEMS) ? row * 5 + col : -1;
		}
		else {
			if(((row * 5 + col < NUM_ITEMS + 3) ? row * 5 + col : -1) == 9) {
				AndroidGame.showToastNotAvailableRightNow = true;
			}
			else if(row * 5 + col < NUM_ITEMS + 3) {
				index = row * 5 + col;
			}
		}
			
		return index;
	};
}
