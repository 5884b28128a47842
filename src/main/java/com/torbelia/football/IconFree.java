/*
 * Shows a screen of reward buttons, the stored coin total, an ad banner and a click sound, and
 * returns to Principal on back. Each of the six buttons reads its own string flag from the default
 * shared preferences and does nothing more once that flag is "si". Otherwise it starts a view
 * intent and then writes "si". The Imagenes instance, SoundPool and AdView are created in onCreate
 * and released in onDestroy. A Facebook part keeps a SimpleFacebook instance refreshed in onResume
 * and fed by onActivityResult, logs in when needed and then opens an app request dialog; it also
 * builds a feed post and a listener that drive a progress dialog.
 */
package com.torbelia.football;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.torbelia.football.utils.Utils;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;

/**
 * Registers itself as the AdListener of the banner, so the five ad callbacks below receive its
 * events.
 */
public class IconFree extends Activity implements AdListener {

    /**
     * Fetched again in each onResume; onActivityResult and the login helpers use whatever instance
     * was set last.
     */
    private SimpleFacebook mSimpleFacebook;
    /**
     * Decodes the coin image and keeps weak references to it, so liberarMemoria can recycle it
     * when the screen is destroyed.
     */
    Imagenes i;
    ImageButton atras;
    TextView tcoin;
    /**
     * One button per reward link; each has its own preference flag key, named in its click
     * handler.
     */
    Button face,twi,flik,frat,finv,fwat;
    String[] arrayau;

