/*
 * An activity where the player names the footballer or club in a photo loaded from the app's
 * assets, earning coins, buying hints and solved answers, moving between the photos of a level,
 * sharing to Facebook and now and then seeing an interstitial ad. The launching intent supplies
 * the photo, hint key, answer, list position, level and image number. onCreate loads the level's
 * list through llenar, builds autocomplete suggestions from every answer in it, and calls
 * rescatogano, which opens the answered dialog if the photo is already solved. Progress lives in
 * the default SharedPreferences: per-photo state under "estado"+nivel+imagen, the coin balance
 * under "monedas" and the level's solved count under "porcenjate"+nivel, which is mirrored in the
 * application's contador. siguiente and anterior move the list position and the image number
 * together, so both must stay in step.
 */
package com.torbelia.football;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;
import com.torbelia.datas.Constants;
import com.torbelia.datas.ImagenData;
import com.torbelia.football.utils.Utils;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Also receives ad events for its interstitial. The TextWatcher methods below are empty.
 */
public class AdivinaFoto extends Activity implements TextWatcher, AdListener{
	protected static final String TAG = AdivinaFoto.class.getName();
	/**
	 * Photos of the current level in list order. posicion and pos index into it, and llenar
	 * replaces the whole list.
	 */
	ArrayList<ImagenData> listado;
	ImageButton atras;
	MyApp miApp;
	ImageView foto;
	Button bf;
	Button bh;
	Button bs;
	Button bokey;
	Button bante;
	Button bsigui;
	AutoCompleteTextView rimagen;
	TextView trec;
	TextView tpist;
	/**
	 * Panel that slides up with the answer text after a correct guess or a paid solve.
	 */
	private View hiddenPanel;
	/**
	 * Answered-photo dialog, built once in onCreate and filled by DialogoRespondida. siguiente and
	 * anterior dismiss it before loading another photo.
	 */
	Dialog alertDialog;
	Imagenes imagenes;
	/**
	 * Asset name of the photo on screen. It is also used to build the shared picture address in
	 * publishFeedDialog.
	 */
	String fotoi="";
	/**
	 * Name of a string resource, not the hint text itself. DialogoHint resolves it with
	 * getIdentifier.
	 */
	String hint="";
	String respuesta="";
	String nivel="";
	String correcto="";
	/**
	 * Image number kept as a string. siguiente and anterior run Integer.parseInt on it, so it must
	 * be numeric.
	 */
	String imagen="";
	/**
	 * List index kept as a string. It is parsed by llenar, siguiente and anterior.
	 */
	String posicion="";
	/**
	 * Working coin balance shown in tpist. The OK handler reloads it from preferences before
	 * adding a reward.
	 */
	int aciertos=0;
	int pos=0;
	/**
	 * Coin balance read once in onCreate. siguiente and anterior copy it back into aciertos, and
	 * nothing updates it afterwards.
	 */
	int ac=0;
	/**
	 * Ad counter that gains 50 per correct guess and is saved under "intert". When it equals
	 * exactly 200 it goes back to 0 and an interstitial is requested. From 0 that happens on the
	 * fourth correct guess: 50, 100, 150, 200.
	 */
	int cin=0;
	/**
	 * One pool per effect: select, correct and wrong, played by sound, soundgano and soundperdio.
	 */
	SoundPool spool,spool2,spool3;
	private int soundID1,soundID2,soundID3;
	String[] arrayau;
	private InterstitialAd interstitial;
	 // Facebook
    boolean pendingPublishReauthorization = false;  
    /**
     * Must see every lifecycle callback of the Facebook session. onCreate, onResume, onPause,
     * onSaveInstanceState, onActivityResult and onDestroy all forward to it.
     */
    private UiLifecycleHelper uiHelper;
    /**
     * Set in onResume, so it is null until the first resume. setUIState and onActivityResult
     * depend on it.
     */
    private SimpleFacebook mSimpleFacebook;
    private ProgressDialog mProgress;
    Feed feed;
    
