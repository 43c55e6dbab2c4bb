/*
 * Draws a promotion page with four app icons and their captions, a language-dependent title and a
 * close button, and turns taps into actions. present repaints everything each frame on the
 * graphics canvas, mixing pixmaps from Assets with text drawn through one Paint. update consumes
 * key events first. On a touch release it opens the link for a tapped icon through an ACTION_VIEW
 * intent. A tap on the close button either finishes the activity or returns to the main menu,
 * depending on the finishGame flag given to the constructor.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.List;

public class Promo extends Screen 
{
	Canvas c;
	Graphics g;
	Paint p;
	/**
	 * Top-left corners of the four icons; update reuses them with an 86 by 86 hit box, and the
	 * boxes do not overlap (x spans 45-131, 195-281, 355-441, 515-601).
	 */
	private static final int mp1x = 45, mp1y = 280;
	private static final int mp2x = 195, mp2y= 275;
	private static final int mp3x = 355, mp3y= 280;
	private static final int mp4x = 515, mp4y= 275;
	
	/**
	 * Position of the title image drawn when the language has no text title.
	 */
	private static final int mpx = 187, mpy = 1;
	
	/**
	 * Close button corner, hit-tested with a 60 by 25 box.
	 */
	private static final int mclx = 595, mcly = 4;
	
	/**
	 * Selects the normal or hover close image in present.
	 */
	private boolean onClosePromo = false;

	/**
	 * When true the close button ends the activity; when false it returns to the main menu.
	 */
	boolean finishGame;
	
	public Promo(Game game, boolean finishGame) 
	{
		super(game);
		
		this.finishGame = finishGame;
		
		//banner ad
		AndroidGame.showAds = false;
		
		p = new Paint();
		
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
	}

	@Override
	public void pause() 
	{	
	}
	@Override
	public void resume() 
	{
	}
	@Override
	public void dispose() 
	{
	}

	@Override
	public void present(float deltaTime) 
	{
		g = game.getGraphics();
		c = game.getGraphics().getCanvas();		

		Typeface tf = Typeface.create("Calibri", Typeface.BOLD);
		
		// A fresh Paint each frame, first used to fill the canvas white before the background
		// pixmap is drawn over it.
		p=new Paint();
		
		p.setColor(Color.WHITE);
		c.drawPaint(p);
				
		p.setColor(Color.BLACK);
		p.setTextSize(16);
		p.setTypeface(tf);
		
		 g.drawPixmap(Assets.promoScreen, 0, 0);
		 
		 g.drawPixmap(Assets.promoIcon1, mp1x, mp1y);
		 // Captions share baseline y 405, below the icons.
		 c.drawText("Tap n Learn ABC", 32, 405, p);
		 g.drawPixmap(Assets.promoIcon2, mp2x, mp2y);
		 c.drawText("Kids Zoo", 203, 405, p);
		 g.drawPixmap(Assets.promoIcon3, mp3x, mp3y);
		 c.drawText("ABC for Kids", 355, 405, p);
		 g.drawPixmap(Assets.promoIcon4, mp4x, mp4y);
		 c.drawText("Animal ABC", 518, 405, p);

		 p.setTextSize(35);
			// en, es, fr and hi get a text title at size 35; any other language falls back to the
			// English title image.
			if(LearnWithFunApplication.language.equals("en"))
				c.drawText("more apps", 237, 31, p);
			else if(LearnWithFunApplication.language.equals("es"))
				c.drawText("más aplicaciones", 187, 31, p);
			else if(LearnWithFunApplication.language.equals("fr"))
				c.drawText("plus d'applications", 187, 31, p);
			else if(LearnWithFunApplication.language.equals("hi"))
				c.drawText("मोर एप्लीकेशन", 227, 41, p);
		 	else
		 		g.drawPixmap(Assets.promoTitleEn, mpx, mpy);	
		
		 if(!onClosePromo)
		  g.drawPixmap(Assets.closePromo, mclx, mcly);
		 else if(onClosePromo)
		  g.drawPixmap(Assets.closePromoHover, mclx, mcly);	
	}

	@Override
	public void update(float deltaTime) 
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        int lengthTouchEvents = touchEvents.size();
        int lengthKeyEvents = keyEvents.size();
        
        // Back down, back up and menu down each end the update at once, so no touch is handled in
        // that frame; back up also sets the shared flag asking for the back toast.
        for(int i = 0; i < lengthKeyEvents; i++)
        {
        	Input.KeyEvent keyEvent = keyEvents.get(i);

        	if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_DOWN)
        	{			
        		return;
        	}
        	else if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_UP)
        	{
        		AndroidGame.showToastBack = true;
        		return;
        	}       	
        	else if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU && keyEvent.type == Input.KeyEvent.KEY_DOWN)
        	{
        		return;
        	}
        }
              
        
        for (int i = 0; i < lengthTouchEvents; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            
            // Only release events act; presses and other types are ignored.
            if(event.type==Input.TouchEvent.TOUCH_UP)
            {
            	String url = "";
            	
            	// Each box is tested in turn and a later match would overwrite url; the empty
            	// string means no icon was hit.
            	if(touchEventInBoundsRect(event,mp1x,mp1y,86,86))
            		url = "http://ad.apps.fm/sZCYFfv4UypDoMSJ9gk7cq5px440Px0vtrw1ww5B54w3TtxhKhG52PTt6nbgsQoeNl8Fv-8Z1i2t3vzmltF-eruPUMWPaXsf9MXHgvN4Vn9KfA3JruZUzac96_XoJdAVKZBPKeEcjCatBlDgsLF99Im926C7UqePTbnmA-KZ9tU";
            	if(touchEventInBoundsRect(event,mp2x,mp2y,86,86))
            		url = "http://ad.apps.fm/Oo-OVsXjU-TsLByhm5bET65px440Px0vtrw1ww5B54yluuu116v_aF3ql5YXhNkaEQXlWzz5-ke-XZzz4kQILW-iLAoY8dxqZ335nQEy2c4";
            	if(touchEventInBoundsRect(event,mp3x,mp3y,86,86))
            		url = "http://ad.apps.fm/6TwedDo_opa1XHTy4sR3f65px440Px0vtrw1ww5B54wE3JU8WJEVGnTPVier2s69C-s6U7f3NmWxW4AslG-m6fkCrOE5AU76Djgwjs8tyZnXV5hXM65gi8znv2YM1Yrc";
            	if(touchEventInBoundsRect(event,mp4x,mp4y,86,86))
            		url = "http://ad.apps.fm/DH1popn9AjpEbGdc8GApAq5px440Px0vtrw1ww5B54wE3JU8WJEVGnTPVier2s69fYPxZ128ty-DCuITWaTrIKzxwEt5UPR2uqqt2HabbWsu5ZIbwwb4UlWKUh2ZjmAL8JhqAqeN3clMovLAs7D3ig";
            	
            	if(!url.equals(""))
            	{
            		// Hands the link to whatever the system resolves for ACTION_VIEW, then stops
            		// processing events.
            		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                	game.getInstance().startActivity(myIntent);
                	return;
            	}
            	
	            // With the strict bounds test the close box accepts x 596 to 653 and y 5 to 27.
	            if(touchEventInBoundsRect(event,mclx,mcly,60,25))
	            {
	            	if(finishGame)
	            	{
	            		((AndroidGame)this.game).finish();
	            		return;
	            	}
	            	else
	            	{
	            		pause();
	            		game.setScreen(new MainMenuScreen(game));
	            		return;	
	            	}
	            }
            }
        }
	}

	/**
	 * True only when x < e.x < x+width-1 and y < e.y < y+height-1, so points on the edges miss.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height){
		if(e.x > x && e.y > y && e.x < x+width-1 && e.y < y+height-1)
			return true;
		else
			return false;
	}
}
