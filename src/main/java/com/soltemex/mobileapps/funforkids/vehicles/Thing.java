/*
 * Holds one vehicle item's texts in four languages and loads its picture, thumbnail and sounds
 * through the Game's graphics and audio. Each call reads the current language from
 * LearnWithFunApplication.language. Sound paths are built from descriptor. Pixmap file names come
 * from mImages and mThumbs, which must be set before the pixmap methods run. In the paid version,
 * pictures and name sounds are picked at random, and the static isAgain flag with the game's
 * shared sound ID list makes getRealSound take its next sound from a queue instead.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.util.Log;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics.PixmapFormat;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Sound;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.AndroidSound;

import java.util.List;

public class Thing{

	String descriptor = "", descriptor_en = "", descriptor_es = "", descriptor_fr = "", descriptor_hi = "";
	Pixmap pixmap = null;
	Pixmap thumbPixmap = null;
	Sound sound_en = null;
	Sound sound_es = null;
	Sound sound_fr = null;
	Sound sound_hi = null;
	
	AndroidSound sound_name = null;  
	int totalSound = 0;
	/**
	 * Static, so one flag is shared by every Thing; getRealSound clears it after a single queued
	 * pick.
	 */
	public static boolean isAgain = false;
	boolean isArrListAgain = false;
	Game game;
	String name; 
	int randomPixmapIdx;
	public boolean needPurchase;
	public List<String> mImages, mThumbs;
	int random;
	
	/**
	 * Leaves needPurchase false; the other constructor sets it from its argument.
	 */
	Thing(Game game, String name, String descriptor_en, String descriptor_es, String descriptor_fr, String descriptor_hi, int totalSound) {
		this.game = game;
		this.name = name;
		// Strips every non-word character, so "Fire Truck!" becomes "FireTruck", the stem of every
		// audio file name.
		this.descriptor = descriptor_en.replaceAll("\\W", "");
		this.descriptor_en = descriptor_en;
		this.descriptor_es = descriptor_es;
		this.descriptor_fr = descriptor_fr;
		this.descriptor_hi = descriptor_hi;
		this.totalSound = totalSound;
		needPurchase = false;
	}

	Thing(Game game, String name, String descriptor_en, String descriptor_es, String descriptor_fr, String descriptor_hi, int totalSound, boolean needPurchase) {
		this.game = game;
		this.name = name;
		this.descriptor = descriptor_en.replaceAll("\\W", "");
		this.descriptor_en = descriptor_en;
		this.descriptor_es = descriptor_es;
		this.descriptor_fr = descriptor_fr;
		this.descriptor_hi = descriptor_hi;
		this.totalSound = totalSound;
		this.needPurchase = needPurchase;
	}
	
	int getTotalSound(){
		return totalSound;
	}
	
	/**
	 * Each language has its own cached field, so each file is loaded once per language. For
	 * example, with descriptor FireTruck and language fr, the path is
	 * all-audio/fr/FireTruck_fr.ogg. Any other language returns null.
	 */
	Sound getSound() {
		
		if (LearnWithFunApplication.language.equals("en")){
			if (sound_en == null)
				sound_en = game.getAudio().newSound("all-audio/" + LearnWithFunApplication.language + "/" + this.descriptor + "_" + LearnWithFunApplication.language + ".ogg");
			return sound_en;
		}
		if (LearnWithFunApplication.language.equals("es")){
			if (sound_es == null)
				sound_es = game.getAudio().newSound("all-audio/" + LearnWithFunApplication.language + "/" + this.descriptor + "_" + LearnWithFunApplication.language + ".ogg");
			return sound_es;
			
		}
		if (LearnWithFunApplication.language.equals("fr")){
			if (sound_fr == null)
				sound_fr = game.getAudio().newSound("all-audio/" + LearnWithFunApplication.language + "/" + this.descriptor + "_" + LearnWithFunApplication.language + ".ogg");
			return sound_fr;
		}
		
		if (LearnWithFunApplication.language.equals("hi"))	{
			if(sound_hi == null){
				Log.i("Hindi sound id is:=",LearnWithFunApplication.language);
				sound_hi = game.getAudio().newSound("all-audio/" + LearnWithFunApplication.language + "/" + this.descriptor + "_" + LearnWithFunApplication.language + ".ogg");
			}
			return sound_hi;
		}
				
		return null;
	}
	
	/**
	 * The sound is loaded again on every call, not cached; the free version always gets variant 1,
	 * as in all-audio-name/FireTruck1.ogg.
	 */
	Sound getRealSound() {
		Log.i("Total Sounds",String.valueOf(totalSound));
		random = 1;
		if(!AndroidGame.isPaidVersion) {
			sound_name = (AndroidSound) game.getAudio().newSound("all-audio-name/" + this.descriptor + random + ".ogg");
			return sound_name;
		} else {
			// With one sound or none, random stays 1.
			if (totalSound > 1) {
				if(!isAgain) {
					random = game.getRandomNumber(1, totalSound);
					isArrListAgain = false;
				} else {
					// Refills the empty shared list with 1..totalSound. Unless the last pick came
					// from the list, the id still held in random is removed so it is not played
					// twice in a row. Example: totalSound 3, last random 2 gives [1,3]; 1 plays
					// and [3] remains.
					if(game.getSoundIDList().size() <= 0) {
						for(int i=1;i<=totalSound;i++)
							game.getSoundIDList().add(i);
					
						if(!isArrListAgain)
							game.getSoundIDList().remove(Integer.valueOf(random));
						random = game.getSoundIDList().get(0);
						game.getSoundIDList().remove(0);
					} else {
						random = game.getSoundIDList().get(0);
						game.getSoundIDList().remove(0);
						// Marks this pick as taken from the list, so the next refill keeps all
						// ids.
						isArrListAgain = true;	
					}
					isAgain = false;
				}
			}
			
			Log.i("Random",String.valueOf(random));
			sound_name = (AndroidSound) game.getAudio().newSound("all-audio-name/" + this.descriptor + random + ".ogg");
			return sound_name;
		}
	}
		
	/**
	 * Loads only once, and nextPixmap never changes it. An empty list logs, returns null and is
	 * tried again on the next call; the free version always uses the first thumb.
	 */
	Pixmap getThumbPixmap() {
		
		if (thumbPixmap == null) {
			if (mThumbs.size() == 0) {
				Log.i("Thing", name + " has no thumb images.");
				return null;
			}
			int idx = 0;
			if (mThumbs.size() > 1 && (AndroidGame.isPaidVersion==true)) {
				idx = game.getRandomNumber(0, mThumbs.size() - 1);
			}
			
			thumbPixmap = game.getGraphics().newPixmap(String.format("vehicles/%s/thumb/%s", name, mThumbs.get(idx)), PixmapFormat.ARGB8888);
		}
		return thumbPixmap;
	}
	
	Pixmap getPixmap() {
		
		if (pixmap == null) {
			if (mImages.size() == 0) {
				Log.i("Thing", name + " has no images.");
				return null;
			}
			// Stored so nextPixmap steps on from the picture shown.
			randomPixmapIdx = 0;
			if (mImages.size() > 1 && (AndroidGame.isPaidVersion==true)) {
				randomPixmapIdx = game.getRandomNumber(0, mImages.size() - 1);
			}
			
			pixmap = game.getGraphics().newPixmap(String.format("vehicles/%s/%s", name, mImages.get(randomPixmapIdx)), PixmapFormat.ARGB8888);
		}
		
		return pixmap; 
	}
	
	/**
	 * Reloads even when a pixmap is already cached; an empty list leaves pixmap as it was.
	 */
	void randomPixmap() {
		
		if (mImages.size() == 0) {
			return;
		}
		
		randomPixmapIdx = 0;
		if (mImages.size() > 1 && (AndroidGame.isPaidVersion==true)) {
			randomPixmapIdx = game.getRandomNumber(0, mImages.size() - 1);
		}
		
		pixmap = game.getGraphics().newPixmap(String.format("vehicles/%s/%s", name, mImages.get(randomPixmapIdx)), PixmapFormat.ARGB8888);
	}
	
	/**
	 * Wraps around, so with 3 images index 2 goes to 0; free or single-image items keep their
	 * picture.
	 */
	void nextPixmap() {
		if (mImages.size() > 1 && (AndroidGame.isPaidVersion==true)) {
			randomPixmapIdx++;
			if (randomPixmapIdx >= mImages.size()) {
				randomPixmapIdx = 0;
			}
			pixmap = game.getGraphics().newPixmap(String.format("vehicles/%s/%s", name, mImages.get(randomPixmapIdx)), PixmapFormat.ARGB8888);
		}
	}
	
	String getText() {
		
		if (LearnWithFunApplication.language.equals("en"))
			return descriptor_en;
		if (LearnWithFunApplication.language.equals("es"))
			return descriptor_es;
		if (LearnWithFunApplication.language.equals("fr"))
			return descriptor_fr;
		if (LearnWithFunApplication.language.equals("hi"))
			return descriptor_hi;
		
		// Any unknown language falls back to the English text.
		return descriptor_en;
	}
}