    SimpleFacebook.OnPublishListener onPublishListener;
    /**
     * Wires views, sounds, preferences and listeners. llenar must run before llenarauto, because
     * the suggestions are read from listado.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adivinafoto);
		imagenes=new Imagenes();
		listado=new ArrayList<ImagenData>();
		// The activity is the listener, so onReceiveAd can show the interstitial as soon as a
		// request in the OK handler loads.
		this.interstitial = new InterstitialAd(this, Constants.getAdmobId(this));
		interstitial.setAdListener(this);
		uiHelper = new UiLifecycleHelper(this, statusCallback);
		uiHelper.onCreate(savedInstanceState);
		Utils.updateLanguage(getApplicationContext(), "es");
		Utils.printHashKey(getApplicationContext());
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Restores the ad counter that onPause and onBackPressed saved.
		cin =p.getInt("intert",0);
		alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.custom_dialog_respondida);
		// Not cancelable, so only its own buttons close it.
		alertDialog.setCancelable(false);
		// Each pool allows up to 10 streams on the music stream. A load returns an ID that play
		// needs later.
		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundID1 = spool.load(this, R.raw.select, 1);
		spool2 = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundID2 = spool2.load(this, R.raw.correct, 1);
		spool3 = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundID3 = spool3.load(this, R.raw.wrong, 1);
		hiddenPanel=findViewById(R.id.hidden_panel);
		trec=(TextView) findViewById(R.id.textrco);
		tpist=(TextView) findViewById(R.id.textcoinna);
		foto=(ImageView) findViewById(R.id.aimg);
		rimagen=(AutoCompleteTextView) findViewById(R.id.eresp);
		atras=(ImageButton) findViewById(R.id.bbuttonna);
		bf=(Button) findViewById(R.id.bface);
		bh=(Button) findViewById(R.id.bhint);
		bs=(Button) findViewById(R.id.bsolve);
		bokey=(Button) findViewById(R.id.bok);
		bante=(Button) findViewById(R.id.bant);
		bsigui=(Button) findViewById(R.id.bsi);
		ImageView img=(ImageView) findViewById(R.id.imona);
		img.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "coins").get());
		// A missing balance counts as 0 coins.
		ac=PreferenceManager.getDefaultSharedPreferences(this).getInt("monedas",0);
		tpist.setText(String.valueOf(ac));
		aciertos=ac;
		miApp = (MyApp) getApplication();
		Bundle extras = getIntent().getExtras();
		// Without extras every field stays empty. llenar then parses posicion, so the launching
		// screen must supply a numeric position.
		if(extras != null) {
	    	fotoi =extras.getString("foto");
	    	hint =extras.getString("npalabras");
	    	respuesta =extras.getString("respuesta");
	    	posicion = extras.getString("posicion");
	    	nivel = extras.getString("nivel");
	    	imagen = extras.getString("imagen");
	    	aciertos=ac;
	        foto.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), fotoi).get());
	        // Runs after nivel and imagen are set, because it reads the state key built from them.
	        rescatogano();
		}
	    llenar();
	    llenarauto();
	    // A plain ArrayAdapter, so the dropdown narrows to answers that match the typed text.
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, arrayau);
	    rimagen.setAdapter(adapter);
		// Previous photo: hides the answer panel, then steps back one place in the list.
		bante.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			bante.setEnabled(false);
	 			hiddenPanel.setVisibility(View.GONE);
	 			anterior();
	 		    bante.setEnabled(true);
	 		}
		});
		// Next photo: same flow as the previous button, moving forward.
		bsigui.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			bsigui.setEnabled(false);
	 			sound();
	 			hiddenPanel.setVisibility(View.GONE);
	 			siguiente();
	 			bsigui.setEnabled(true);
	 		}
		});
		// Returns to the level screen with the level and "viene"="si". Unlike onBackPressed, it
		// neither passes imagen nor saves cin.
		atras.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			sound();
	 			Intent i = new Intent(getBaseContext(), NivelFotos.class);
 				i.putExtra("nivel", nivel);
 				i.putExtra("viene", "si");
 				startActivity(i);
	 			finish();
	 		}
		});
		// Share button: logs in to Facebook first if needed, then opens the feed dialog.
		bf.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			bf.setEnabled(false);
	 			setUIState();
	 		    bf.setEnabled(true);
	 		}
		});
		bh.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			sound();
	 			Log.d("hint", "hint");
	 			bh.setEnabled(false);
	 			DialogoHint();
	 			bh.setEnabled(true);
	 		}
		});
		// Solve button. Nothing is charged here; the 200 coins are taken only when the player
		// confirms in DialogoResolver.
		bs.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			bs.setEnabled(false);
	 			sound();
	 			SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	 			// This local ac hides the coin field ac and holds the photo's state string. "1"
	 			// means solved.
	 			String ac=p.getString("estado"+nivel+imagen,"");
	 			int mo =p.getInt("monedas",0);
	 			if(ac.equals("1")){
	 				Toast.makeText(getBaseContext(),"Ya adivino esta imagen",Toast.LENGTH_SHORT).show();
	 				bs.setEnabled(true); 
	 			}else{
	 				// A balance below the 200 that solving costs is refused. A negative one is
	 				// written back as 0 first, so the next read starts from a non-negative value.
	 				if(mo<200){
	 					SharedPreferences ps=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						SharedPreferences.Editor ed = ps.edit();
						ed.putInt("monedas", Math.max(mo, 0));
						ed.commit();
		 				Toast.makeText(getBaseContext(),"No cuenta con monedas disponibles",Toast.LENGTH_SHORT).show();
		 				bs.setEnabled(true);
	 				}else{
		 				// The dialog only asks for confirmation. The balance is read again and
		 				// debited when its OK button is pressed.
		 				DialogoResolver();
		 				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		 			    imm.hideSoftInputFromWindow(rimagen.getWindowToken(), 0);
		 			   bs.setEnabled(true);
	 				}
	 			}
	 		}
		});
		// Checks the typed answer. A solved photo is refused, a match earns 50 coins, and anything
		// else is saved as state "2".
		bokey.setOnClickListener(new OnClickListener(){
	 		
	 		public void onClick(View v) {
	 			vibrar();
	 			String r=rimagen.getText().toString().trim();
	 			boolean esError = false;
	 			// After trimming, an empty entry shows an inline error and nothing else happens.
	 			if (r.length() == 0) {
	 			    rimagen.setError("Ingrese la respuesta");
	 			    esError = true;
	 			}
	 			if (!esError) {
	 				SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			 		String ac=p.getString("estado"+nivel+imagen,"");
			 		if(ac.equals("1")){
			 			Toast.makeText(getBaseContext(),"Ya adivino esta imagen",Toast.LENGTH_SHORT).show();
		 			}else{
		 				// Case is ignored but nothing else: "MESSI" matches "Messi", while any
		 				// difference in spelling, accents or inner spaces fails.
		 				if(r.equalsIgnoreCase(respuesta)){
		 					sound();
		 					vibrar();
		 					slideUpDown(hiddenPanel);
		 					soundgano();
		 					SharedPreferences po=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		 					// The balance comes from preferences, not the field, so an earlier
		 					// paid solve in this session is already included.
		 					aciertos =po.getInt("monedas",0);
		 					cin +=50;
		 					if(cin==200){
		 						cin=0;
		 						AdRequest adRequest = new AdRequest();
		 						adRequest.addTestDevice( "6.4.1" );
		 						interstitial.loadAd(adRequest);
		 					}
		 					// Reward of 50 coins. For example, a stored 120 becomes 170, which is
		 					// both displayed and saved under "monedas".
		 					aciertos+=50;
		 					tpist.setText(String.valueOf(aciertos));
		 					// Count of solved photos in this level, saved under
		 					// "porcenjate"+nivel.
		 					miApp.contador = miApp.contador+1;
		 					correcto="1";
		 					SharedPreferences ps=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
							SharedPreferences.Editor ed = ps.edit();
							ed.putString("estado"+nivel+imagen, "1");
							ed.putInt("aciertos", aciertos);
							ed.putInt("porcenjate"+nivel, miApp.contador);
							// rescatogano resets contador to 0 while "reinicio" is 1. Writing 0
							// here lets later loads restore the saved count.
							ed.putInt("reinicio", 0);
							ed.putInt("monedas", aciertos);
							Log.d("porcentaje", String.valueOf(miApp.contador));
							Log.d("contador", miApp.contador+"");
							ed.commit();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			 			    imm.hideSoftInputFromWindow(rimagen.getWindowToken(), 0);
		 				}else{
		 					soundperdio();
		 					Toast.makeText(getBaseContext(),getResources().getIdentifier("re", "string", getPackageName()),Toast.LENGTH_SHORT).show();
		 					// State "2" marks a wrong attempt. Only "1" blocks further guesses, so
		 					// this photo can still be answered.
		 					correcto="2";
	 		            	SharedPreferences ps=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
							SharedPreferences.Editor ed = ps.edit();
							ed.putString("estado"+nivel+imagen, "2");
							ed.putInt("aciertos", aciertos);
							ed.commit();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			 			    imm.hideSoftInputFromWindow(rimagen.getWindowToken(), 0);
		 				}
		 			}
	 			}
	 		}
		});
	}

	/**
	 * Builds one suggestion per photo, in list order. An answer that appears twice in the list
	 * appears twice in the dropdown.
	 */
	public void llenarauto(){
		arrayau =new String[listado.size()];
		for(int i=0;i<listado.size();i++){
			arrayau[i]=listado.get(i).respuesta;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)   {
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(rimagen.getWindowToken(), 0);
	    return super.onTouchEvent(event);
	}  
	@Override
	public void onBackPressed() {
		Intent i = new Intent(getBaseContext(), NivelFotos.class);
		i.putExtra("nivel", nivel);
		i.putExtra("viene", "si");
		i.putExtra("imagen", imagen);
		startActivity(i);
		finish();
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		SharedPreferences.Editor ed = p.edit();
		ed.putInt("intert", cin);
		ed.commit();
	}
	
	/**
	 * Plays the select sound only when preference "sonido" is "si". Volume is the current music
	 * volume over its maximum; 6 of 15 gives 0.4 on both channels.
	 */
	public void sound(){
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(this);
		String sonido=p.getString("sonido","");
		  if(sonido.equals("si")){
		  AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		  float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		  spool.play(soundID1, volume, volume, 1, 0, 1f);
		  }
	 }
	/**
	 * Vibrates for 100 ms when preference "vibrar" is "si".
	 */
	public void vibrar(){
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(this);
		String vibracion=p.getString("vibrar","");
		  if(vibracion.equals("si")){
			 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			 v.vibrate(100);
		  }
	 }
	/**
	 * Returns the second part of the string split on "/", so "a/b/c" gives "b". Input without a
	 * "/" has no second part and throws ArrayIndexOutOfBoundsException.
	 */
	public static String Modificar(String tempUrl) 
    {
        String[] arrayPhotoURL = tempUrl.split("/"); 
        return arrayPhotoURL[1]; 
    }
	/**
	 * Releases all three sound pools, so no sound can play after this, then frees the bitmaps held
	 * by imagenes.
	 */
	protected void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
        spool.release();
        spool2.release();
        spool3.release();
        liberarMemoria();
    }
	public void liberarMemoria()
	{
			imagenes.recycleBitmaps();	    
	}
	/**
	 * Walks the view tree depth-first. It clears each background's drawable callback, then removes
	 * the children of every group once they have been visited.
	 */
	private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
          view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
	}
	
    /**
     * Toggles hiddenPanel with the slide-up or slide-down animation. The answer text is set when
     * the panel shows and cleared when it hides.
     */
    public void slideUpDown(final View view) {
        if (!isPanelShown()) {
            Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            trec.setText(respuesta);
            hiddenPanel.startAnimation(bottomUp);
            hiddenPanel.setVisibility(View.VISIBLE);
        }else {
        	trec.setText("");
            Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            hiddenPanel.startAnimation(bottomDown);
            hiddenPanel.setVisibility(View.GONE);

        }
    }
    private boolean isPanelShown() {
        return hiddenPanel.getVisibility() == View.VISIBLE;
    }
    /**
     * Confirmation dialog for a paid solve. This local alertDialog hides the field of the same
     * name.
     */
    public void DialogoResolver(){
		Dialog alertDialog = new Dialog(this);
		alertDialog.setContentView(R.layout.custom_dialog);
		alertDialog.setCancelable(false);
		final Button dialogButton = (Button) alertDialog.findViewById(R.id.dialogButtonOK);
	      dialogButton.setOnClickListener(new OnClickListener() {
	           @Override
	    	   public void onClick(View v) {
	            dialogButton.setEnabled(false);
	    		sound();
	    		slideUpDown(hiddenPanel);
	    		// The balance is read at the moment of the click, and 200 is taken from it. For
	    		// example, 350 becomes 150, saved under "monedas".
	    		SharedPreferences po=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					int mo =po.getInt("monedas",0);
					int nm=mo-200;
					tpist.setText(String.valueOf(nm));
					// Unlike the coin reward in the OK handler, this adds 1 to aciertos and saves
					// that value under "aciertos".
					aciertos++;
					miApp.contador = miApp.contador+1;
					correcto="1";
					SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					SharedPreferences.Editor ed = p.edit();
					ed.putString("estado"+nivel+imagen, "1");
					ed.putInt("aciertos", aciertos);
					ed.putInt("porcenjate"+nivel, miApp.contador);
					ed.putInt("reinicio", 0);
					ed.putInt("monedas", nm);
					Log.d("porcentaje", String.valueOf(miApp.contador));
					Log.d("contador", miApp.contador+"");
					ed.commit();
		        	alertDialog.dismiss();
		        	dialogButton.setEnabled(true);
		       }
	        });
	      final Button dialogcancel = (Button) alertDialog.findViewById(R.id.dialogButtoncancel);
	      // The cancel button is shown for this dialog and only closes it, with no charge.
	      dialogcancel.setVisibility(View.VISIBLE);
	      dialogcancel.setOnClickListener(new OnClickListener() {
	           @Override
	    	   public void onClick(View v) {
	            dialogcancel.setEnabled(false);
	    		sound();
		        	alertDialog.dismiss();
		        	dialogcancel.setEnabled(true);
		       }
	        });
	        alertDialog.show();
	}
    /**
     * Shows the hint in the same custom_dialog layout. The hint field is turned into a string
     * resource ID by name.
     */
    public void DialogoHint(){
		//Dialog
 		Dialog alertDialog = new Dialog(this);
 		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 		alertDialog.setContentView(R.layout.custom_dialog);
 		alertDialog.setCancelable(false);
 		TextView tt=(TextView) alertDialog.findViewById(R.id.textdi);
 		tt.setText(getResources().getIdentifier(hint, "string", getPackageName()));
 		final Button dialogButton = (Button) alertDialog.findViewById(R.id.dialogButtonOK);
 	      dialogButton.setOnClickListener(new OnClickListener() {
 	           @Override
 	    	   public void onClick(View v) {
 	            dialogButton.setEnabled(false);
 	        	alertDialog.dismiss();
 	        	dialogButton.setEnabled(true);
 		       }
 	        });
 	        alertDialog.show();
		}
    /**
     * Fills the shared answered dialog with the current photo and answer, then shows it. Listeners
     * are set again on each call, replacing the earlier ones.
     */
    public void DialogoRespondida(){
		ImageView im=(ImageView) alertDialog.findViewById(R.id.imageresp);
		im.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), fotoi).get());
		TextView tt=(TextView) alertDialog.findViewById(R.id.textresp);
		tt.setText(respuesta);
		final Button dialogButton = (Button) alertDialog.findViewById(R.id.dialogButtonOK);
		final Button dialogsig = (Button) alertDialog.findViewById(R.id.dialogsing);
		final Button dialogant = (Button) alertDialog.findViewById(R.id.dialogant);
	      dialogButton.setOnClickListener(new OnClickListener() {
	           @Override
	    	   public void onClick(View v) {
	            dialogButton.setEnabled(false);
	    		sound();
	    		// Done returns to the level screen with the current image number and finishes this
	    		// activity.
	    		Intent i = new Intent(getBaseContext(), NivelFotos.class);
				i.putExtra("nivel", nivel);
				i.putExtra("viene", "si");
				i.putExtra("imagen", imagen);
				startActivity(i);
				finish();
		        	alertDialog.dismiss();
		        	dialogButton.setEnabled(true);
		       }
	        });
	     //Siguiente
	      dialogsig.setOnClickListener(new OnClickListener() {
	           @Override
	    	    public void onClick(View v) {
	            dialogsig.setEnabled(false);
			    sound();
		        // siguiente dismisses this dialog. rescatogano opens it again if the next photo is
		        // solved as well.
		        siguiente();
		        dialogsig.setEnabled(true); 
		       }
	        });
	      //anterior
	      dialogant.setOnClickListener(new OnClickListener() {
	           @Override
	    	    public void onClick(View v) {
	            dialogant.setEnabled(false);
		        sound();
		        anterior();
		        dialogant.setEnabled(true);
		       }
	        });
	        alertDialog.show();
	}
    
    /**
     * Moves forward one photo. At the end of the list only a log happens and the dialog stays
     * open: with 20 photos, posicion "19" gives pos 20, which is not loaded.
     */
    public void siguiente(){
 		pos=Integer.parseInt(posicion);
 		pos=pos+1;
 		if(pos>=listado.size()){
 			Log.d("limite", String.valueOf(listado.size()));
 			pos=listado.size();
 		}else{
			alertDialog.dismiss();
			// Each photo's asset name, hint key and answer are read from the list entry at pos.
			fotoi=listado.get(pos).ruta;
	    	hint=listado.get(pos).hint;
	    	respuesta=listado.get(pos).respuesta;
	    	posicion=String.valueOf(pos);
	    	// Adds one to the image number, so the image numbers must follow list order.
	    	imagen=String.valueOf(Integer.parseInt(imagen)+1);
	    	// Puts the working balance back to the value read in onCreate. The OK handler reloads
	    	// it from preferences anyway.
	    	aciertos=ac;
	        foto.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), fotoi).get());
	        rescatogano();
 	     }
 	}
    /**
     * Mirror of siguiente. posicion "0" gives -1, so the first photo stays on screen.
     */
    public void anterior(){
 		pos=Integer.parseInt(posicion);
 		pos=pos-1;
 		if(pos<0){
 			Log.d("limite", "limite");
 			pos=0;
 		}else{
			alertDialog.dismiss();
			fotoi=listado.get(pos).ruta;
	    	hint=listado.get(pos).hint;
	    	respuesta=listado.get(pos).respuesta;
	    	posicion=String.valueOf(pos);
	    	imagen=String.valueOf(Integer.parseInt(imagen)-1);
	    	aciertos=ac;
	        foto.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), fotoi).get());
	        rescatogano();
 	     }
 	}
    /**
     * Clears the answer box and syncs contador from preferences. A stored count of 0 leaves
     * contador as it is. A nonzero count becomes contador, unless "reinicio" is 1, in which case
     * contador becomes 0. A photo saved as solved opens the answered dialog.
     */
    public void rescatogano(){
    	rimagen.setText("");
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
    	String aci=preferences.getString("estado"+nivel+imagen, "");
    	int porcentajen =preferences.getInt("porcenjate"+nivel, 0);
    	int r =preferences.getInt("reinicio", 0);
    	if(porcentajen!=0){
    		if(r==1){
	 			miApp.contador=0;
	 		}else{
	 			miApp.contador=porcentajen;
	 		}
    	}
        if(aci.equals("1")){
        	DialogoRespondida();
        }else{
        	Log.d("no resp", "no resp");
        }
    }
    /**
     * Replaces listado with the list that miApp returns for the level string. A level matching no
     * branch leaves the cleared, empty list, so the dropdown has no suggestions.
     */
    public void llenar(){
    	listado.clear();
    	// This parse needs a numeric posicion, even though pos is set again before it is used.
    	pos=Integer.parseInt(posicion);
 		pos=pos+1;
 		Log.d("posicion", String.valueOf(pos));
    	if(nivel.equals("1")){
			listado=miApp.llenarlevel1();
		}
	    if(nivel.equals("2")){
			listado=miApp.llenarlevel2();
		}
	    if(nivel.equals("3")){
			listado=miApp.llenarlevel3();
		}
	    if(nivel.equals("4")){
			listado=miApp.llenarlevel4();
		}
	    if(nivel.equals("5")){
			listado=miApp.llenarlevel5();
		}
	    if(nivel.equals("6")){
			listado=miApp.llenarlevel6();
		}
	    if(nivel.equals("7")){
			listado=miApp.llenarlevel7();
		}
	    if(nivel.equals("8")){
			listado=miApp.llenarlevel8();
		}
	    if(nivel.equals("9")){
			listado=miApp.llenarlevel9();
		}
	    if(nivel.equals("10")){
			listado=miApp.llenarlevel10();
		}
	    if(nivel.equals("110")){
			listado=miApp.llenarlevel11();
		}
	    if(nivel.equals("12")){
			listado=miApp.llenarlevel12();
		}
	    if(nivel.equals("13")){
			listado=miApp.llenarlevel13();
		}
	    if(nivel.equals("14")){
			listado=miApp.llenarlevel14();
		}
	    if(nivel.equals("15")){
			listado=miApp.llenarlevel15();
		}
	    if(nivel.equals("16")){
			listado=miApp.llenarlevel16();
		}
    }
    /**
     * Asks for the keyboard on the answer box. SHOW_IMPLICIT lets the system decline.
     */
    public void abrirTeclado(){
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.showSoftInput(rimagen, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * Correct-answer sound, governed by its own preference "sonidog" rather than "sonido".
     */
    public void soundgano(){
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(this);
		String sonido=p.getString("sonidog","");
		  if(sonido.equals("si")){
		  AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		  float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		  spool2.play(soundID2, volume, volume, 1, 0, 1f);
		  }
	}
    /**
     * Wrong-answer sound, governed by preference "sonidop".
     */
    public void soundperdio(){
		SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(this);
		String sonido=p.getString("sonidop","");
		  if(sonido.equals("si")){
		  AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		  float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		  spool3.play(soundID3, volume, volume, 1, 0, 1f);
		  }
	}
    /**
     * Adapter whose filtering never hides anything. items is the same list given to the
     * superclass.
     */
    public class KArrayAdapter<T> extends ArrayAdapter<T> {
		private Filter filter = new KNoFilter();
		public List<T> items;
	    public KArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
	        super(context, textViewResourceId, objects);
	        Log.v("Tomek", "Adapter created "+String.valueOf(filter));
	        items=objects;
	    }
	    @Override
	    public Filter getFilter() {
	        return filter;
	    }
	    // Filter that never narrows the list: always returns all items
	    private class KNoFilter extends Filter {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults result = new FilterResults();
		        // Results always hold the full list, and publishResults only refreshes. Typed text
		        // therefore never changes what the adapter shows.
		        result.values = items;
		        result.count = items.size();
				return result;
			}
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				notifyDataSetChanged();
			}
	    }
	}


	/**
	 * Empty TextWatcher callbacks.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}


	//Modulo de publicacion facebook	
	private void publishFeedExample() {
	    // Sets up a publish listener whose progress dialog opens on onThinking and closes on
	    // completion, failure or exception. It also builds the promotional Feed into the feed
	    // field.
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
	    // create feed
	    feed = new Feed.Builder()
	                .setMessage("Juegala...")
	                .setName("Futbol PPTrivia")
	                .setCaption("Futbol PPTrivia")
	                .setDescription("La más completa y divertida Trivia de Fútbol en Google Play, con más de 500 preguntas actualizadas que incluyen fotografías de jugadores, managers, legendas y logos de clubes de las siguientes ligas: España, Alemania, Inglaterra, Italia, Argentina, Brasil, México y Estados Unidos.")
	                .setPicture("https://lh4.googleusercontent.com/OHE4UhnqEcQ62Ar-QON34LnfVB_hVyTk3NcPqZEWEXUCTjGaiNi72uSoHiJeNIwezg=s190")
	                .setLink("https://play.google.com/store/apps/details?id=com.torbelia.football")
	                .build();
	}
    private void hideDialog() {
        // Requires that showDialog has already created mProgress.
        mProgress.hide();
    }
    private void showDialog() {
        // Creates a new indeterminate progress dialog on every call.
        mProgress = ProgressDialog.show(this, "Post To Wall", "Waiting for Facebook", true);
    }
	@Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
        // Get a mSimpleFacebook instance
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go both to SimpleFacebook, which needs them for login, and to the lifecycle
        // helper, whose callback only logs.
        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                Log.e("Activity", String.format("Error: %s", error.toString()));
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                Log.i("Activity", "Success!");
            }
        });
    }
    @Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    uiHelper.onSaveInstanceState(outState);
	}
	@Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
        // Saves the ad counter whenever the activity leaves the foreground, so progress toward 200
        // is kept.
        SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		SharedPreferences.Editor ed = p.edit();
		ed.putInt("intert", cin);
		ed.commit();
    }
    /*setts*/
    private void setUIState() {
        // A logged-in user goes straight to the feed dialog. Otherwise a login starts, and its
        // onLogin opens the same dialog.
        if(mSimpleFacebook.isLogin()){
        	publishFeedDialog();
        }else{
        	loginExample();
        }
    }
    /*login*/
    private void loginExample() {
        mSimpleFacebook.login(mOnLoginListener);
    }
    private void sendRequestDialog() {
        // Sends an app request through the active session. Errors are split into cancelled and
        // network failures. A success without a "request" ID is treated as cancelled.
        Bundle params = new Bundle();
        params.putString("message", "Hola soy Tomas te invito a jugar la aplicacion Futbol PPTrivia");
        params.putString("frictionless", "1");
        params.putString("data", "{\"badge_of_awesomeness\":\"1\",\"social_karma\":\"5\"}");
        WebDialog requestsDialog = (
            new WebDialog.RequestsDialogBuilder(this,
                Session.getActiveSession(),
                params))
                .setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Bundle values, FacebookException error) {
                        if (error != null) {
                            if (error instanceof FacebookOperationCanceledException) {
                                Toast.makeText(getApplicationContext(), 
                                    "Request cancelled", 
                                    Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), 
                                    "Network Error", 
                                    Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            final String requestId = values.getString("request");
                            if (requestId != null) {
                                Toast.makeText(getApplicationContext(), 
                                    "Ok", 
                                    Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AdivinaFoto.this, 
                                    "Request cancelled", 
                                    Toast.LENGTH_SHORT).show();
                            }
                        }   
                    }

                }).build();
        requestsDialog.show();
    }
    
    private void publishFeedDialog() {
        // Shares the game through the feed dialog, with the picture address built from the current
        // photo's asset name fotoi.
        Bundle params = new Bundle();
        params.putString("name", "Futbol PPTrivia");
        params.putString("caption", "Futbol PPTrivia");
        params.putString("description", "La más completa y divertida Trivia de Fútbol en Google Play, con más de 500 preguntas actualizadas que incluyen fotografías de jugadores, managers, legendas y logos de clubes de las siguientes ligas: España, Alemania, Inglaterra, Italia, Argentina, Brasil, México y Estados Unidos.");
        params.putString("link", "https://play.google.com/store/apps/details?id=com.torbelia.football");
        params.putString("picture", "http://trivia-images.example/f/"+fotoi+".jpg");
        WebDialog feedDialog = (
            new WebDialog.FeedDialogBuilder(this,
                Session.getActiveSession(),
                params))
            .setOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Bundle values, FacebookException error) {
                    // A post_id means the story was posted. A missing ID or a cancellation
                    // exception counts as cancelled, and any other error shows a failure toast.
                    if (error == null) {
                        final String postId = values.getString("post_id");
                        if (postId != null) {
                        	Toast.makeText(AdivinaFoto.this, 
                                    "Thanks Posted story Futbol PPTrivia ", 
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), 
                                "Publish cancelled", 
                                Toast.LENGTH_SHORT).show();
                        }
                    } else if (error instanceof FacebookOperationCanceledException) {
                        Toast.makeText(getApplicationContext(), 
                            "Publish cancelled", 
                            Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), 
                            "Error posting story", 
                            Toast.LENGTH_SHORT).show();
                    }
                }

            }).build();
        feedDialog.show();
    }
    private void toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Empty session callback, needed by the UiLifecycleHelper constructor.
     */
    private Session.StatusCallback statusCallback = new Session.StatusCallback() {
	    @Override
	    public void call (Session session, SessionState state, Exception exception){
	    }
	};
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
           	// Completes the share path that setUIState starts when the user is not logged in.
           	publishFeedDialog();
        }

        @Override
        public void onNotAcceptingPermissions() {
            toast("You didn't accept read permissions");
        }
    };
    
    /**
     * Logout listener that logs failures and shows a toast once logout succeeds.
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


	public static Bitmap getBitmapFromAsset(Context context, String strName)
    {
        // Decodes an asset into a bitmap. It returns null when the asset cannot be opened, and
        // also when BitmapFactory cannot decode the stream.
        AssetManager assetManager = context.getAssets();
     
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            return null;
        }
     
        return bitmap;
    }
	/***************************** ADMOB BANER/INTERSTITIAL *******************************/

	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("Banners_class", "I received an ad");
        // Only the interstitial is shown when it loads. Any other ad is just logged.
        if (ad == interstitial) {
           interstitial.show();
        }
    }

	@Override
    public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
    	// A failed load is only logged. The next attempt waits until cin reaches 200 again.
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

	

}
