/*
 * Main menu screen: it loads a banner ad, prepares a click sound, shows a logo and seeds default
 * preferences on the first launch, then wires five buttons. Three buttons open other screens and
 * close this one, one opens a store page, and the invite button goes through a Facebook login
 * before showing a request dialog. The default shared preferences carry state to other screens,
 * and sound() reads the "sonido" flag written here. mSimpleFacebook is obtained in onResume and
 * used by the invite flow and by onActivityResult. onDestroy releases the sound pool, the images
 * and the ad view.
 */
package com.torbelia.football;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.ImageView;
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

public class Principal extends Activity implements AdListener{
	
	/**
	 * Log tag for the login and logout listener callbacks.
	 */
	protected static final String TAG = IconFree.class.getName();
	AdView adView;
	SoundPool spool;
	Button bbjugar, bbopciones, bbfreecoins,bbourapps,binvi;
	private int soundID1;
	Imagenes i;
	Feed feed;
	private ProgressDialog mProgress;
	SimpleFacebook.OnPublishListener onPublishListener;
	private SimpleFacebook mSimpleFacebook;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
   
    super.onCreate(savedInstanceState);
    setContentView(R.layout.principal);
    Utils.updateLanguage(this.getApplicationContext(), "es");
    Utils.printHashKey(getApplicationContext());
    
    adView = (AdView) this.findViewById(R.id.openGLAdView);
	// The listener is set before loadAd, so callbacks for this first request reach the banner
	// methods below.
	adView.setAdListener(this);
	adView.loadAd(new AdRequest());
    
    // Up to 10 streams may play at once on the music stream; the third argument is the sample-rate
    // converter quality.
    spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
    // load returns the sound id at once while decoding continues in the background; sound() plays
    // this id.
    soundID1 = spool.load(this, R.raw.select, 1); 
    i = new Imagenes();
    
    bbjugar = (Button) this.findViewById(R.id.bjugar);
    bbopciones = (Button) this.findViewById(R.id.bopciones);
    bbfreecoins = (Button) this.findViewById(R.id.bfreecoins);
    bbourapps =(Button) this.findViewById(R.id.bour);
    binvi = (Button) this.findViewById(R.id.binvif);
    
    ImageView img = (ImageView) findViewById(R.id.iprincipal);
	img.setImageDrawable(i.getAssetImage(getApplicationContext(), "logop").get());
	
	// A missing key reads as true, so only a fresh install enters the block, which then stores
	// false so later launches skip it. For example, a first run leaves "monedas" at 1000 and every
	// sound and vibration flag at "si".
	final boolean primeraVez = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("1vezapp", true);
	if(primeraVez) {
		
		SharedPreferences pre=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor=pre.edit();	
        editor.putBoolean("1vezapp",false);
        editor.putString("vibrar","si");
        editor.putString("sonido", "si");
        editor.putString("sonidop", "si");
        editor.putString("sonidog", "si");
        editor.putInt("monedas", 1000);
        // commit writes synchronously, so the defaults are stored before any button handler or
        // later screen reads them.
        editor.commit();
	}
    
    bbjugar.setOnClickListener(new View.OnClickListener() {
    	
        public void onClick(View v) {
        	// The button is disabled while the tap is handled, which blocks a second tap from
        	// starting the screen twice. It is enabled again once startActivity and finish have
        	// returned.
        	bbjugar.setEnabled(false);
        	sound();
        	Intent i = new Intent(getBaseContext(), Niveles.class);
        	startActivity(i);
        	// finish() removes the menu from the back stack, so leaving the next screen does not
        	// return here.
        	finish();
        	bbjugar.setEnabled(true);
        }
      }); 
    
