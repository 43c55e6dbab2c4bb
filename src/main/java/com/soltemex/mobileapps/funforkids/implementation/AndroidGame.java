/*
 * Runs a 640x480 game inside an Android activity and adds native overlays, ads and stored settings
 * around it. onCreate builds the frame buffer, render view, graphics, file, audio and input
 * objects, then the overlay grid, the buy-question panel and the banner ad. After that it starts
 * the polling thread and takes the first screen from the subclass. Activity lifecycle calls are
 * passed on to the current screen, the render view and the sound pool, and setScreen swaps
 * screens. Game code on other threads sets static flags, and the polling thread turns them into
 * handler messages that show toasts or change banner visibility on the UI thread.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltemex.mobileapps.funforkids.framework.Audio;
import com.soltemex.mobileapps.funforkids.framework.FileIO;
import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.vehicles.ImageAdapter;
import com.soltemex.mobileapps.funforkids.vehicles.LearnWithFunApplication;
import com.soltemex.mobileapps.funforkids.vehicles.R;
import com.soltemex.mobileapps.funforkids.vehicles.Thing;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Subclasses supply getStartScreen; the rest of the Game interface is implemented here over the
 * Android objects built in onCreate.
 */
public abstract class AndroidGame extends FragmentActivity implements Game {
    public AndroidRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    WakeLock wakeLock;
    public RelativeLayout relativeLayout;
    public LinearLayout buyNowQuestionLayout;
    public GridView listLayout;
    public FrameLayout frameLayout;
    public static Vibrator vibrator;
    /**
     * Desired banner state, read by the polling thread about every 150 ms; setting it does not
     * change the banner at once, only on the next poll.
     */
    public static boolean showAds = false;
    /**
     * One-shot toast requests set elsewhere and cleared by the polling thread once it handles
     * them. It handles at most one per pass, in declaration order.
     */
    public static boolean showToastBack = false;
    public static boolean showToastLocked = false;
    public static boolean showToastHomeLocked = false;
    public static boolean showToastNoPromotion = false;
    public static boolean showToastNotAvailableRightNow = false;
    public static boolean isPaidVersion = false;
    /**
     * Display density captured in onCreate, for example 2.0 on a screen with two pixels per
     * density-independent pixel.
     */
    static float scaleFactor;
    /**
     * Time the locked toast was last requested; the polling thread uses it to hold back repeats
     * for 5 seconds.
     */
    public static Date lastShowToastLockedTime = null;
    public InterstitialAd interstitial;
    public TextView questionText;
    ArrayList<Integer> soundIDList;
    /**
     * Held so the Runnable posted by bindList can read the latest list and listener when it runs
     * on the UI thread.
     */
    private ArrayList<Thing> mlist = null;
    private AdapterView.OnItemClickListener mOnItemClickListener = null;
    /**
     * Raw display size in pixels, read in onCreate and used by showBuyNowQuestion to choose
     * margins and text size.
     */
    public int device_width, device_height;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the UI
     * thread; this lets the polling thread change views and show toasts through it. The what codes
     * View.GONE and View.VISIBLE double as the visibility value passed to the banner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == View.GONE) {
                adView.setVisibility(msg.what);
            } else if (msg.what == View.VISIBLE) {
                adView.setVisibility(msg.what);
            } else if (msg.what == 7525) {
                // The coded messages pick their text by LearnWithFunApplication.language; any
                // language other than the four tested shows no toast.
                if (LearnWithFunApplication.language.equals("en")) {
                    doMenuToast("Button disabled.");
                } else if (LearnWithFunApplication.language.equals("es")) {
                    doMenuToast("Bot\u00c3\u00b3n deshabilitado.");
                } else if (LearnWithFunApplication.language.equals("fr")) {
                    doMenuToast("bouton d\u00c3\u00a9sactiv\u00c3\u00a9.");
                } else if (LearnWithFunApplication.language.equals("hi")) {
                    doMenuToast("\u00e0\u00a4\u00ac\u00e0\u00a4\u0178\u00e0\u00a4\u00a8 \u00e0\u00a4\u2026\u00e0\u00a4\u2022\u00e0\u00a5\ufffd\u00e0\u00a4\u00b7\u00e0\u00a4\u00ae.");
                }
            } else if (msg.what == 7526) {
                if (LearnWithFunApplication.language.equals("en")) {
                    doMenuToast("Child lock on! Tap lock button continue 3 times to unlock.");
                } else if (LearnWithFunApplication.language.equals("es")) {
                    doMenuToast("Bloqueo para ni\u00c3\u00b1os en! Pulse en Bloquear bot\u00c3\u00b3n continuar 3 veces para desbloquear.");
                } else if (LearnWithFunApplication.language.equals("fr")) {
                    doMenuToast("Verrouillage sur! Appuyez sur Verrouiller le bouton Continuer 3 fois \u00c3\u00a0 d\u00c3\u00a9bloquer.");
                } else if (LearnWithFunApplication.language.equals("hi")) {
                    doMenuToast("\u00e0\u00a4\u00aa\u00e0\u00a4\u00b0 \u00e0\u00a4\u0161\u00e0\u00a4\u00be\u00e0\u00a4\u2021\u00e0\u00a4\u00b2\u00e0\u00a5\ufffd\u00e0\u00a4\u00a1 \u00e0\u00a4\u00b2\u00e0\u00a5\u2030\u00e0\u00a4\u2022! \u00e0\u00a4\u00ac\u00e0\u00a4\u0178\u00e0\u00a4\u00a8 \u00e0\u00a4\u2026\u00e0\u00a4\u00a8\u00e0\u00a4\u00b2\u00e0\u00a5\u2030\u00e0\u00a4\u2022 \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00a8\u00e0\u00a5\u2021 \u00e0\u00a4\u2022\u00e0\u00a5\u2021 \u00e0\u00a4\u00b2\u00e0\u00a4\u00bf\u00e0\u00a4\ufffd 3 \u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\u00b0 \u00e0\u00a4\u0153\u00e0\u00a4\u00be\u00e0\u00a4\u00b0\u00e0\u00a5\u20ac \u00e0\u00a4\u00b2\u00e0\u00a5\u2030\u00e0\u00a4\u2022 \u00e0\u00a4\u00a0\u00e0\u00a5\u2039\u00e0\u00a4\u2022\u00e0\u00a4\u00b0.");
                }
            } else if (msg.what == 7527) {
                if (LearnWithFunApplication.language.equals("en")) {
                    doMenuToast("Child lock on! Press 3 times quickly for menu.");
                } else if (LearnWithFunApplication.language.equals("es")) {
                    doMenuToast("Bloqueo para ni\u00c3\u00b1os en! Presione 3 veces r\u00c3\u00a1pidamente para el men\u00c3\u00ba.");
                } else if (LearnWithFunApplication.language.equals("fr")) {
                    doMenuToast("Verrouillage enfant sur ! Appuyer 3 fois rapidement pour menu.");
                } else if (LearnWithFunApplication.language.equals("hi")) {
                    doMenuToast("\u00e0\u00a4\u0161\u00e0\u00a4\u00be\u00e0\u00a4\u2021\u00e0\u00a4\u00b2\u00e0\u00a5\ufffd\u00e0\u00a4\u00a1 \u00e0\u00a4\u00b2\u00e0\u00a5\u2030\u00e0\u00a4\u2022 \u00e0\u00a4\u00aa\u00e0\u00a4\u00b0! 3 \u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\u00b0 \u00e0\u00a4\u00a4\u00e0\u00a5\u2021\u00e0\u00a4\u0153\u00e0\u00a4\u00bc\u00e0\u00a5\u20ac \u00e0\u00a4\u00b8\u00e0\u00a5\u2021 \u00e0\u00a4\u00a6\u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\ufffd\u00e0\u00a4\ufffd \u00e0\u00a4\u2022\u00e0\u00a5\u2021 \u00e0\u00a4\u00b2\u00e0\u00a4\u00bf\u00e0\u00a4\ufffd \u00e0\u00a4\u00ae\u00e0\u00a5\u2021\u00e0\u00a4\u00a8\u00e0\u00a5\u201a.");
                }
            } else if (msg.what == 7528) {
                if (LearnWithFunApplication.language.equals("en")) {
                    doMenuToast("No promotion applications available yet.");
                } else if (LearnWithFunApplication.language.equals("es")) {
                    doMenuToast("No hay solicitudes de promoci\u00c3\u00b3n disponibles todavia.");
                } else if (LearnWithFunApplication.language.equals("fr")) {
                    doMenuToast("Aucune demande de promotion encore disponibles.");
                } else if (LearnWithFunApplication.language.equals("hi")) {
                    doMenuToast("\u00e0\u00a4\u2026\u00e0\u00a4\u00ad\u00e0\u00a5\u20ac \u00e0\u00a4\u00a4\u00e0\u00a4\u2022 \u00e0\u00a4\u2030\u00e0\u00a4\u00aa\u00e0\u00a4\u00b2\u00e0\u00a4\u00ac\u00e0\u00a5\ufffd\u00e0\u00a4\u00a7 \u00e0\u00a4\u00a8\u00e0\u00a4\u00b9\u00e0\u00a5\u20ac\u00e0\u00a4\u201a \u00e0\u00a4\u00aa\u00e0\u00a4\u00a6\u00e0\u00a5\u2039\u00e0\u00a4\u00a8\u00e0\u00a5\ufffd\u00e0\u00a4\u00a8\u00e0\u00a4\u00a4\u00e0\u00a4\u00bf \u00e0\u00a4\u2026\u00e0\u00a4\u00a8\u00e0\u00a5\ufffd\u00e0\u00a4\u00aa\u00e0\u00a5\ufffd\u00e0\u00a4\u00b0\u00e0\u00a4\u00af\u00e0\u00a5\u2039\u00e0\u00a4\u2014\u00e0\u00a5\u2039\u00e0\u00a4\u201a.");
                }
            } else if (msg.what == 7529) {
                if (LearnWithFunApplication.language.equals("en")) {
                    doMenuToast("Not available right now.");
                } else if (LearnWithFunApplication.language.equals("es")) {
                    doMenuToast("No disponible en estos momentos.");
                } else if (LearnWithFunApplication.language.equals("fr")) {
                    doMenuToast("Non disponible pour le moment.");
                } else if (LearnWithFunApplication.language.equals("hi")) {
                    doMenuToast("\u00e0\u00a4\u2026\u00e0\u00a4\u00ad\u00e0\u00a5\u20ac \u00e0\u00a4\u2030\u00e0\u00a4\u00aa\u00e0\u00a4\u00b2\u00e0\u00a4\u00ac\u00e0\u00a5\ufffd\u00e0\u00a4\u00a7 \u00e0\u00a4\u00a8\u00e0\u00a4\u00b9\u00e0\u00a5\u20ac\u00e0\u00a4\u201a.");
                }
            } else if (msg.what == 7530) {
                // The lock-on and lock-off messages have one text for every language.
                doMenuToast("Child lock on!");
            } else if (msg.what == 7531) {
                doMenuToast("Child lock off!");
            }
        }
    };

    /**
     * Order matters here: the title and fullscreen window features are requested before
     * setContentView, the frame layout gets its id before the banner rule refers to it, and the
     * screen is requested only after every subsystem it may use exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = ((WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // The deprecated getWidth and getHeight give the current display size in pixels, which
        // tracks orientation.
        device_width = display.getWidth();
        device_height = display.getHeight();
        Log.i("Device Width is:=", "" + device_width);
        Log.i("Device hieght is:=", "" + device_height);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Both branches request no title bar and fullscreen, so the result is the same on every
        // API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        } else {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The game draws into a fixed 640x480 ARGB_8888 bitmap, and the render view scales it to
        // the screen.
        int frameBufferWidth = 640;
        int frameBufferHeight = 480;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Config.ARGB_8888);

        // Touch scale from screen to frame buffer. On a 1280x720 display scaleX is 640/1280 = 0.5
        // and scaleY is 480/720 ≈ 0.667, so a touch at x = 1000 maps to buffer x = 500.
        float scaleX = (float) frameBufferWidth
                / getWindowManager().getDefaultDisplay().getWidth();
        float scaleY = (float) frameBufferHeight
                / getWindowManager().getDefaultDisplay().getHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        scaleFactor = metrics.density;
        // The shorter side in pixels picks the grid size below. For 1280x720, 720 > 700 gives 200
        // px columns and 70/140 margins. For 800x600, 600 falls in 500..700 and gives 150 px
        // columns. At 500 or less the layout values stay as they are.
        float smallestWidth = Math.min(widthPixels, heightPixels);
        rand = new Random();
        ctx = this;
        soundIDList = new ArrayList<Integer>();
        // The render view and the graphics object share the same frame buffer bitmap, so what
        // graphics draws is what the view shows.
        renderView = new AndroidRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, renderView, scaleX, scaleY);
        // The render view is added in code to the frame layout from R.layout.main, below the grid
        // and buy panel that are then brought to the front.
        setContentView(R.layout.main);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.frameLayout.addView(this.renderView,
                params);

        // An explicit id is needed so the banner's BELOW rule can point to the frame layout.
        frameLayout.setId(1);
        listLayout = (GridView) findViewById(R.id.listLayout);
        listLayout.bringToFront();
        ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) listLayout.getLayoutParams();

        if (smallestWidth > 500 && smallestWidth <= 700) {
            listLayout.setColumnWidth(150);
            mlp.setMargins(50, 100, 50, 100);

        } else if (smallestWidth > 700) {
            listLayout.setColumnWidth(200);
            mlp.setMargins(70, 140, 70, 140);

        }

        buyNowQuestionLayout = (LinearLayout) findViewById(R.id.buyQuestionLayout);
        buyNowQuestionLayout.bringToFront();
        questionText = (TextView) findViewById(R.id.buyQuestionLabel);
        String admobBannerId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(admobBannerId);
        // The banner sits top-left and is added to the root relative layout; it stays hidden until
        // the polling thread reads showAds as true.
        adViewRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adViewRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adViewRelativeLayoutParams.addRule(RelativeLayout.BELOW,
                frameLayout.getId());
        relativeLayout.addView(adView, adViewRelativeLayoutParams);
        this.vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness; it is acquired in onResume and
        // released in onPause.
        this.wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GameWakeLock");
        renderView.resetStartTime();
        // Starts the polling thread before getStartScreen runs, so flags set by the first screen
        // are picked up.
        startTriggerThread();
        this.appContext = getApplicationContext();
        // The analytics thread reads the static appContext, so appContext is assigned just before
        // it starts.
        startBackgroundThread();
        screen = getStartScreen();
        // Runs on each onCreate, so each creation of the activity counts as one use.
        askFeedback();
    }

    /**
     * Loads an interstitial and a banner, both tagged child-directed. initAds is not called from
     * onCreate, so ads load only when other code asks for them.
     */
    public void initAds() {
        loadInterstitialAds();

        ad = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(ad);
    }

    /**
     * Posted to the UI thread so it can be called from the game thread. A new interstitial is made
     * only when none exists or the current one is not loaded yet, so a loaded ad that was never
     * shown is kept.
     */
    public void loadInterstitialAds() {
        AndroidGame.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitial == null || !interstitial.isLoaded()) {
                    interstitial = new InterstitialAd(AndroidGame.this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                    interstitial.loadAd(adRequest);
                    // The listener shows the ad as soon as it loads, so a call to
                    // loadInterstitialAds leads straight to a full-screen ad once loading
                    // succeeds. Closing or failing to load does nothing more.
                    interstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                            showInterstitialAds();

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the interstitial only if it has finished loading; interstitial must already have been
     * created by loadInterstitialAds.
     */
    public void showInterstitialAds() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * While asking is enabled, each creation raises usage_count until it reaches 20. The next
     * creation shows the dialog and resets the count to 0, so the dialog comes on every 21st
     * creation. "Never" turns asking off for good, "No" only closes the dialog.
     */
    private void askFeedback() {
        if (getWhetherAskFeedback()) {
            if (this.getUsageCount() == 20) {
                this.resetUsageCount();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.give_feedback_message);
                builder.setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.setNeutralButton(R.string.never,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                setWhetherAskFeedback(false);
                                dialog.dismiss();
                            }
                        });

                builder.setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                                // Tries the store app's market URI first and falls back to the web
                                // store page when no activity handles it.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id="
                                                    + "com.soltemex.mobileapps.funforkids.vehicles")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + "com.soltemex.mobileapps.funforkids.vehicles")));
                                }
                            }
                        });
                builder.show();
            } else {
                this.increaseUsageCount();
            }
        }
    }

    /**
     * The child lock setting defaults to off when it has never been stored.
     */
    public boolean getChildLock() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        return preferences.getBoolean("child_lock", false);
    }

    /**
     * Flips the stored child lock, writes it with commit (synchronous), queues the matching on or
     * off toast and returns the new state.
     */
    public boolean toggleChildLock() {
        boolean isLocked = getChildLock();
        isLocked = isLocked ? false : true;
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        Editor editor = preferences.edit();
        editor.putBoolean("child_lock", isLocked).commit();

        if (isLocked) {
            this.handler.sendEmptyMessage(7530);
        } else {
            this.handler.sendEmptyMessage(7531);
        }
        return isLocked;
    }

    /**
     * Read-increment-write on usage_count, starting from 0 when the key is missing.
     */
    public void increaseUsageCount() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        int count = preferences.getInt("usage_count", 0);
        count++;
        Editor editor = preferences.edit();
        editor.putInt("usage_count", count).commit();
    }

    public int getUsageCount() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        return preferences.getInt("usage_count", 0);
    }


    public void resetUsageCount() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        Editor editor = preferences.edit();
        editor.putInt("usage_count", 0).commit();
    }

    /**
     * Feedback prompting defaults to on until the user picks "never".
     */
    public boolean getWhetherAskFeedback() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        return preferences.getBoolean("ask_feedback", true);
    }

    public void setWhetherAskFeedback(boolean val) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        Editor editor = preferences.edit();
        editor.putBoolean("ask_feedback", val).commit();
    }

    public ArrayList<Integer> getSoundIDList() {
        return this.soundIDList;
    }

    public Activity getInstance() {
        return ctx;
    }

    /**
     * Returns a value in the closed range [minimum, maximum]. For (1, 6), nextInt(6) gives 0..5,
     * and adding 1 gives 1..6. maximum must not be below minimum, or nextInt gets a non-positive
     * bound.
     */
    public int getRandomNumber(int minimum, int maximum) {
        return rand.nextInt((maximum - minimum) + 1) + minimum;
    }

    /**
     * Opens a chooser with a plain-text message recommending the app, a store link and a CC
     * address; the user picks the app that sends it.
     */
    public void shareViaMail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT,
                "I recommend you Android app Kids Vehicles by Alex Sample");
        intent.putExtra(
                Intent.EXTRA_TEXT,
                "Hi,\nI came across application called Kids Vehicle by Alex Sample. \n"
                        + "I found it interesting, \n"
                        + "Please follow this link to download this application from google play store.\n"
                        + "https://play.google.com/store/apps/details?id=com.soltemex.mobileapps.funforkids.vehicles\n" + "Thanks");

        intent.putExtra(
                Intent.EXTRA_CC,
                "alex.sample@mail.example");
        startActivity(Intent.createChooser(intent, "Share With"));
    }

    /**
     * Resumes in order: wake lock, then current screen, then render view, then the sounds that the
     * pool auto-paused.
     */
    @Override
    public void onResume() {
        super.onResume();


        wakeLock.acquire();
        screen.resume();
        renderView.resume();
        AndroidAudio.soundPool.autoResume();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Any exception from releasing the wake lock is ignored, so the pausing below still runs.
        try {
            wakeLock.release();
        } catch (Exception e) {
        }
        renderView.pause();
        screen.pause();
        AndroidAudio.soundPool.autoPause();
        // The current screen is disposed only when the activity is really finishing, not on a
        // plain pause such as going to the background.
        if (this.isFinishing()) {
            screen.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Input getInput() {
        return input;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    public Vibrator getVibrator() {
        return vibrator;
    }

    /**
     * Default swap: the outgoing screen is disposed.
     */
    public void setScreen(Screen screen) {
        setScreen(screen, true);
    }

    /**
     * Pauses the old screen, disposes it only if closeCurrentScreen is true, resumes the new one
     * and runs one update with zero delta before making it current. Passing false keeps the old
     * screen alive so a caller can hold it and switch back later.
     */
    public void setScreen(Screen newScreen, boolean closeCurrentScreen) {
        if (newScreen == null)
            throw new IllegalArgumentException("newScreen must not be null");

        this.screen.pause();
        if (closeCurrentScreen) {
            this.screen.dispose();
        }
        newScreen.resume();
        newScreen.update(0);
        this.screen = newScreen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public AndroidRenderView getRenderView() {
        return renderView;
    }

    /**
     * Converts with the system display density and truncates. At density 1.5, 10 dp gives 15 px
     * and 7 dp gives (int)10.5 = 10 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The inverse conversion, also truncated. At density 2.0, 25 px gives (int)12.5 = 12 dp.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The visibility change is posted to the UI thread, so game code can call this from any
     * thread. Hiding uses INVISIBLE, so the grid keeps its place in the layout.
     */
    public void showList(boolean isShow) {
        if (isShow) {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    listLayout.setVisibility(View.VISIBLE);

                }
            });
        } else {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    listLayout.setVisibility(View.INVISIBLE);

                }
            });
        }
    }

    /**
     * Shows or hides the buy-question panel on the UI thread; when showing, it sets the margins
     * and label size from the raw display size read in onCreate.
     */
    public void showBuyNowQuestion(boolean isShow) {
        if (isShow) {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    buyNowQuestionLayout.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) buyNowQuestionLayout.getLayoutParams();
                    // 640x480 or smaller on both sides gives the smallest setting. Note 640x400
                    // also lands here.
                    if (device_width <= 640 && device_height <= 480) {
                        mlp.setMargins(60, 0, 0, 30);
                        questionText.setTextSize(12);
                        Log.i("Device resolution :=", "640x480 or less");

                    } else if ((device_width >= 640) && (device_width < 900) && device_height == 480) {
                        mlp.setMargins(60, 0, 0, 45);
                        questionText.setTextSize(13);
                        Log.i("Device resolution :=", "800x480");

                    } else if (device_width == 1280 || device_height >= 800) {
                        mlp.setMargins(100, 0, 0, 75);
                        questionText.setTextSize(30);
                        Log.i("Device resolution :=", "1280x800");

                    } else {
                        mlp.setMargins(60, 0, 0, 30);
                        questionText.setTextSize(12);
                        Log.i("Device resolution :=", "default");
                    }
                    buyNowQuestionLayout.setLayoutParams(mlp);
                }
            });
        } else {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    buyNowQuestionLayout.setVisibility(View.INVISIBLE);

                }
            });
        }
    }

    /**
     * Binds a new list of things to the grid and makes it visible. The adapter and listener are
     * set on the UI thread from the fields written here.
     */
    public void bindList(ArrayList<Thing> list,
                         OnItemClickListener onItemClickListener) {
        mlist = list;
        mOnItemClickListener = onItemClickListener;

        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                listLayout.setVisibility(View.VISIBLE);
                listLayout.setAdapter(new ImageAdapter(AndroidGame.this, mlist));
                listLayout.setOnItemClickListener(mOnItemClickListener);

            }
        });

    }

    /**
     * Banner view, its layout rules and the last banner request, all set up in onCreate and
     * initAds.
     */
    private AdView adView;
    RelativeLayout.LayoutParams adViewRelativeLayoutParams;
    AdRequest ad;


    /**
     * Creates the analytics helper off the UI thread and logs the selected language once per
     * activity creation.
     */
    private void startBackgroundThread() {
        Thread t = new Thread() {
            @Override
            public void run() {
                LearnWithFunApplication.flurry = new FlurryHelper(AndroidGame.appContext);
                LearnWithFunApplication.flurry.sendLog("LanguageUsed", "Language", LearnWithFunApplication.language);
            }
        };
        t.start();

    }

    /**
     * Polls for the activity's life. On each pass it queues a banner visibility message 100 ms
     * ahead, sleeps about 150 ms, then handles at most one pending toast flag. So a banner change
     * takes effect within about a quarter second, and several flags set at once are served one per
     * pass.
     */
    private void startTriggerThread() {
        Thread t = new Thread() {
            @Override
            public void run() {
                while (!AndroidGame.this.isDestroyed()) {
                    // A visibility message is sent every pass even when showAds has not changed,
                    // so the banner keeps matching the flag.
                    if (showAds == false) {
                        AndroidGame.this.handler.sendEmptyMessageDelayed(View.GONE, 100);
                    } else {
                        AndroidGame.this.handler.sendEmptyMessageDelayed(View.VISIBLE, 100);
                    }

                    try {
                        Thread.sleep(150);
                    } catch (InterruptedException e) {
                    }

                    // When the lock flag is seen, its timestamp is refreshed whether or not the
                    // toast shows. So requests less than 5 seconds apart keep it hidden. For
                    // example, requests at 0 s, 3 s and 6 s show a toast only at 0 s.
                    if (showToastBack) {
                        AndroidGame.this.handler.sendEmptyMessage(7525);
                        showToastBack = false;


                    } else if (showToastLocked) {

                        // suppress the locked toast if it was shown less than 5 seconds ago
                        boolean show = true;
                        if (lastShowToastLockedTime != null) {
                            Date currentTime = new Date();
                            if ((currentTime.getTime() - lastShowToastLockedTime.getTime()) < 5000) {
                                show = false;
                            }
                        }

                        if (show) {
                            AndroidGame.this.handler.sendEmptyMessage(7526);
                        }
                        showToastLocked = false;
                        lastShowToastLockedTime = new Date();


                    } else if (showToastHomeLocked) {
                        showToastHomeLocked = false;
                    } else if (showToastNoPromotion) {

                        AndroidGame.this.handler.sendEmptyMessage(7528);
                        showToastNoPromotion = false;

                    } else if (showToastNotAvailableRightNow) {

                        AndroidGame.this.handler.sendEmptyMessage(7529);
                        showToastNotAvailableRightNow = false;
                    }
                }
            }
        };
        t.start();

    }


    public void doMenuToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity itself, set in onCreate and returned by getInstance.
     */
    Activity ctx;
    /**
     * Static so the background thread can reach the application context without holding a
     * reference to the activity object.
     */
    public static Context appContext;
    public Random rand;
}
