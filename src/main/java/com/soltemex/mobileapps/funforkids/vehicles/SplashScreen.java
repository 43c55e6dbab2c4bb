/*
 * Shows a splash screen and loads the rest of the game's images, fonts and sounds into the static
 * Assets fields on a background thread. The constructor loads and optionally starts the splash
 * music and background, and present draws that background every frame. The first update call
 * starts the loader thread. When loading ends, the thread sends a Message to a Handler, which sets
 * a flag the frame loop reads. A later update that sees the flag, and a frame delta above
 * logoTime, counts the run and switches to MainMenuScreen.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Graphics.PixmapFormat;
import com.soltemex.mobileapps.funforkids.framework.Screen;

import java.util.ArrayList;

public class SplashScreen extends Screen {
	/**
	 * Static, so every SplashScreen shares it, and each constructor call sets it back to 2
	 * seconds.
	 */
	public static float logoTime;
	/**
	 * Makes sure the loader thread starts only once: the first update starts it and every later
	 * update takes the else branch.
	 */
	private boolean loadedBoolean = false;
	/**
	 * Set only by the handler below, once it gets the loader thread's completion message; update
	 * reads it before leaving the screen.
	 */
	private boolean finishedLoadingAssetsBoolean = false;
	/**
	 * The no-argument Handler is bound to the looper of the thread that builds the screen. The
	 * flag is therefore written there, not on the loader thread.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			Bundle data = msg.getData();
			
			// Bundle.getBoolean gives false for a missing key, so a message without
			// "assetsFinishedLoading" leaves the flag unchanged.
			if(data.getBoolean("assetsFinishedLoading")){
				finishedLoadingAssetsBoolean = true;
			}
		}
	};
	
	/**
	 * Kept so that loadAssets, which runs on the loader thread, can create pixmaps and fonts
	 * without going back through game.
	 */
	private Graphics g;
	
	public SplashScreen(Game game) {
		super(game);
		logoTime = 2f;
		g = game.getGraphics();
		// The splash music and background load right away, not on the loader thread, so present
		// has an image to draw from the first frame.
		Assets.musicsplash = game.getAudio().newMusic("musicsplash.mp3");
		Assets.backgroundsplashscreen = g.newPixmap("backgroundsplashscreen.jpg", PixmapFormat.ARGB8888);
		 
		// Playback starts only when music is on; looping is set before play, so the track repeats
		// for as long as the splash lasts.
		if(LearnWithFunApplication.musicOn) {
			 Assets.musicsplash.setLooping(true);
			 Assets.musicsplash.play(0);
			 Assets.musicsplash.setVolume(1.0f);
		}
	}

	@Override
	public void dispose() {
		if(LearnWithFunApplication.musicOn) {
		}
		// Runs whether or not music is on, because the constructor creates the splash music in
		// both cases.
		Assets.musicsplash.dispose();
	}

	@Override
	public void pause() {
		// Pauses only when music is on, the same check the constructor uses before it starts
		// playback.
		if(LearnWithFunApplication.musicOn) {
			Assets.musicsplash.pause();
		}
	}

	@Override
	public void present(float deltaTime) {
		// Gets the graphics from game on each frame; it is the same source the constructor used to
		// fill the field g.
		Graphics g = game.getGraphics();
		// Draws the full background at the top-left corner on every frame, with nothing else on
		// top while loading runs.
		g.drawPixmap(Assets.backgroundsplashscreen, 0, 0);
	}

	@Override
	public void resume() {
		if(LearnWithFunApplication.musicOn) {
			 // Resumes with the no-argument play, unlike the constructor, which starts with
			 // play(0).
			 Assets.musicsplash.play();
		}
	}

	@Override
	public void update(float deltaTime) {
		if(!loadedBoolean){
			// Starting the thread before setting the flag still works, because update runs on one
			// thread and the flag is read only on the next call.
			startLoadAssetsThread();
			loadedBoolean = true;
		}
		else {
			// Both conditions must hold on the same frame. With logoTime at 2, a frame delta of
			// 1.5 does not switch even when loading has finished, and a delta of 2.5 does not
			// switch until the flag is set.
			if(deltaTime>logoTime && finishedLoadingAssetsBoolean){
				// Counts one more completed splash each time this screen hands over to the main
				// menu; the new value is then logged.
				LearnWithFunApplication.timesOfExecution+=1;
				Log.i("Times of execution := ", ""+LearnWithFunApplication.timesOfExecution);
				// Builds the main menu only after loadAssets has filled the Assets fields that the
				// menu draws from.
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}
	
	// Loads the assets in the background and notifies the handler when done
	private Thread startLoadAssetsThread(){
		Thread t = new Thread(){
			@Override
			public void run() {
				// Loading finishes before the message is built, so the handler only hears about it
				// once every Assets field below has been set.
				loadAssets();
				Bundle data = new Bundle();
				data.putBoolean("assetsFinishedLoading", true);
				// Message.obtain reuses a pooled Message where possible; the Bundle carries the
				// single completion key that the handler checks.
				Message msg = Message.obtain();
				msg.setData(data);
				// Queues the message on the handler's looper, which moves the result from the
				// loader thread back to the screen's thread.
				handler.sendMessage(msg);
			}
		};	
		// The thread starts before it is returned; update ignores the returned reference.
		t.start();
		return t;
	}
	/**
	 * Fills the shared Assets fields in a fixed order using the field g; it runs on the loader
	 * thread when called through startLoadAssetsThread.
	 */
	public void loadAssets(){
		Assets.hindi = g.newFont("hindi.ttf");
		Assets.backgroundmainmenuscreen = g.newPixmap("backgroundmainmenuscreen.jpg", PixmapFormat.ARGB8888);
		Assets.backgroundlistscreen = g.newPixmap("background_list.png", PixmapFormat.ARGB8888);

		// put is called on these localized maps but they are not created here, so each map must
		// already exist before loading starts. Each map gets four entries keyed en, es, fr and hi.
		Assets.localizedAirTitles.put("en",g.newPixmap("backgroundlistairscreen_en.jpg", PixmapFormat.ARGB8888));
		Assets.localizedAirTitles.put("es",g.newPixmap("backgroundlistairscreen_es.jpg", PixmapFormat.ARGB8888));
		Assets.localizedAirTitles.put("fr",g.newPixmap("backgroundlistairscreen_fr.jpg", PixmapFormat.ARGB8888));
		Assets.localizedAirTitles.put("hi",g.newPixmap("backgroundlistairscreen_hi.jpg", PixmapFormat.ARGB8888));

		Assets.localizedAllTitles.put("en", g.newPixmap("backgroundlistallscreen_en.jpg", PixmapFormat.ARGB8888));
		Assets.localizedAllTitles.put("es", g.newPixmap("backgroundlistallscreen_es.jpg", PixmapFormat.ARGB8888));
		Assets.localizedAllTitles.put("fr", g.newPixmap("backgroundlistallscreen_fr.jpg", PixmapFormat.ARGB8888));
		Assets.localizedAllTitles.put("hi", g.newPixmap("backgroundlistallscreen_hi.jpg", PixmapFormat.ARGB8888));

		Assets.localizedWaterTitles.put("en",g.newPixmap("backgroundlistwaterscreen_en.jpg", PixmapFormat.ARGB8888));
		Assets.localizedWaterTitles.put("es",g.newPixmap("backgroundlistwaterscreen_es.jpg", PixmapFormat.ARGB8888));
		Assets.localizedWaterTitles.put("fr",g.newPixmap("backgroundlistwaterscreen_fr.jpg", PixmapFormat.ARGB8888));
		Assets.localizedWaterTitles.put("hi",g.newPixmap("backgroundlistwaterscreen_hi.jpg", PixmapFormat.ARGB8888));

		Assets.localizedLandTitles.put("en",g.newPixmap("backgroundlistlandscreen_en.jpg", PixmapFormat.ARGB8888));
		Assets.localizedLandTitles.put("es",g.newPixmap("backgroundlistlandscreen_es.jpg", PixmapFormat.ARGB8888));
		Assets.localizedLandTitles.put("fr",g.newPixmap("backgroundlistlandscreen_fr.jpg", PixmapFormat.ARGB8888));
		Assets.localizedLandTitles.put("hi",g.newPixmap("backgroundlistlandscreen_hi.jpg", PixmapFormat.ARGB8888));

		// Each of the four languages gets eight main-menu images: all, air, water and land, each
		// with a normal and a hover version.
		Assets.backgroundmainmenuscreenall_en = g.newPixmap("backgroundmainmenuscreenall_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenair_en = g.newPixmap("backgroundmainmenuscreenair_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwater_en = g.newPixmap("backgroundmainmenuscreenwater_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenland_en = g.newPixmap("backgroundmainmenuscreenland_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenallhover_en = g.newPixmap("backgroundmainmenuscreenallhover_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenairhover_en = g.newPixmap("backgroundmainmenuscreenairhover_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwaterhover_en = g.newPixmap("backgroundmainmenuscreenwaterhover_en.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenlandhover_en = g.newPixmap("backgroundmainmenuscreenlandhover_en.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenall_es = g.newPixmap("backgroundmainmenuscreenall_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenair_es = g.newPixmap("backgroundmainmenuscreenair_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwater_es = g.newPixmap("backgroundmainmenuscreenwater_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenland_es = g.newPixmap("backgroundmainmenuscreenland_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenallhover_es = g.newPixmap("backgroundmainmenuscreenallhover_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenairhover_es = g.newPixmap("backgroundmainmenuscreenairhover_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwaterhover_es = g.newPixmap("backgroundmainmenuscreenwaterhover_es.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenlandhover_es = g.newPixmap("backgroundmainmenuscreenlandhover_es.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenall_fr = g.newPixmap("backgroundmainmenuscreenall_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenair_fr = g.newPixmap("backgroundmainmenuscreenair_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwater_fr = g.newPixmap("backgroundmainmenuscreenwater_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenland_fr = g.newPixmap("backgroundmainmenuscreenland_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenallhover_fr = g.newPixmap("backgroundmainmenuscreenallhover_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenairhover_fr = g.newPixmap("backgroundmainmenuscreenairhover_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwaterhover_fr = g.newPixmap("backgroundmainmenuscreenwaterhover_fr.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenlandhover_fr = g.newPixmap("backgroundmainmenuscreenlandhover_fr.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenall_hi = g.newPixmap("backgroundmainmenuscreenall_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenair_hi = g.newPixmap("backgroundmainmenuscreenair_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwater_hi = g.newPixmap("backgroundmainmenuscreenwater_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenland_hi = g.newPixmap("backgroundmainmenuscreenland_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenallhover_hi = g.newPixmap("backgroundmainmenuscreenallhover_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenairhover_hi = g.newPixmap("backgroundmainmenuscreenairhover_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenwaterhover_hi = g.newPixmap("backgroundmainmenuscreenwaterhover_hi.png", PixmapFormat.ARGB8888);
		Assets.backgroundmainmenuscreenlandhover_hi = g.newPixmap("backgroundmainmenuscreenlandhover_hi.png", PixmapFormat.ARGB8888);

		// Buy-now buttons are loaded for en, es and fr only; there is no hi version among these
		// fields.
		Assets.buyNowButton_en = g.newPixmap("icons/buypronow_en.png", PixmapFormat.ARGB8888);
		Assets.buyNowButton_es = g.newPixmap("icons/buypronow_es.png", PixmapFormat.ARGB8888);
		Assets.buyNowButton_fr = g.newPixmap("icons/buypronow_fr.png", PixmapFormat.ARGB8888);
		Assets.lockOverlayIcon = g.newPixmap("icons/lock_overlay.png", PixmapFormat.ARGB8888);

		Assets.exitButton = g.newPixmap("icons/exit.png", PixmapFormat.ARGB8888);
		Assets.exitButtonHover = g.newPixmap("icons/exithover.png", PixmapFormat.ARGB8888);
		Assets.homeButton = g.newPixmap("icons/home.png", PixmapFormat.ARGB8888);
		Assets.homeButtonHover = g.newPixmap("icons/homehover.png", PixmapFormat.ARGB8888);
		Assets.leftButton = g.newPixmap("icons/previous.png", PixmapFormat.ARGB8888);
		Assets.leftButtonHover = g.newPixmap("icons/previoushover.png", PixmapFormat.ARGB8888);
		Assets.lockButton = g.newPixmap("icons/lock.png", PixmapFormat.ARGB8888);
		Assets.lockButtonHover = g.newPixmap("icons/lockhover.png", PixmapFormat.ARGB8888);
		Assets.muteButton = g.newPixmap("icons/mute.png", PixmapFormat.ARGB8888);
		Assets.muteButtonHover = g.newPixmap("icons/mutehover.png", PixmapFormat.ARGB8888);
		Assets.rightButton = g.newPixmap("icons/next.png", PixmapFormat.ARGB8888);
		Assets.rightButtonHover = g.newPixmap("icons/nexthover.png", PixmapFormat.ARGB8888);
		Assets.soundButton = g.newPixmap("icons/sound.png", PixmapFormat.ARGB8888);
		Assets.soundButtonHover = g.newPixmap("icons/soundhover.png", PixmapFormat.ARGB8888);
		// The voice-again button loads the same sound icon files as the sound button, and the
		// zoom-out button loads the home icons. Each newPixmap call still creates its own pixmap.
		Assets.voiceAgainButton = g.newPixmap("icons/sound.png", PixmapFormat.ARGB8888);
		Assets.voiceAgainButtonHover = g.newPixmap("icons/soundhover.png", PixmapFormat.ARGB8888);
		Assets.unlockButton = g.newPixmap("icons/unlock.png", PixmapFormat.ARGB8888);
		Assets.unlockButtonHover = g.newPixmap("icons/unlockhover.png", PixmapFormat.ARGB8888);
		Assets.zoomOutButton = g.newPixmap("icons/home.png", PixmapFormat.ARGB8888);
		Assets.zoomOutButtonHover = g.newPixmap("icons/homehover.png", PixmapFormat.ARGB8888);
		Assets.share = g.newPixmap("icons/share.png", PixmapFormat.ARGB8888);
		Assets.shareHover = g.newPixmap("icons/sharehover.png", PixmapFormat.ARGB8888);
		Assets.more = g.newPixmap("icons/moreapps.png", PixmapFormat.ARGB8888);
		Assets.moreHover = g.newPixmap("icons/moreappshover.png", PixmapFormat.ARGB8888);

		Assets.promoIcon1 = g.newPixmap("promo/AppIcon1.png", PixmapFormat.ARGB8888);
		Assets.promoIcon2 = g.newPixmap("promo/AppIcon2.png", PixmapFormat.ARGB8888);
		Assets.promoIcon3 = g.newPixmap("promo/AppIcon3.png", PixmapFormat.ARGB8888);
		Assets.promoIcon4 = g.newPixmap("promo/AppIcon4.png", PixmapFormat.ARGB8888);
		// The close button's normal and hover images come from files whose names do not share a
		// common stem.
		Assets.closePromo = g.newPixmap("promo/bcloseButton.png", PixmapFormat.ARGB8888);
		Assets.closePromoHover = g.newPixmap("promo/closeButtonHover.png", PixmapFormat.ARGB8888);
		Assets.promoTitleEn = g.newPixmap("promo/promotional-page-android-english-title.png", PixmapFormat.ARGB8888);
		Assets.promoTitleEs = g.newPixmap("promo/promotional-page-android-spanish-title.png", PixmapFormat.ARGB8888);
		Assets.promoTitleFr = g.newPixmap("promo/promotional-page-android-french-title.png", PixmapFormat.ARGB8888);
		Assets.promoTitleHi = g.newPixmap("promo/promotional-page-android-hindi-title.png", PixmapFormat.ARGB8888);
		Assets.promoScreen = g.newPixmap("promo/sample-page-android.png", PixmapFormat.ARGB8888);

	    Assets.blip = game.getAudio().newSound("blip.ogg");
	    // Looping is set on the main music here, but nothing in this file plays it.
	    Assets.music = game.getAudio().newMusic("music.mp3");
	    Assets.music.setLooping(true);
		
		// All four Thing lists are replaced with new empty lists each time loading runs, so
		// anything they held before is dropped.
		Assets.all = new ArrayList<Thing>();
		Assets.air = new ArrayList<Thing>();
		Assets.water = new ArrayList<Thing>();
		Assets.land = new ArrayList<Thing>();
	}
}