    bbopciones.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	bbopciones.setEnabled(false);
        	sound();
        	Intent i = new Intent(getBaseContext(), Opciones.class);
        	startActivity(i);
        	finish();
        	bbopciones.setEnabled(true);
        }
      }); 
    
    bbfreecoins.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	bbfreecoins.setEnabled(false);
        	sound();
        	Intent i = new Intent(getBaseContext(), IconFree.class);
        	startActivity(i);
        	finish();
        	bbfreecoins.setEnabled(true);
        }
      });

    bbourapps.setOnClickListener(new View.OnClickListener() { 
    	@Override 
    	public void onClick(View v) { 
    		bbourapps.setEnabled(false);
    		sound();
    		// ACTION_VIEW lets the system pick a browser or store app; the menu is not finished
    		// here, so it stays underneath.
    		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
   			startActivity(browserIntent); 
    		 bbourapps.setEnabled(true); } });
    
    binvi.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			binvi.setEnabled(false);
			sound();
			// setUIState depends on mSimpleFacebook, which is only assigned in onResume.
			setUIState();
			binvi.setEnabled(true);
		}
	});
  }
	
	@Override
	public void onBackPressed(){
    finish();
    
  }
	
	// sonido al presionar boton
	public void sound(){
		// The default "" means a missing key counts as sound off; only the exact string "si" plays
		// the click.
		if(PreferenceManager.getDefaultSharedPreferences(this).getString("sonido", "").equals("si")){	
			AudioManager mgr = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			// The cast is applied before the division, so it is done in floating point rather than
			// truncated to 0. For example, a current volume of 6 with a maximum of 15 gives 0.4.
			float streamVolumeCurrent = (float) mgr.getStreamVolume(AudioManager.STREAM_MUSIC) / mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// The same ratio sets the left and right volume, with priority 1, loop 0 (play once)
			// and rate 1f (normal speed).
			spool.play(soundID1, streamVolumeCurrent, streamVolumeCurrent, 1, 0, 1f);
		}
	}  
	

	@Override
	protected void onDestroy() {
	      super.onDestroy();
	      // super.onDestroy runs first, and then the bitmaps, the sound pool and the ad view are
	      // released in turn.
	      liberarMemoria();
	      spool.release();
	      adView.destroy();
	      
	}
	public void liberarMemoria(){	
		i.recycleBitmaps();
	}
	
		
		
	///Banner ad

	 @Override
	    public void onReceiveAd(Ad ad) {
	        Log.d("Banners_class", "I received an ad");

	    }

	    @Override
	    public void onFailedToReceiveAd(Ad ad, com.google.ads.AdRequest.ErrorCode errorCode) {
	        Log.d("Banners_class", "I failed to receive an ad");
	    }

	    @Override
	    public void onPresentScreen(Ad ad) {
	        Log.d("Banners_class", "Presenting screen");
	    }

	    @Override
	    public void onDismissScreen(Ad ad) {
	        Log.d("Banners_class", "Dismissing screen");
	    }

	    @Override
	    public void onLeaveApplication(Ad ad) {
	        Log.d("Banners_class", "Leaving application");
	    }
	    
	    
	    
	    /**
	     * Stores a publish listener and a built Feed in fields; nothing in this method posts the
	     * feed.
	     */
	    private void publishFeedExample() {

	        
	        // set listener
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
	            
	            // onThinking creates mProgress through showDialog, and the later onFail,
	            // onException or onComplete hide that same dialog.
	            @Override
	            public void onThinking() {
	                // show progress bar or something to the user while publishing
	                showDialog();
	            }
	            
	            @Override
	            public void onComplete(String postId) {
	                 hideDialog();
	                 toast("Published successfully.");
	            }
	        };

	        // build the story
	        feed = new Feed.Builder()
	            .setMessage("Juegala...")
	            .setName("Futbol PPTrivia")
	            .setCaption("Futbol PPTrivia")
	            .setDescription("La más completa y divertida Trivia de Fútbol en Google Play, con más de 500 preguntas actualizadas que incluyen fotografías de jugadores, managers, legendas y logos de clubes de las siguientes ligas: España, Alemania, Inglaterra, Italia, Argentina, Brasil, México y Estados Unidos.")
	            .setPicture("https://lh4.googleusercontent.com/OHE4UhnqEcQ62Ar-QON34LnfVB_hVyTk3NcPqZEWEXUCTjGaiNi72uSoHiJeNIwezg=s190")
	            .setLink("https://play.google.com/store/apps/details?id=com.example.football")
	            .build();
	    }
	    
	    private void hideDialog() {
	        mProgress.hide();
	    }

	    private void showDialog() {
	        // The dialog is indeterminate, and it is kept in mProgress so hideDialog can reach it.
	        mProgress = ProgressDialog.show(this, "Post To Wall", "Waiting for Facebook", true);
	    }

	    
	    @Override
	    protected void onResume() {
	        super.onResume();
	        // A fresh instance is fetched on every resume, so it is bound to this activity each
	        // time the screen comes back.
	        mSimpleFacebook = SimpleFacebook.getInstance(this);
	    }

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // The result goes to SimpleFacebook first, so a login started by loginExample can
	        // finish and fire mOnLoginListener.
	        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	    
	    private void toast(String message) {
	        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	    }
	    
	    // logged in users get the invite dialog, the others are asked to log in first
	    private void setUIState() {
	        if (mSimpleFacebook.isLogin()) {
	        	sendRequestDialog();
	        }
	        else {
	            loginExample();
	        }
	    }
	    
	    private void loginExample() {
	        // When the login succeeds, onLogin calls sendRequestDialog, so the invite continues
	        // without a second tap.
	        mSimpleFacebook.login(mOnLoginListener);
	    }

	 // set login listener
	    private SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener() {
	        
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
	        public void onLogin() {
	        	// Same invite dialog that setUIState opens for a user who is already logged in.
	        	sendRequestDialog();
	        }

				@Override
				public void onNotAcceptingPermissions() {
					// Login did not fail outright, but read permissions were refused, so no invite
					// dialog is shown.
					toast("You didn't accept read permissions");

				}
	    };
	    /**
	     * Logout callbacks only log or show a toast; nothing in this class passes this listener to
	     * a logout call.
	     */
	    private SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener() {
	        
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
	    
	    

	 // Example request dialog
	    @SuppressWarnings({ "deprecation"})
		private void sendRequestDialog() {
	        WebDialog dialogRequest;

        	// Request parameters for the Facebook request dialog: a message, "frictionless" set to
        	// "1", and a JSON string under "data".
        	Bundle params = new Bundle();
		    params.putString("message", "Hola soy Tomas te invito a jugar la aplicacion Futbol PPTrivia");
		    params.putString("frictionless", "1");
		    params.putString("data", "{\"badge_of_awesomeness\":\"1\",\"social_karma\":\"5\"}");

	          // The dialog uses the Facebook Session that is active at this moment, so it depends
	          // on the login that came before.
	          dialogRequest = new WebDialog.RequestsDialogBuilder(this,Session.getActiveSession(),params).setOnCompleteListener(new WebDialog.OnCompleteListener() {
				@Override
				public void onComplete(Bundle values, FacebookException error) {
					
					// There are four outcomes. A cancel exception or any other error shows
					// "Request cancelled" or "Network Error". A success with a "request" id shows
					// "Ok", and a success without one is treated as a cancel.
					if (error != null) { 
                        if (error instanceof FacebookOperationCanceledException) {
                        	Toast.makeText(getApplicationContext(), "Request cancelled", Toast.LENGTH_SHORT).show();
                        } else { Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                        }
                    } else { 
			            final String requestId = values.getString("request");
			            
                        // No error and no request id means the user closed the dialog without
                        // sending, so it reports a cancel.
                        if (requestId != null) {
                            Toast.makeText(getApplicationContext(),"Ok", Toast.LENGTH_SHORT).show();
                        } else { 
                            Toast.makeText(Principal.this,"Request cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
					
					
				}
	        
	        }).build();

	        // build() only creates the dialog, and show() displays it on this activity.
	        dialogRequest.show();
	    }

}
