/*
 * Shows the upgrade screen: a multiplication question in an Android layout over the game surface,
 * with a drawn background, title, language-specific text, and Buy Now and close buttons. The
 * constructor picks two numbers from 1 to 10, stores their product and posts the spelled-out
 * question to the UI thread, while present lazily loads and draws the images each frame. In
 * update, a Buy Now tap parses the typed answer and shows a rate-limited toast when it is wrong. A
 * correct answer leads to a Google Play services check, and only then to the main menu and the
 * purchase. dispose hides the question layout again.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.app.Dialog;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class NagScreen  extends Screen 
{
	Paint p= null;
	Graphics g;
	
	/**
	 * Each image stays null until the first present call loads it, then the same pixmap is drawn
	 * every frame.
	 */
	Pixmap imgBackground = null;
	Pixmap imgBuyProTitle = null;
	Pixmap imgNagScreenCloseBtn = null;
	Pixmap imgBuyNowButton = null;
	Pixmap imgBuyScreenText = null;

    //question
    TextView questionText;
    EditText answerText;
    /**
     * Product of the two question numbers, so always between 1 and 100; compared with the typed
     * answer on a Buy Now tap.
     */
    int correctNumber=0;
    
    /**
     * Time the last wrong-answer toast was shown, null until the first one; it is read and written
     * only inside runnables posted to the UI thread.
     */
    Date lastShowWrongAnswerMessage = null;

	public NagScreen(Game game)
	{	
		super(game);	
		
		// Turns off the shared ad flag while this screen is shown.
		AndroidGame.showAds = false;
		
		p = new Paint();	
		
		// Restarts the render view's timer and records its delta time as the main menu's start
		// time.
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		
		//question
        ((AndroidGame) game).showList(false);
        ((AndroidGame) game).showBuyNowQuestion(true);
        // Looks up the label and input inside the question layout that was just made visible.
        questionText = (TextView)((AndroidGame) game).buyNowQuestionLayout.findViewById(R.id.buyQuestionLabel);
        answerText = (EditText)((AndroidGame) game).buyNowQuestionLayout.findViewById(R.id.buyAnswerText);
        final int num1 = this.getRandomNumber(10);
        final int num2 = this.getRandomNumber(10);
        // Example: num1 4 and num2 7 give correctNumber 28.
        correctNumber = num1 * num2;
        ((AndroidGame) game).runOnUiThread(new Runnable()
        {
            @Override
            public void run() 
            {
            	// Runs on the UI thread, where Android views must be changed; hi reuses the
            	// English words and sentence, and any other language leaves the label's text as it
            	// was.
            	if(LearnWithFunApplication.language.equals("en"))
            	{
            		String num1Text = NagScreen.this.getNumberText_en(num1);
            		String num2Text = NagScreen.this.getNumberText_en(num2);
            		NagScreen.this.questionText.setText(String.format("What is %s multiplied by %s?", num1Text, num2Text));
            	}
            	else if(LearnWithFunApplication.language.equals("es"))
            	{
            		String num1Text = NagScreen.this.getNumberText_es(num1);
            		String num2Text = NagScreen.this.getNumberText_es(num2);
            		NagScreen.this.questionText.setText(String.format("¿Qué es %s multiplicados por %s?", num1Text, num2Text));
            	}
            	else if(LearnWithFunApplication.language.equals("fr"))
            	{
            		String num1Text = NagScreen.this.getNumberText_fr(num1);
            		String num2Text = NagScreen.this.getNumberText_fr(num2);
            		NagScreen.this.questionText.setText(String.format("quelle est %s multipliées par %s?", num1Text, num2Text));
            	}
            	else if(LearnWithFunApplication.language.equals("hi"))
            	{
            		String num1Text = NagScreen.this.getNumberText_en(num1);
            		String num2Text = NagScreen.this.getNumberText_en(num2);
            		NagScreen.this.questionText.setText(String.format("What is %s multiplied by %s?", num1Text, num2Text));
            	}
            	
            	// Empties the answer field so each new question starts blank.
            	NagScreen.this.answerText.setText("");
            }
        });
	}

    /**
     * Returns a value from 1 to max inclusive, because nextInt(max) yields 0 to max-1; a max of 0
     * or less makes nextInt throw.
     */
    private int getRandomNumber(int max) 
    {
        Random r = new Random();
        return r.nextInt(max) + 1;
    }

    /**
     * Spells 1 to 10 in English; any other number gives the empty string.
     */
    private String getNumberText_en(int num)
    {
    	String s = "";
    	switch(num)
    	{
	    	case 1:
	    		s = "one";
	    		break;
	    	case 2:
	    		s = "two";
	    		break;
	    	case 3:
	    		s = "three";
	    		break;
	    	case 4:
	    		s = "four";
	    		break;
	    	case 5:
	    		s = "five";
	    		break;
	    	case 6:
	    		s = "six";
	    		break;
	    	case 7:
	    		s = "seven";
	    		break;
	    	case 8:
	    		s = "eight";
	    		break;
	    	case 9:
	    		s = "nine";
	    		break;
	    	case 10:
	    		s = "ten";
	    		break;
    	}
    	
    	return s;
    }
    
    /**
     * Spanish counterpart of getNumberText_en, with the same 1 to 10 range and empty result
     * outside it.
     */
    private String getNumberText_es(int num)
    {
    	String s = "";
    	switch(num)
    	{
	    	case 1:
	    		s = "uno";
	    		break;
	    	case 2:
	    		s = "dos";
	    		break;
	    	case 3:
	    		s = "tres";
	    		break;
	    	case 4:
	    		s = "cuatro";
	    		break;
	    	case 5:
	    		s = "cinco";
	    		break;
	    	case 6:
	    		s = "seis";
	    		break;
	    	case 7:
	    		s = "siete";
	    		break;
	    	case 8:
	    		s = "ocho";
	    		break;
	    	case 9:
	    		s = "nueve";
	    		break;
	    	case 10:
	    		s = "diez";
	    		break;
    	}
    	
    	return s;
    }
    
    /**
     * French counterpart of getNumberText_en, with the same 1 to 10 range and empty result outside
     * it.
     */
    private String getNumberText_fr(int num)
    {
    	String s = "";
    	switch(num)
    	{
	    	case 1:
	    		s = "un";
	    		break;
	    	case 2:
	    		s = "deux";
	    		break;
	    	case 3:
	    		s = "trois";
	    		break;
	    	case 4:
	    		s = "quatre";
	    		break;
	    	case 5:
	    		s = "cinq";
	    		break;
	    	case 6:
	    		s = "six";
	    		break;
	    	case 7:
	    		s = "sept";
	    		break;
	    	case 8:
	    		s = "huit";
	    		break;
	    	case 9:
	    		s = "neuf";
	    		break;
	    	case 10:
	    		s = "dix";
	    		break;
    	}
    	
    	return s;
    }
    
	/**
	 * Hides the question layout the constructor made visible, so it does not remain after this
	 * screen is replaced.
	 */
	@Override
	public void dispose() 
	{
		((AndroidGame) game).showBuyNowQuestion(false);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void present(float deltaTime) 
	{
		g = game.getGraphics();

		String lang =  LearnWithFunApplication.language;
		
		//Background
		if(imgBackground == null)
			imgBackground = g.newPixmap("BuyPro_Bg.jpg", Graphics.PixmapFormat.ARGB8888);
		g.drawPixmap(imgBackground, 0, 0);

		//Buy Pro Title
		if(imgBuyProTitle == null)
			imgBuyProTitle = g.newPixmap("BuyPro_Title.png", Graphics.PixmapFormat.ARGB8888);
		g.drawPixmap(imgBuyProTitle, 33, 25);

		//close button
		if(imgNagScreenCloseBtn == null)
			imgNagScreenCloseBtn =  g.newPixmap("nagscreenclose_btn.png", Graphics.PixmapFormat.ARGB8888);
		g.drawPixmap(imgNagScreenCloseBtn, 570, 5);
		
		//Buy Screen text image
		if(imgBuyScreenText==null)
		{
			// Only en, es and fr have their own text image; every other language, including hi,
			// gets the English one. The choice is made once, so a language change while this
			// screen is open does not swap the image.
			if(lang.equals("en") || lang.equals("es") || lang.equals("fr"))
				imgBuyScreenText =  g.newPixmap(String.format("BuyProText_%s.png", lang), Graphics.PixmapFormat.ARGB8888);
			else
				imgBuyScreenText =  g.newPixmap("BuyProText_en.png", Graphics.PixmapFormat.ARGB8888);
		}
		g.drawPixmap(imgBuyScreenText, 0, 0);
		
		//Buy Now button
		if(imgBuyNowButton==null)
		{
			// Same language rule as the text image: en, es and fr have their own button,
			// everything else falls back to English.
			if(lang.equals("en") || lang.equals("es") || lang.equals("fr"))
				imgBuyNowButton =  g.newPixmap(String.format("nagscreenbuynow_btn_%s.png", lang), Graphics.PixmapFormat.ARGB8888);
			else
				imgBuyNowButton =  g.newPixmap("nagscreenbuynow_btn_en.png", Graphics.PixmapFormat.ARGB8888);
		}
        g.drawPixmap(imgBuyNowButton, 460, 340);		
	}

	@Override
	public void resume() 
	{
	}

	@Override
	public void update(float deltaTime) 
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		
		// Key events are handled before touches: back down ends this update with no effect, back
		// up returns to the main menu, and menu down only stops scanning keys so taps are still
		// processed.
		int len = keyEvents.size();
        for(int i = 0; i < len; i++)
        {
        	Input.KeyEvent keyEvent = keyEvents.get(i);
        	if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_DOWN)
        	{	 
        		return;
        	}
        	else if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.type == Input.KeyEvent.KEY_UP)
        	{
        		game.setScreen(new MainMenuScreen(game));
        		return;
        	}
        	else if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU && keyEvent.type == Input.KeyEvent.KEY_DOWN)
        	{
        		break;
        	}
        }
        
        // The size is read on every pass and get is guarded, so an element that cannot be fetched
        // is skipped as null instead of ending the update.
        for(int i = 0; i< touchEvents.size(); i++)
        {
        	Input.TouchEvent e = null;
        	try        	
        	{
				e = touchEvents.get(i);
			} 
        	catch (Exception e1) 
			{
				e = null;
			}
        	
        	if(e!=null)
        	{        	
	        	// Down events only give a 10 ms vibration when enabled; every other event type is
	        	// tested against the buttons.
	        	if(e.type==Input.TouchEvent.TOUCH_DOWN)        	
	        	{
	        		if(LearnWithFunApplication.vibratorOn)
	        			game.getVibrator().vibrate(10);
	        	}
	        	else
	        	{
	        		// Buy Now hit area: with the strict bounds test, x must be 461 to 562 and y
	        		// 341 to 450.
	        		if(touchEventInBoundsRect(e, 460,  340, 104 , 112))
	        		{
	        			//Buy Now button
	        			//check answer
	        			int answerNumber = 0;
	        			try
	        			{
	        				answerNumber = Integer.parseInt(answerText.getText().toString());
	        			}
	        			catch(NumberFormatException ex)
	        			{
	        				
	        			}
	        			
	        			// A blank or non-numeric answer leaves answerNumber at 0, which can never
	        			// match because correctNumber is at least 1.
	        			if(answerNumber != correctNumber)
	        			{
	        				//wrong answer
	        				//alert
	        				//give only one message per 2 seconds
	        				game.getInstance().runOnUiThread(new Runnable()
	        				{
	        	    			@Override
	        	    			public void run() 
	        					{
	        						// At most one toast per 2000 ms: taps at 0 ms and 1500 ms give
	        						// one toast, and a tap at 2500 ms gives a second.
	        						boolean showMessage = true;
	        						if(lastShowWrongAnswerMessage!=null)
	        						{
	        	    					Date now = new Date();
		        						long milliSeconds = now.getTime() - lastShowWrongAnswerMessage.getTime();        						
		        						if(milliSeconds < 2000)
		        							showMessage = false;
	        						}
	        						
	        						if(showMessage)
	        						{
	        							Toast.makeText(game.getInstance(), "Wrong answer. Please try again!", Toast.LENGTH_SHORT).show();
		        						lastShowWrongAnswerMessage = new Date();
	        						}
	        					}
	        				});
	        				
	        				// Stops here, so a wrong answer never reaches the services check or
	        				// the purchase.
	        				return;
	        			}
	        			
	        			// in app products need Google Play services
	        			final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(game.getInstance().getApplicationContext());

	        			// Without Google Play services the purchase is not started; the library's
	        			// error dialog for the returned status is shown on the UI thread and the
	        			// screen stays open.
	        			if(status != ConnectionResult.SUCCESS) 
	        			{
	        				game.getInstance().runOnUiThread(new Runnable() 
	        				{
	        	    			@Override
	        	    			public void run() 
	        					{
	        						Dialog error = GooglePlayServicesUtil.getErrorDialog(status, game.getInstance(), 0);
	        						error.show();
	        		                
	        		            }
	        				});
	        			
	        				return;
	        			}		

	        			// Switches to the main menu first, then asks the game to start the
	        			// purchase.
	        			game.setScreen(new MainMenuScreen(game));
	    		 		((LearnWithFunGame) this.game).purchaseProduct();
	    		 		return;
	        		}
	        		else if(touchEventInBoundsRect(e, 565, 0, 75 , 70))
	        		{
	    				//close button
	    				game.setScreen(new MainMenuScreen(game));
	    				return;
	        		}
	        	}
        	}
        }
	}

	/**
	 * A point hits only when x < e.x < x+width-1 and y < e.y < y+height-1, so edges do not count.
	 * Example: the close box (565, 0, 75, 70) accepts x 566 to 638 and y 1 to 68.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height)
	{
		if(e.x > x && e.y > y && e.x < x+width-1 && e.y < y+height-1)
			return true;
		else
			return false;
	}
}