    /**
     * Shared by onCreate, sound and onDestroy; soundID1 is only meaningful for this pool.
     */
    SoundPool spool;
    private int soundID1;
    Dialog  alertDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iconfree);

        Utils.updateLanguage(getApplicationContext(),"es");

        Utils.printHashKey(getApplicationContext());
        // The listener is set before loadAd, so the result of the first load already reaches the
        // callbacks below.
        adView=(AdView)findViewById(R.id.openGLAdViewi);
        adView.setAdListener(this);
        adView.loadAd(new AdRequest());

        // Up to ten sounds can play at once on the music stream, which is also the stream whose
        // volume sound() reads.
        spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        // SoundPool loads asynchronously; the id is stored now and used by sound() on every click.
        soundID1 = spool.load(this, R.raw.select, 1);
        i=new Imagenes();

        face= (Button)findViewById(R.id.bfface);
        twi= (Button)findViewById(R.id.bftwi);
        flik= (Button)findViewById(R.id.bflik);
        frat= (Button)findViewById(R.id.bfrat);
        finv= (Button)findViewById(R.id.bfinv);
        fwat= (Button)findViewById(R.id.bfwat);

        atras=(ImageButton)findViewById(R.id.batrasi);
        tcoin=(TextView)findViewById(R.id.textcoinni);
        ImageView img=(ImageView)findViewById(R.id.imonic);
        // The asset read is coins.jpg at the asset root. getAssetImage returns only a weak
        // reference, so it is dereferenced at once and the ImageView then holds the drawable
        // strongly.
        img.setImageDrawable(i.getAssetImage(getApplicationContext(), "coins").get());
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
        // The coin balance is only displayed here; a device that never saved "monedas" shows 0.
        int ac = pre.getInt("monedas", 0);
        tcoin.setText(String.valueOf(ac));

        // The first-run flag defaults to true when missing and is switched off on the first visit,
        // so later reads see false.
        boolean t=pre.getBoolean("1vezapp", true);
        if (t){
            // Reading through this activity and writing through getBaseContext reach the same
            // default preferences file, because that file is chosen per application package; the
            // click handlers below rely on the same fact.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("1vezapp", false);
            // commit writes synchronously, so the value is stored before onCreate continues.
            editor.commit();
        }

        // Same effect as onBackPressed: Principal is started and this activity is finished, so it
        // is not left underneath.
        atras.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();
                Intent i = new Intent(getBaseContext(), Principal.class);
                startActivity(i);
                finish();
            }
        });

        // Pattern shared by all six buttons. A stored "si" makes the click only play the sound.
        // Any other value, including a missing key read as "", opens the page and then records
        // "si", so this button will not open it again.
        face.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();

                SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(IconFree.this);
                String valor= Preferences.getString("fface", "");
                if (valor.equals("si")){
                }else {

                    // startActivity runs before the flag is written, so an exception thrown from
                    // it leaves the flag unset.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
                    startActivity(browserIntent);

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("fface", "si");
                    editor.commit();
                }

            }
        });

        twi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();

                SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(IconFree.this);
                String valor= Preferences.getString("ftwi", "");
                if (valor.equals("si")){
                }else {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio"));
                    startActivity(browserIntent);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("ftwi", "si");
                    editor.commit();
                }

            }
        });

        flik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();
                SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(IconFree.this);
                String valor= Preferences.getString("flik", "");
                if (valor.equals("si")){
                }else {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+Examplestudio"));
                    startActivity(browserIntent);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("flik", "si");
                    editor.commit();
                }

            }
        });

        frat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();
                SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(IconFree.this);
                String valor= Preferences.getString("frat", "");
                if (valor.equals("si")){
                }else {

                    // Tries the store app's market: scheme first. ActivityNotFoundException means
                    // no app handles that scheme, so the same package id is then opened as a web
                    // store address.
                    final String appPackageName = getPackageName(); // Obtenemos el nombre del paquete
                    try {
                        // Si Google Play está instalado
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri // Si no
                                .parse("http://play.google.com/store/apps/details?id="
                                        + appPackageName)));
                    }
                    // Reached after either branch, so the flag is set whichever way the listing
                    // was opened.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("frat", "si");
                    editor.commit();
                }

            }
        });

        finv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();
                SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(IconFree.this);
                String valor= Preferences.getString("finv", "");
                if (valor.equals("si")){
                }else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    startActivity(browserIntent);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("finv", "si");
                    editor.commit();
                }

            }
        });

        fwat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sound();
                SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(IconFree.this);
                String valor= Preferences.getString("fwat", "");
                if (valor.equals("si")){
                }else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/examplestudio"));
                    startActivity(browserIntent);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("fwat", "si");
                    editor.commit();
                }

            }
        });


    }

    /**
     * Default back navigation is replaced by an explicit start of Principal followed by finish,
     * matching the atras button.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getBaseContext(), Principal.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // super runs first; the bitmaps, the sound pool and the ad view are then released, and
        // none of them is used after this point.
        super.onDestroy();
        liberarMemoria();
        spool.release();
        adView.destroy();
    }

    /**
     * Delegates to Imagenes.recycleBitmaps, which recycles every bitmap that i still weakly
     * references and then empties its map.
     */
    public void liberarMemoria()
    {
        i.recycleBitmaps();

    }

    /**
     * Plays only when the "sonido" preference equals "si"; a missing key reads as "" and keeps the
     * click silent.
     */
    public void sound(){
        SharedPreferences Preferences=PreferenceManager.getDefaultSharedPreferences(this);
        String valor= Preferences.getString("sonido", "");
        if (valor.equals("si")){
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The cast makes this a float division: at volume 6 of a maximum 15 it gives 0.4,
            // where integer division would give 0. The same fraction is used for both channels.
            float streamVolumeCurrent = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Priority 1, loop 0 plays the clip once, and rate 1f keeps normal speed.
            spool.play(soundID1, streamVolumeCurrent, streamVolumeCurrent, 1, 0, 1f);
        }

    }



    // AdMob
    AdView adView;

    /**
     * All five AdListener callbacks only log under one tag and change no state.
     */
    @Override
    public void onReceiveAd(Ad arg0) {
        Log.d("Banners_class", "I received an ad");
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
        Log.d("Banners_class", "I failed to receive an ad");
    }

    @Override
    public void onPresentScreen(Ad arg0) {
        Log.d("Banners_class", "Presenting screen");
    }

    @Override
    public void onDismissScreen(Ad arg0) {
        Log.d("Banners_class", "Dismissing screen");
    }

    @Override
    public void onLeaveApplication(Ad arg0) {
        Log.d("Banners_class", "Leaving application");
    }


    // -------------- Facebook ------------



 private void publishFeedExample() {

        // The listener brackets a publish with the progress dialog: onThinking shows it and each
        // of the three outcomes hides it.
        onPublishListener = new SimpleFacebook.OnPublishListener() {

            @Override
            public void onFail(String reason) {
                hideDialog();
                Log.w("adivina", "Failed to publish");
            }

            @Override
            public void onException(Throwable throwable) {
                hideDialog();
                Log.e("adivina", "Bad thing happened", throwable);
            }

            @Override
            public void onThinking() {
                showDialog();
            }

            @Override
            public void onComplete(String postId) {
                hideDialog();
                toast("Published successfully.");
            }
        };

        // The built post is kept in the feed field next to onPublishListener; this method itself
        // sends nothing.
        feed = new Feed.Builder()
                .setMessage("Juegala...")
                .setName("Futbol PPTrivia")
                .setCaption("Futbol PPTrivia")
                .setDescription("La más completa y divertida Trivia de Fútbol en Google Play, con más de 500 preguntas actualizadas que incluyen fotografías de jugadores, managers, legendas y logos de clubes de las siguientes ligas: España, Alemania, Inglaterra, Italia, Argentina, Brasil, México y Estados Unidos.")
                .setPicture("https://lh4.googleusercontent.com/OHE4UhnqEcQ62Ar-QON34LnfVB_hVyTk3NcPqZEWEXUCTjGaiNi72uSoHiJeNIwezg=s190")
                .setLink("https://play.google.com/store/apps/details?id=com.torbelia.football")
                .build();



    }

    /**
     * Created by showDialog on each onThinking and hidden, not dismissed, by hideDialog.
     */
    private ProgressDialog mProgress;
    Feed feed;
    SimpleFacebook.OnPublishListener onPublishListener;
   /**
    * Hides the dialog made by the latest showDialog; showDialog must have run first, or mProgress
    * is still null.
    */
   private void hideDialog() {
        mProgress.hide();
    }

    private void showDialog() {
        // The final true makes the dialog indeterminate, since the publish reports no progress.
        mProgress = ProgressDialog.show(this, "Post To Wall", "Waiting for Facebook", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The instance is bound to this activity each time it resumes, before any login or request
        // code here can use it.
        mSimpleFacebook = SimpleFacebook.getInstance(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to SimpleFacebook before the default handling.
        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Login listener
    private SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener() {

        // Login failures and exceptions are only logged; the user sees a toast only when
        // permissions are refused.
        @Override
        public void onFail(String reason) {
            Log.w(TAG, "Failed to login");
        }

        @Override
        public void onException(Throwable throwable) {
            Log.e(TAG, "Bad thing happened", throwable);
        }

        @Override
        public void onThinking() {
        }

        // A successful login continues straight to the app request dialog, which needs the now
        // active session.
        @Override
        public void onLogin() {
             sendRequestDialog();
        }

        @Override
        public void onNotAcceptingPermissions() {
            toast("You didn't accept read permissions");
        }
    };

    // Logout listener
    private SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener() {

        // Logout outcomes are only logged, except a finished logout, which is announced with a
        // toast.
        @Override
        public void onFail(String reason) {
            Log.w(TAG, "Failed to login");
        }

        @Override
        public void onException(Throwable throwable) {
            Log.e(TAG, "Bad thing happened", throwable);
        }

        @Override
        public void onThinking() {
        }

        @Override
        public void onLogout() {
            toast("You are logged out");
        }
    };

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Both branches end at sendRequestDialog: directly when already logged in, or through
     * mOnLoginListener.onLogin after a login.
     */
    private void setUIState() {
        if (mSimpleFacebook.isLogin()) {
            sendRequestDialog();
        }
        else {
            loginExample();
        }
    }

    private void loginExample() {
        mSimpleFacebook.login(mOnLoginListener);
    }

    /**
     * The fully qualified class name serves as the log tag for the login and logout listeners.
     */
    protected static final String TAG = IconFree.class.getName();

    // facebook invitaciones
    private void sendRequestDialog() {
        // Bundle keys read by the requests dialog: the invitation text, frictionless set to "1",
        // and a JSON string carried along as data.
        Bundle params = new Bundle();
        params.putString("message", "Hola soy Marco te invito a jugar la aplicacion Futbol PPTrivia");
        params.putString("frictionless", "1");
        params.putString("data", "{\"badge_of_awesomeness\":\"1\",\"social_karma\":\"5\"}");

        // The builder takes Session.getActiveSession(), which is why setUIState routes through
        // login first when no session is open.
        WebDialog requestsDialog = (
                new WebDialog.RequestsDialogBuilder(this,
                        Session.getActiveSession(),
                        params))
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {

                    @Override
                    public void onComplete(Bundle values,
                                           FacebookException error) {

                        // A cancel exception is told apart from every other error, and every
                        // non-cancel error is shown as a network error.
                        if (error != null) {
                            if (error instanceof FacebookOperationCanceledException) {
                                Toast.makeText(IconFree.this.getApplicationContext(),
                                        "Request cancelled",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(IconFree.this.getApplicationContext(),
                                        "Network Error",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With no error, a missing "request" id means the dialog closed with
                            // nothing sent, so it is reported as a cancel too.
                            final String requestId = values.getString("request");

                            if (requestId != null) {
                                Toast.makeText(IconFree.this.getApplicationContext(),
                                        "Ok",
                                        Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(IconFree.this,
                                        "Request cancelled",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                })
                .build();
        // The dialog is shown right away; its outcome arrives later through the listener above.
        requestsDialog.show();
    }

}
