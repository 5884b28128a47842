/*
 * Settings screen with two switches, a reset button and back navigation to Principal. The switches
 * store the sound and vibration choices as "si" or "no" strings in default preferences. The reset
 * button erases all stored progress after the user confirms. onCreate shows the coin count, sets
 * the switches from the stored values before attaching their listeners, and marks the first run as
 * done. NivelFotos reads the same "sonido" and "monedas" keys.
 */
package com.torbelia.football;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.torbelia.datas.MySwitch;

public class Opciones extends Activity implements AdListener {
	SoundPool spool;
	Imagenes imagenes;
	private int soundID1;
	ImageButton atras;
	TextView tcoin;
	Button resetear;
	MySwitch switchVibrar;
	MySwitch switchSonido;
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opciones);
		adView = (AdView) this.findViewById(R.id.openGLAdViewo);
		adView.setAdListener(this);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		// Allows up to 10 sounds at once on the music stream; soundID1 is the handle that sound()
		// plays.
		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundID1 = spool.load(this, R.raw.select, 1);
		atras = (ImageButton) findViewById(R.id.batraso);
		resetear = (Button) findViewById(R.id.buttonReset);
		tcoin = (TextView) findViewById(R.id.textcoinno);
		switchSonido = (MySwitch) findViewById(R.id.switch2);
		switchVibrar = (MySwitch) findViewById(R.id.switch01);

		imagenes = new Imagenes();
		ImageView img = (ImageView) findViewById(R.id.imono);
		img.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),
				"coins").get());
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(this);
		String so = pre.getString("sonido", "");
		String vi = pre.getString("vibrar", "");
		
		// The switches start off, and only the exact value "si" turns one on, so a missing key
		// after a reset reads as off. The states are set before the listeners below exist, so
		// setting them here does not write the values back.
		if (so.equals("si")) {
			switchSonido.setChecked(true);
		} 
		if(vi.equals("si")){
			switchVibrar.setChecked(true);
		}
		
		switchSonido
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				// Turning sound on or off writes three keys with a single commit. Of these, only
				// "sonido" is read in the code shown, by sound().
				if (isChecked) {
					
					Log.d("si","on");
					SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					SharedPreferences.Editor ed = pre.edit();
					ed.putString("sonido", "si");
					ed.putString("sonidop", "si");
					ed.putString("sonidog", "si");
					ed.commit();
					
					
				} else {

					Log.d("no","off");
					SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					SharedPreferences.Editor ed = pre.edit();
					ed.putString("sonido", "no");
					ed.putString("sonidop", "no");
					ed.putString("sonidog", "no");
					ed.commit();
				}
			}
		});
	
		switchVibrar
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				// Vibration is stored under "vibrar" as "si" or "no", in the same format as the
				// sound keys.
				if (isChecked) {
					Log.d("vibra","on");
					SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					SharedPreferences.Editor ed = pre.edit();
					ed.putString("vibrar", "si");
				
					ed.commit();
					
				} else {

					Log.d("vibra","off");
					SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					SharedPreferences.Editor ed = pre.edit();
					ed.putString("vibrar", "no");
					ed.commit();
				}
			}
		});
		
		pre = PreferenceManager.getDefaultSharedPreferences(this);
		// The coin count defaults to 0 when the key is absent.
		int ac = pre.getInt("monedas", 0);
		tcoin.setText(String.valueOf(ac));
		
		// Clear the first-run flag
		boolean t=pre.getBoolean("1vezapp", true);
		// The flag reads as true when absent, so after a reset it is written false again the next
		// time this screen opens.
		if(t){
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			SharedPreferences.Editor ed = pref.edit();
			ed.putBoolean("1vezapp", false);
			ed.commit();
		}

		atras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sound();
				Intent intent = new Intent(getBaseContext(), Principal.class);
				startActivity(intent);
				finish();

			}
		});

		resetear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sound();
				resetear();
			}
		});

	}

	/**
	 * Asks for confirmation before erasing, with the message looked up by the resource name "qre".
	 * The dialog cannot be dismissed without a choice. Only "Si" acts: it clears every key in
	 * default preferences, including coins, solved-picture states, the sound and vibration choices
	 * and the first-run flag. "No" just closes the dialog.
	 */
	public void resetear() {

		AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);

		dialogo1.setMessage(getResources().getIdentifier("qre", "string", getPackageName()));
		dialogo1.setCancelable(false);
		dialogo1.setPositiveButton("Si",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogo1, int id) {
						SharedPreferences pre = PreferenceManager
								.getDefaultSharedPreferences(getBaseContext());
						SharedPreferences.Editor ed = pre.edit();
						ed.clear();
						ed.commit();
						Toast.makeText(getBaseContext(),
								"Se reseteo el juego", Toast.LENGTH_SHORT)
								.show();

					}
				});
		dialogo1.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogo1, int id) {
						return;
					}
				});
		dialogo1.show();

	}

	/**
	 * Back returns to Principal like the arrow does, but plays no click sound.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(getBaseContext(), Principal.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Bitmaps held by Imagenes are recycled before the sound pool and the banner are released.
		liberarMemoria();
		spool.release();
		adView.destroy();
	}

	public void liberarMemoria() {
		imagenes.recycleBitmaps();
	}

	/**
	 * Plays the click only when "sonido" is "si". The volume is the music stream's current level
	 * divided by its maximum, so 3 of 15 gives 0.2 on both channels.
	 */
	public void sound() {
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(this);
		String sonidov = pre.getString("sonido", "");
		if (sonidov.equals("si")) {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			float actualVolume = (float) audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			spool.play(soundID1, actualVolume, actualVolume, 1, 0, 1f);

		}

	}

	/**
	 * Ad callbacks here only log, since this screen loads a banner but no interstitial.
	 */
	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("Banners_class", "I received an ad");
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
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
