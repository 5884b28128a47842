/*
 * Shows a screen of 25 tappable tiles, each with a progress bar and two labels, plus the saved
 * coin total and an ad banner. onCreate binds every view and then calls porcentaje. porcentaje
 * reads each tile's saved solved count from the default SharedPreferences and hands it to setpro,
 * which looks the count up in a fixed table for a 12-, 60- or 42-item tile and writes the label
 * texts and the bar fill. Tapping a tile plays a click through sound, resets contador on the
 * application object and opens NivelFotos with the tile's id in the "nivel" extra, while the back
 * control and the back key go to Principal. Preference keys are read by name (monedas,
 * porcenjateN, sonido, desbloqueados, 1vezapp), so they must match whatever writes them. onDestroy
 * frees the image helper, the sound pool and the banner.
 */
package com.torbelia.football;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Implements AdListener only so the banner callbacks at the end of the class can log ad events;
 * all other behaviour is wired up inside onCreate.
 */
public class Niveles extends Activity implements AdListener {

	/**
	 * Two bars per tile: pro shows partial progress, and proe only appears once setpro gets the
	 * tile's maximum count, when pro is hidden and proe is shown full. The numbers in the proe
	 * view ids do not follow the tile numbers (proe6 is progressBar26), so check the layout before
	 * renumbering anything.
	 */
	ProgressBar pro1, pro2 ,pro3 , pro4 , pro5 , pro6 , pro7, pro8,pro9,pro10,pro11,pro12,pro13,pro14,pro15,pro16,pro17,pro18,pro19,pro20,pro21,pro22,pro23,pro24,pro25
	,proe1, proe2 ,proe3 , proe4 , proe5 , proe6 , proe7, proe8,proe9,proe10,proe11,proe12,proe13,proe14,proe15,proe16,proe17,proe18,proe19,proe20,proe21,proe22,proe23,proe24,proe25;
	/**
	 * p1..p25 receive each tile's percentage text and tc1..tc25 its "solved/total" text, both
	 * written only by setpro; taci shows the coin count read from "monedas" in onCreate.
	 */
	TextView p1,p2,p3,p4,p5,p6,p7,p8,p9,p10,p11,p12,p13,p14,p15,p16,p17,p18,p19,p20,p21,p22,p23,p24,p25,taci
	,tc1,tc2,tc3,tc4,tc5,tc6,tc7,tc8,tc9,tc10,tc11,tc12,tc13,tc14,tc15,tc16,tc17,tc18,tc19,tc20,tc21,tc22,tc23,tc24,tc25;
	/**
	 * Holds the one click sample loaded in onCreate; it is released in onDestroy, so sound() must
	 * not be reached after that point.
	 */
	SoundPool spool ;  
	private int soundID1 ;
	/**
	 * The on-screen back control; its listener in onCreate mirrors onBackPressed but also plays
	 * the click.
	 */
	ImageButton atras ;
	/**
	 * Used in onCreate to fetch the coin icon and in liberarMemoria to call recycleBitmaps, so it
	 * lives exactly as long as this screen.
	 */
	Imagenes i ;
	/**
	 * Tappable containers, one per tile; their click listeners decide which "nivel" id is sent,
	 * and desbloquear can change the visibility of la2 through la11.
	 */
	RelativeLayout la1,la2,la3,la4,la5,la6,la7,la8,la9,la10,la11,la12,la13,la14,la15,la16,la17,la18,la19,la20,la21,la22,la23,la24,la25 ;
	/**
	 * Kept as a field so onDestroy can destroy the same banner that was loaded here.
	 */
	AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before any findViewById below; otherwise every lookup
		// returns null and the first setter call throws.
		setContentView(R.layout.niveles);
		
		adView = (AdView) this.findViewById(R.id.openGLAdViewn);
		// The listener is registered before loadAd so the logging callbacks also see the result of
		// this first request.
		adView.setAdListener(this);
		adView.loadAd(new AdRequest()); 
		
		// The first tile's container id is uno, while all the others follow the contenedorN
		// pattern.
		la1 = (RelativeLayout) this.findViewById(R.id.uno);		la2 = (RelativeLayout) this.findViewById(R.id.contenedor2);
		la3 = (RelativeLayout) this.findViewById(R.id.contenedor3);    la4 = (RelativeLayout) this.findViewById(R.id.contenedor4);
		la5 = (RelativeLayout) this.findViewById(R.id.contenedor5);    la6 = (RelativeLayout) this.findViewById(R.id.contenedor6);
		la7 = (RelativeLayout) this.findViewById(R.id.contenedor7);    la8 = (RelativeLayout) this.findViewById(R.id.contenedor8);
		la9 = (RelativeLayout) this.findViewById(R.id.contenedor9);    la10 = (RelativeLayout) this.findViewById(R.id.contenedor10);
		la11 = (RelativeLayout) this.findViewById(R.id.contenedor11);    la12 = (RelativeLayout) this.findViewById(R.id.contenedor12);
		la13 = (RelativeLayout) this.findViewById(R.id.contenedor13);    la14 = (RelativeLayout) this.findViewById(R.id.contenedor14);
		la15 = (RelativeLayout) this.findViewById(R.id.contenedor15);    la16 = (RelativeLayout) this.findViewById(R.id.contenedor16);
		la17 = (RelativeLayout) this.findViewById(R.id.contenedor17);    la18 = (RelativeLayout) this.findViewById(R.id.contenedor18);
		la19 = (RelativeLayout) this.findViewById(R.id.contenedor19);    la20 = (RelativeLayout) this.findViewById(R.id.contenedor20);
		la21 = (RelativeLayout) this.findViewById(R.id.contenedor21);    la22 = (RelativeLayout) this.findViewById(R.id.contenedor22);
		la23 = (RelativeLayout) this.findViewById(R.id.contenedor23);    la24 = (RelativeLayout) this.findViewById(R.id.contenedor24);
		la25 = (RelativeLayout) this.findViewById(R.id.contenedor25);
		i = new Imagenes();
		// Allows up to 10 simultaneous streams on the music stream, which is also the stream whose
		// volume sound() reads, so clicks follow the media volume.
		spool = new SoundPool(10,AudioManager.STREAM_MUSIC,100);
		// load returns an id immediately while the sample is prepared in the background; sound()
		// plays whatever id is stored here.
		soundID1 = spool.load(this, R.raw.select,1);
		// Local only; it just receives the coin icon set further down.
		ImageView img = (ImageView) this.findViewById(R.id.imon) ;
		
		// All bars and labels must be bound before porcentaje runs, because setpro writes straight
		// into these fields.
		pro1 = (ProgressBar) this.findViewById(R.id.progressBar1);
		pro2 = (ProgressBar) this.findViewById(R.id.progressBar2);
		pro3 = (ProgressBar) this.findViewById(R.id.progressBar3);
		pro4 = (ProgressBar) this.findViewById(R.id.progressBar4);
		pro5 = (ProgressBar) this.findViewById(R.id.progressBar5);
		pro6 = (ProgressBar) this.findViewById(R.id.progressBar6);
		pro7 = (ProgressBar) this.findViewById(R.id.progressBar7);
		pro8 = (ProgressBar) this.findViewById(R.id.progressBar8);
		pro9 = (ProgressBar) this.findViewById(R.id.progressBar9);
		pro10 = (ProgressBar) this.findViewById(R.id.progressBar10);
		pro11 = (ProgressBar) this.findViewById(R.id.progressBar11);
		pro12 = (ProgressBar) this.findViewById(R.id.progressBar12);
		pro13 = (ProgressBar) this.findViewById(R.id.progressBar13);
		pro14 = (ProgressBar) this.findViewById(R.id.progressBar14);
		pro15 = (ProgressBar) this.findViewById(R.id.progressBar15);
		pro16 = (ProgressBar) this.findViewById(R.id.progressBar16);
		pro17 = (ProgressBar) this.findViewById(R.id.progressBar17);
		pro18 = (ProgressBar) this.findViewById(R.id.progressBar18);
		pro19 = (ProgressBar) this.findViewById(R.id.progressBar19);
		pro20 = (ProgressBar) this.findViewById(R.id.progressBar20);
		pro21 = (ProgressBar) this.findViewById(R.id.progressBar21);
		pro22 = (ProgressBar) this.findViewById(R.id.progressBar22);
		pro23 = (ProgressBar) this.findViewById(R.id.progressBar23);
		pro24 = (ProgressBar) this.findViewById(R.id.progressBar24);
		pro25 = (ProgressBar) this.findViewById(R.id.progressBar25);
		// The completed-state bars use ids that do not line up with tile numbers: the first five
		// end in 221 to 225, and the rest run from 26 up to 45.
		proe1 = (ProgressBar) this.findViewById(R.id.progressBar221);
		proe2 = (ProgressBar) this.findViewById(R.id.progressBar222);
		proe3 = (ProgressBar) this.findViewById(R.id.progressBar223);
		proe4 = (ProgressBar) this.findViewById(R.id.progressBar224);
		proe5 = (ProgressBar) this.findViewById(R.id.progressBar225);
		proe6 = (ProgressBar) this.findViewById(R.id.progressBar26);
		proe7 = (ProgressBar) this.findViewById(R.id.progressBar27);
		proe8 = (ProgressBar) this.findViewById(R.id.progressBar28);
		proe9 = (ProgressBar) this.findViewById(R.id.progressBar29);
		proe10 = (ProgressBar) this.findViewById(R.id.progressBar30);
		proe11 = (ProgressBar) this.findViewById(R.id.progressBar31);
		proe12 = (ProgressBar) this.findViewById(R.id.progressBar32);
		proe13 = (ProgressBar) this.findViewById(R.id.progressBar33);
		proe14 = (ProgressBar) this.findViewById(R.id.progressBar34);
		proe15 = (ProgressBar) this.findViewById(R.id.progressBar35);
		proe16 = (ProgressBar) this.findViewById(R.id.progressBar36);
		proe17 = (ProgressBar) this.findViewById(R.id.progressBar37);
		proe18 = (ProgressBar) this.findViewById(R.id.progressBar38);
		proe19 = (ProgressBar) this.findViewById(R.id.progressBar39);
		proe20 = (ProgressBar) this.findViewById(R.id.progressBar40);
		proe21 = (ProgressBar) this.findViewById(R.id.progressBar41);
		proe22 = (ProgressBar) this.findViewById(R.id.progressBar42);
		proe23 = (ProgressBar) this.findViewById(R.id.progressBar43);
		proe24 = (ProgressBar) this.findViewById(R.id.progressBar44);
		proe25 = (ProgressBar) this.findViewById(R.id.progressBar45);
		
		
		atras = (ImageButton) this.findViewById(R.id.bbuttonn);
		// Bound here and filled with the coin total after porcentaje has run.
		taci = (TextView) this.findViewById(R.id.textcoinn);
		p1 = (TextView) this.findViewById(R.id.porcentaje1);    		p2 = (TextView) this.findViewById(R.id.porcentaje2);
		p3 = (TextView) this.findViewById(R.id.porcentaje3);    		p4 = (TextView) this.findViewById(R.id.porcentaje4);
		p5 = (TextView) this.findViewById(R.id.porcentaje5);    		p6 = (TextView) this.findViewById(R.id.porcentaje6);
		p7 = (TextView) this.findViewById(R.id.porcentaje7);    		p8 = (TextView) this.findViewById(R.id.porcentaje8);
		p9 = (TextView) this.findViewById(R.id.porcentaje9);  			p10 = (TextView) this.findViewById(R.id.porcentaje10);
		p11 = (TextView) this.findViewById(R.id.porcentaje11);  			p12 = (TextView) this.findViewById(R.id.porcentaje12);
		p13 = (TextView) this.findViewById(R.id.porcentaje13);  			p14 = (TextView) this.findViewById(R.id.porcentaje14);
		p15 = (TextView) this.findViewById(R.id.porcentaje15);    		p16 = (TextView) this.findViewById(R.id.porcentaje16);
		p17 = (TextView) this.findViewById(R.id.porcentaje17);    		p18 = (TextView) this.findViewById(R.id.porcentaje18);
		p19 = (TextView) this.findViewById(R.id.porcentaje19);    		p20 = (TextView) this.findViewById(R.id.porcentaje20);
		p21 = (TextView) this.findViewById(R.id.porcentaje21);  			p22 = (TextView) this.findViewById(R.id.porcentaje22);
		p23 = (TextView) this.findViewById(R.id.porcentaje23);  			p24 = (TextView) this.findViewById(R.id.porcentaje24);
		p25 = (TextView) this.findViewById(R.id.porcentaje25); 
		tc1 = (TextView) this.findViewById(R.id.tcc);			tc2 = (TextView) this.findViewById(R.id.tcc2);
		tc3 = (TextView) this.findViewById(R.id.tcc3);			tc4 = (TextView) this.findViewById(R.id.tcc4);
		tc5 = (TextView) this.findViewById(R.id.tcc5);			tc6 = (TextView) this.findViewById(R.id.tcc6);
		tc7 = (TextView) this.findViewById(R.id.tcc7);			tc8 = (TextView) this.findViewById(R.id.tcc8);
		tc9 = (TextView) this.findViewById(R.id.tcc9);			tc10 = (TextView) this.findViewById(R.id.tcc10);
		tc11 = (TextView) this.findViewById(R.id.tcc11);		tc12 = (TextView) this.findViewById(R.id.tcc12);
		tc13 = (TextView) this.findViewById(R.id.tcc13);		tc14 = (TextView) this.findViewById(R.id.tcc14);
		tc15 = (TextView) this.findViewById(R.id.tcc15);		tc16 = (TextView) this.findViewById(R.id.tcc16);
		tc17 = (TextView) this.findViewById(R.id.tcc17);		tc18 = (TextView) this.findViewById(R.id.tcc18);
		tc19 = (TextView) this.findViewById(R.id.tcc19);		tc20 = (TextView) this.findViewById(R.id.tcc20);
		tc21 = (TextView) this.findViewById(R.id.tcc21);		tc22 = (TextView) this.findViewById(R.id.tcc22);
		tc23 = (TextView) this.findViewById(R.id.tcc23);		tc24 = (TextView) this.findViewById(R.id.tcc24);
		tc25 = (TextView) this.findViewById(R.id.tcc25);
		
		// Runs after every binding above and before any listener is set; each tile's display is
		// fixed at this moment and is not refreshed while the screen stays open.
		porcentaje();
		
		// The coin icon comes from the asset named coins through the helper in i, which is the
		// same object liberarMemoria calls recycleBitmaps on later.
		img.setImageDrawable(i.getAssetImage(getApplicationContext(), "coins").get());
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Niveles.this);
		// Defaults to 0 when no coin total has been stored, so a fresh install shows 0.
		int ac = preferences.getInt("monedas", 0) ;
		taci.setText(String.valueOf(ac));
		
		// Defaults to true, so the first time this screen runs the block below flips the flag to
		// false, and later runs skip it.
		boolean t = preferences.getBoolean("1vezapp", true);
    	
        
    	if(t)
    	{
    		// Writes through getBaseContext while the read above used Niveles.this; both resolve
    		// to the package's default preferences file. commit writes synchronously before
    		// returning.
    		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    		SharedPreferences.Editor ed = pre.edit() ;
    		ed.putBoolean("1vezapp",false);
    		ed.commit();    		
    	}
 		
 		// Back control: click sound, start Principal, then finish so this screen is not left
 		// underneath it.
 		atras.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				sound();
 				Intent i = new Intent(getBaseContext(),Principal.class);
 				startActivity(i);
 				finish();
 			}
 		});
 		
 		// Every tile listener follows the same four steps: click sound, set contador on the
 		// application object to 0, start NivelFotos with the tile's id as the "nivel" String
 		// extra, and finish this activity. Only the id string differs between tiles.
 		la1.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				// Asks the VM for a collection before the next screen opens; this is only a hint
 				// and may do nothing.
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
 				// The id is a String, not an int, so a reader must use the String getter;
 				// getIntExtra would return its default.
 				i.putExtra("nivel", "1");
				startActivity(i);
 				// finish runs after startActivity so this screen closes once the new one has been
 				// requested rather than staying on the back stack.
 				finish();
 			}
 		});
 		
 		la2.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "2");
				startActivity(i);
 				finish();
 			}
 		});
 		la3.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "3");
				startActivity(i);
 				finish();
 			}
 		});
 		la4.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "4");
				startActivity(i);
 				finish();
 			}
 		});
 		la5.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "5");
				startActivity(i);
 				finish();
 			}
 		});
 		la6.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "6");
				startActivity(i);
 				finish();
 			}
 		});
 		la7.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "7");
				startActivity(i);
 				finish();
 			}
 		});
 		la8.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "8");
				startActivity(i);
 				finish();
 			}
 		});
 		la9.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "9");
				startActivity(i);
 				finish();
 			}
 		});
 		la10.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "10");
				startActivity(i);
 				finish();
 			}
 		});
 		la11.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				// This tile sends "110" rather than "11", and porcentaje reads its count from
				// "porcenjate110", so the two strings have to change together.
				i.putExtra("nivel", "110");
				startActivity(i);
 				finish();
 			}
 		});
 		la12.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "12");
				startActivity(i);
 				finish();
 			}
 		});
 		la13.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "13");
				startActivity(i);
 				finish();
 			}
 		});
 		la14.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "14");
				startActivity(i);
 				finish();
 			}
 		});
 		la15.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "15");
				startActivity(i);
 				finish();
 			}
 		});
 		la16.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "16");
				startActivity(i);
 				finish();
 			}
 		});
 		la17.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "17");
				startActivity(i);
 				finish();
 			}
 		});
 		la18.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "18");
				startActivity(i);
 				finish();
 			}
 		});
 		la19.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "19");
				startActivity(i);
 				finish();
 			}
 		});
 		la20.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "20");
				startActivity(i);
 				finish();
 			}
 		});
 		la21.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "21");
				startActivity(i);
 				finish();
 			}
 		});
 		la22.setOnClickListener(new OnClickListener() {	
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "22");
				startActivity(i);
 				finish();
 			}
 		});
 		la23.setOnClickListener(new OnClickListener() {		
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "23");
				startActivity(i);
 				finish();
 			}
 		});
 		la24.setOnClickListener(new OnClickListener() {		
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "24");
				startActivity(i);
 				finish();
 			}
 		});
 		la25.setOnClickListener(new OnClickListener() {		
 			@Override
 			public void onClick(View v) {
 				System.gc();
 				sound();
 				((MyApp) Niveles.this.getApplication()).contador = 0;
 				Intent i = new Intent(getBaseContext(),NivelFotos.class);
				i.putExtra("nivel", "25");
				startActivity(i);
 				finish();
 			}
 		});
	}
	/**
	 * Reads every tile's saved count and applies it in one pass. A missing key reads as 0, which
	 * matches no case in setpro, so that tile keeps the values set in the layout.
	 */
	public void porcentaje()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Niveles.this);
    	int por1 = preferences.getInt("porcenjate1", 0) ;
    	int por2 = preferences.getInt("porcenjate2", 0) ;
    	int por3 = preferences.getInt("porcenjate3", 0) ;
    	int por4 = preferences.getInt("porcenjate4", 0) ;
    	int por5 = preferences.getInt("porcenjate5", 0) ;
    	int por6 = preferences.getInt("porcenjate6", 0) ;
    	int por7 = preferences.getInt("porcenjate7", 0) ;
    	int por8 = preferences.getInt("porcenjate8", 0) ;
    	int por9 = preferences.getInt("porcenjate9", 0) ;
    	int por10 = preferences.getInt("porcenjate10", 0) ;
    	// Tile 11 uses key porcenjate110, matching the "110" id its click listener sends.
    	int por11 = preferences.getInt("porcenjate110", 0) ;
    	int por12 = preferences.getInt("porcenjate12", 0) ;
    	int por13 = preferences.getInt("porcenjate13", 0) ;
    	int por14 = preferences.getInt("porcenjate14", 0) ;
    	int por15 = preferences.getInt("porcenjate15", 0) ;
    	int por16 = preferences.getInt("porcenjate16", 0) ;
    	int por17 = preferences.getInt("porcenjate17", 0) ;
    	int por18 = preferences.getInt("porcenjate18", 0) ;
    	int por19 = preferences.getInt("porcenjate19", 0) ;
    	int por20 = preferences.getInt("porcenjate20", 0) ;
    	int por21 = preferences.getInt("porcenjate21", 0) ;
    	int por22 = preferences.getInt("porcenjate22", 0) ;
    	int por23 = preferences.getInt("porcenjate23", 0) ;
    	int por24 = preferences.getInt("porcenjate24", 0) ;
    	int por25 = preferences.getInt("porcenjate25", 0) ;
    	
    	// Debug output for the first three counts only; the log tags have no effect on the
    	// display.
    	Log.d("del1", ""+por1);
    	Log.d("del2",""+por2);
    	Log.d("del2",""+por3);
    	
    	// The last argument picks setpro's table: 1 (12 items) for tiles 1 to 8, 2 (60 items) for
    	// tiles 9 to 12 and 24, and 3 (42 items) for tiles 13 to 23 and 25. A tile whose item
    	// count changes needs its number updated here.
    	setpro(por1, p1,pro1,proe1,tc1,1);
    	setpro(por2, p2,pro2,proe2,tc2,1);
    	setpro(por3, p3,pro3,proe3,tc3,1);
    	setpro(por4, p4,pro4,proe4,tc4,1);
    	setpro(por5, p5,pro5,proe5,tc5,1);
    	setpro(por6, p6,pro6,proe6,tc6,1);
    	setpro(por7, p7,pro7,proe7,tc7,1);
    	setpro(por8, p8,pro8,proe8,tc8,1);
    	setpro(por9, p9,pro9,proe9,tc9,2);
    	setpro(por10, p10,pro10,proe10,tc10,2);
    	setpro(por11, p11,pro11,proe11,tc11,2);
    	setpro(por12, p12,pro12,proe12,tc12,2);
    	setpro(por13, p13,pro13,proe13,tc13,3);
    	setpro(por14, p14,pro14,proe14,tc14,3);
    	setpro(por15, p15,pro15,proe15,tc15,3);
    	setpro(por16, p16,pro16,proe16,tc16,3);
    	setpro(por17, p17,pro17,proe17,tc17,3);
    	setpro(por18, p18,pro18,proe18,tc18,3);
    	setpro(por19, p19,pro19,proe19,tc19,3);
    	setpro(por20, p20,pro20,proe20,tc20,3);
    	setpro(por21, p21,pro21,proe21,tc21,3);
    	setpro(por22, p22,pro22,proe22,tc22,3);
    	setpro(por23, p23,pro23,proe23,tc23,3);    	
    	setpro(por24, p24,pro24,proe24,tc24,2);
    	setpro(por25, p25,pro25,proe25,tc25,3);
		
	}
	/**
	 * Turns a solved count p into display values by looking it up in one of three hand-written
	 * tables chosen by ql; nothing is computed, so the shown percentages are whatever each case
	 * spells out. Any p outside 1 to the table's maximum, including 0 and negatives, and any ql
	 * other than 1, 2 or 3, leaves all four views untouched. Only the maximum count changes
	 * visibility or colour.
	 */
	public void setpro(int p, TextView t , ProgressBar pro , ProgressBar proe, TextView tc , int ql)
	{
		// Table for 12 items, where each step adds 8: p = 5 gives "40%", "5/12" and progress 40,
		// while 12 jumps to 100 instead of 96.
		if(ql==1)
			{
				switch(p)
				{
			    	case 1 : t.setText("8%");tc.setText("1/12");pro.setProgress(8);				    	
				    	break;
			    	case 2 : t.setText("16%");tc.setText("2/12");pro.setProgress(16);	
				    	break;
			    	case 3 : t.setText("24%");tc.setText("3/12");pro.setProgress(24);	
				    	break;
			    	case 4 : t.setText("32%");tc.setText("4/12");pro.setProgress(32);	
				    	break;
			    	case 5 : t.setText("40%");tc.setText("5/12");pro.setProgress(40);	
				    	break;
			    	case 6 : t.setText("48%");tc.setText("6/12");pro.setProgress(48);	
				    	break;
			    	case 7 : t.setText("56%");tc.setText("7/12");pro.setProgress(56);	
				    	break;
			    	case 8 : t.setText("64%");tc.setText("8/12");pro.setProgress(64);	
				    	break;
			    	case 9 : t.setText("72%");tc.setText("9/12");pro.setProgress(72);	
				    	break;
			    	case 10 : t.setText("80%");tc.setText("10/12");pro.setProgress(80);	
				    	break;
			    	case 11 : t.setText("88%");tc.setText("11/12");pro.setProgress(88);	
				    	break;
			    	// Completion: the percentage text turns white, pro is hidden and proe is shown
			    	// at 100, so a finished tile is drawn with the second bar.
			    	case 12 : t.setTextColor(Color.WHITE);tc.setText("12/12");t.setText("100%");pro.setProgress(100);
					    	  pro.setVisibility(View.INVISIBLE);proe.setProgress(100);proe.setVisibility(View.VISIBLE);	
				    	break;
				}			
			}
		else
		{
			if(ql==2)
			{			
				// Table for 60 items with hand-picked percentages: p = 30 gives "50%", "30/60" and
				// progress 50, and p = 59 gives 99 before 60 triggers completion.
				switch(p)
				{
					case 1:t.setText("1%");tc.setText("1/60");pro.setProgress(1);
				    	break;
					case 2:t.setText("2%");tc.setText("2/60");pro.setProgress(2);
				    	break;
					case 3:t.setText("3%");tc.setText("3/60");pro.setProgress(3);
				    	break;
					case 4:t.setText("5%");tc.setText("4/60");pro.setProgress(5);
				    	break;
					case 5:t.setText("8%");tc.setText("5/60");pro.setProgress(8);
				    	break;
					case 6:t.setText("10%");tc.setText("6/60");pro.setProgress(10);
				    	break;
					case 7:t.setText("11%");tc.setText("7/60");pro.setProgress(11);
				    	break;
					case 8:t.setText("13%");tc.setText("8/60");pro.setProgress(13);
				    	break;
					case 9:t.setText("15%");tc.setText("9/60");pro.setProgress(15);
				    	break;
					case 10:t.setText("17%");tc.setText("10/60");pro.setProgress(17);
				    	break;
					case 11:t.setText("19%");tc.setText("11/60");pro.setProgress(19);
				    	break;
					case 12:t.setText("20%");tc.setText("12/60");pro.setProgress(20);
				    	break;
					case 13:t.setText("21%");tc.setText("13/60");pro.setProgress(21);
				    	break;
					case 14:t.setText("23%");tc.setText("14/60");pro.setProgress(23);
				    	break;
					case 15:t.setText("25%");tc.setText("15/60");pro.setProgress(25);
				    	break;
					case 16:t.setText("26%");tc.setText("16/60");pro.setProgress(26);
				    	break;
					case 17:t.setText("27%");tc.setText("17/60");pro.setProgress(27);
				    	break;
					case 18:t.setText("28%");tc.setText("18/60");pro.setProgress(28);
				    	break;
					case 19:t.setText("29%");tc.setText("19/60");pro.setProgress(29);
				    	break;
					case 20:t.setText("30%");tc.setText("20/60");pro.setProgress(30);
				    	break;
					case 21:t.setText("31%");tc.setText("21/60");pro.setProgress(31);
				    	break;
					case 22:t.setText("32%");tc.setText("22/60");pro.setProgress(32);
				    	break;
					case 23:t.setText("35%");tc.setText("23/60");pro.setProgress(35);
				    	break;
					case 24:t.setText("37%");tc.setText("24/60");pro.setProgress(37);
				    	break;
					case 25:t.setText("40%");tc.setText("25/60");pro.setProgress(40);
				    	break;
					case 26:t.setText("42%");tc.setText("26/60");pro.setProgress(42);
				    	break;
					case 27:t.setText("44%");tc.setText("27/60");pro.setProgress(44);
				    	break;
					case 28:t.setText("46%");tc.setText("28/60");pro.setProgress(46);
				    	break;
					case 29:t.setText("48%");tc.setText("29/60");pro.setProgress(48);
				    	break;
					case 30:t.setText("50%");tc.setText("30/60");pro.setProgress(50);
				    	break;
					case 31:t.setText("52%");tc.setText("31/60");pro.setProgress(52);
				    	break;
					case 32:t.setText("55%");tc.setText("32/60");pro.setProgress(55);
				    	break;
					case 33:t.setText("57%");tc.setText("33/60");pro.setProgress(57);
				    	break;
					case 34:t.setText("59%");tc.setText("34/60");pro.setProgress(59);
				    	break;
					case 35:t.setText("60%");tc.setText("35/60");pro.setProgress(60);
				    	break;
					case 36:t.setText("62%");tc.setText("36/60");pro.setProgress(62);
				    	break;
					case 37:t.setText("64%");tc.setText("37/60");pro.setProgress(64);
				    	break;
					case 38:t.setText("66%");tc.setText("38/60");pro.setProgress(66);
				    	break;
					case 39:t.setText("70%");tc.setText("39/60");pro.setProgress(70);
				    	break;
					case 40:t.setText("72%");tc.setText("40/60");pro.setProgress(72);
				    	break;
					case 41:t.setText("74%");tc.setText("41/60");pro.setProgress(74);
				    	break;
					case 42:t.setText("75%");tc.setText("42/60");pro.setProgress(75);
				    	break;
					case 43:t.setText("76%");tc.setText("43/60");pro.setProgress(76);
				    	break;
					case 44:t.setText("77%");tc.setText("44/60");pro.setProgress(77);
				    	break;
					case 45:t.setText("78%");tc.setText("45/60");pro.setProgress(78);
				    	break;
					case 46:t.setText("79%");tc.setText("46/60");pro.setProgress(79);
				    	break;
					case 47:t.setText("80%");tc.setText("47/60");pro.setProgress(80);
				    	break;
					case 48:t.setText("82%");tc.setText("48/60");pro.setProgress(82);
				    	break;
					case 49:t.setText("85%");tc.setText("49/60");pro.setProgress(85);
				    	break;
					case 50:t.setText("86%");tc.setText("50/60");pro.setProgress(86);
				    	break;
					case 51:t.setText("87%");tc.setText("51/60");pro.setProgress(87);
				    	break;
					case 52:t.setText("88%");tc.setText("52/60");pro.setProgress(88);
				    	break;
					case 53:t.setText("90%");tc.setText("53/60");pro.setProgress(90);
				    	break;
					case 54:t.setText("92%");tc.setText("54/60");pro.setProgress(92);
				    	break;
					case 55:t.setText("93%");tc.setText("55/60");pro.setProgress(93);
				    	break;
					case 56:t.setText("95%");tc.setText("56/60");pro.setProgress(95);
				    	break;
					case 57:t.setText("97%");tc.setText("57/60");pro.setProgress(97);
				    	break;
					case 58:t.setText("98%");tc.setText("58/60");pro.setProgress(98);
				    	break;
					case 59: t.setText("99%"); tc.setText("59/60"); pro.setProgress(99);
				    	break;
					// At 60 the same swap as in the other tables runs: white text, pro hidden,
					// proe full and visible.
					case 60: t.setTextColor(Color.WHITE);tc.setText("60/60"); t.setText("100%");pro.setProgress(100);
							 pro.setVisibility(View.INVISIBLE);proe.setProgress(100);proe.setVisibility(View.VISIBLE);	
				    	break;
				}	
			}
			else
			{
				if(ql==3)
				{
					// Table for 42 items: p = 21 gives "50%", "21/42" and progress 50. Steps are
					// uneven here, for instance 3 gives 6% and 4 gives 14%, so check both labels
					// and the bar when editing a case.
					switch(p)
					{
						case 1:t.setText("2%");tc.setText("1/42");pro.setProgress(2);
					    	break;
						case 2:t.setText("4%");tc.setText("2/42");pro.setProgress(4);
					    	break;
						case 3:t.setText("6%");tc.setText("3/42");pro.setProgress(6);
					    	break;
						case 4:t.setText("14%");tc.setText("4/42");pro.setProgress(14);
					    	break;
						case 5:t.setText("17%");tc.setText("5/42");pro.setProgress(17);
					    	break;
						case 6:t.setText("22%");tc.setText("6/42");pro.setProgress(22);
					    	break;
						case 7:t.setText("24%");tc.setText("7/42");pro.setProgress(24);
					    	break;
						case 8:t.setText("25%");tc.setText("8/42");pro.setProgress(25);
					    	break;
						case 9:t.setText("27%");tc.setText("9/42");pro.setProgress(27);
					    	break;
						case 10:t.setText("30%");tc.setText("10/42");pro.setProgress(30);
					    	break;
						case 11:t.setText("33%");tc.setText("11/42");pro.setProgress(33);
					    	break;
						case 12:t.setText("35%");tc.setText("12/42");pro.setProgress(35);
					    	break;
						case 13:t.setText("37%");tc.setText("13/42");pro.setProgress(37);
					    	break;
						case 14:t.setText("38%");tc.setText("14/42");pro.setProgress(38);
					    	break;
						case 15:t.setText("40%");tc.setText("15/42");pro.setProgress(40);
					    	break;
						case 16:t.setText("42%");tc.setText("16/42");pro.setProgress(42);
					    	break;
						case 17:t.setText("44%");tc.setText("17/42");pro.setProgress(44);
					    	break;
						case 18:t.setText("45%");tc.setText("18/42");pro.setProgress(45);
					    	break;
						case 19:t.setText("46%");tc.setText("19/42");pro.setProgress(46);
					    	break;
						case 20:t.setText("48%");tc.setText("20/42");pro.setProgress(48);
					    	break;
						case 21:t.setText("50%");tc.setText("21/42");pro.setProgress(50);
					    	break;
						case 22:t.setText("52%");tc.setText("22/42");pro.setProgress(52);
					    	break;
						case 23:t.setText("55%");tc.setText("23/42");pro.setProgress(55);
					    	break;
						case 24:t.setText("56%");tc.setText("24/42");pro.setProgress(56);
					    	break;
						case 25:t.setText("57%");tc.setText("25/42");pro.setProgress(57);
					    	break;
						case 26:t.setText("59%");tc.setText("26/42");pro.setProgress(59);
					    	break;
						case 27:t.setText("61%");tc.setText("27/42");pro.setProgress(61);
					    	break;
						case 28:t.setText("63%");tc.setText("28/42");pro.setProgress(63);
					    	break;
						case 29:t.setText("65%");tc.setText("29/42");pro.setProgress(65);
					    	break;
						case 30:t.setText("67%");tc.setText("30/42");pro.setProgress(67);
					    	break;
						case 31:t.setText("69%");tc.setText("31/42");pro.setProgress(69);
					    	break;
						case 32:t.setText("70%");tc.setText("32/42");pro.setProgress(70);
					    	break;
						case 33:t.setText("72%");tc.setText("33/42");pro.setProgress(72);
					    	break;
						case 34:t.setText("75%");tc.setText("34/42");pro.setProgress(75);
					    	break;
						case 35:t.setText("78%");tc.setText("35/42");pro.setProgress(78);
					    	break;
						case 36:t.setText("80%");tc.setText("36/42");pro.setProgress(80);
					    	break;
						case 37:t.setText("81%");tc.setText("37/42");pro.setProgress(81);
					    	break;
						case 38:t.setText("85%");tc.setText("38/42");pro.setProgress(85);
					    	break;
						case 39:t.setText("87%");tc.setText("39/42");pro.setProgress(87);
					    	break;
						case 40:t.setText("90%");tc.setText("40/42");pro.setProgress(90);
					    	break;
						case 41:t.setText("95%");tc.setText("41/42");pro.setProgress(95);
					    	break;
						// 42 is this table's completion case, with the same white-text and bar
						// swap as the other tables.
						case 42:t.setTextColor(Color.WHITE);tc.setText("42/42");t.setText("100%");pro.setProgress(100);
								pro.setVisibility(View.INVISIBLE);proe.setProgress(100);proe.setVisibility(View.VISIBLE);
					    	break;
					}					
				}
			}
		}
	}
	/**
	 * Reads "desbloqueados" and makes tiles 2 up to that value visible: 4, for example, shows la2,
	 * la3 and la4. Each case lists every tile up to its number instead of falling through, so a
	 * new case must repeat the whole list. Values 0, 1 and anything above 11 change nothing, and
	 * la1 and la12 to la25 are never touched here.
	 */
	public void desbloquear()
	{
		int de = PreferenceManager.getDefaultSharedPreferences(Niveles.this).getInt("desbloqueados", 0) ;
		switch(de)
		{
		
			case 2:la2.setVisibility(View.VISIBLE);  break;
			case 3:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); break;
			case 4:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); break;
			case 5:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); break;
			case 6:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); la6.setVisibility(View.VISIBLE); break;
			case 7:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); la6.setVisibility(View.VISIBLE); la7.setVisibility(View.VISIBLE); break;
			case 8:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); la6.setVisibility(View.VISIBLE); la7.setVisibility(View.VISIBLE); la8.setVisibility(View.VISIBLE); break;
			case 9:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); la6.setVisibility(View.VISIBLE); la7.setVisibility(View.VISIBLE); la8.setVisibility(View.VISIBLE); la9.setVisibility(View.VISIBLE); break;
			case 10:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); la6.setVisibility(View.VISIBLE); la7.setVisibility(View.VISIBLE); la8.setVisibility(View.VISIBLE); la9.setVisibility(View.VISIBLE); la10.setVisibility(View.VISIBLE); break;
			case 11:la2.setVisibility(View.VISIBLE); la3.setVisibility(View.VISIBLE); la4.setVisibility(View.VISIBLE); la5.setVisibility(View.VISIBLE); la6.setVisibility(View.VISIBLE); la7.setVisibility(View.VISIBLE); la8.setVisibility(View.VISIBLE); la9.setVisibility(View.VISIBLE); la10.setVisibility(View.VISIBLE); la11.setVisibility(View.VISIBLE); break;
		
		}
		
	}
	/**
	 * Replaces the default back behaviour: rather than returning to whatever screen was below, it
	 * always starts Principal and closes this one, with no click sound.
	 */
	@Override
	public void onBackPressed()
    { 
    	System.gc();
 		Intent i = new Intent(getBaseContext(),Principal.class);
 		startActivity(i);
 		finish();
    }
	/**
	 * Plays the click only when the "sonido" preference is exactly "si"; the empty default means
	 * no sound until that preference has been stored.
	 */
	public void sound()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Niveles.this);
		String sonidos = preferences.getString("sonido", "");
		if(sonidos.equals("si"))
		{
			AudioManager audioManager = (AudioManager) Niveles.this.getSystemService(Context.AUDIO_SERVICE);
			// The cast forces float division; without it, integer division would give 0 for every
			// volume below the maximum. For example, a level of 7 out of 15 gives about 0.47 for
			// both channels.
			float volume = (float) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Same volume on left and right, priority 1, no loop (0) and normal playback rate (1).
			spool.play(soundID1, volume, volume, 1, 0, 1);
			 		
		}		
	}
	@Override
    protected void onDestroy()
    {
    	// super runs first, then the image helper, the sound pool and the banner are freed in that
    	// order; none of them may be used afterwards.
    	super.onDestroy();  
    	liberarMemoria();
    	spool.release();
    	adView.destroy();
    }
	/**
	 * Calls recycleBitmaps on the helper in i that supplied the coin icon; onDestroy is its only
	 * caller.
	 */
	public void liberarMemoria()
	  {
	    i.recycleBitmaps();
	  }
	/**
	 * This and the following banner callbacks only write to the log under the tag Banners_class;
	 * none of them changes the screen or any stored value.
	 */
	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("Banners_class", "I received an ad");
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		// A failed load is only logged; the error code is ignored and no retry is made.
		Log.d("Banners_class", "I failed to receive an ad");
	}
	@Override
	public void onPresentScreen(Ad ad) {
		// Logged when the ad opens a full-screen view.
		Log.d("Banners_class", "Presenting screen");
		
	}
	@Override
	public void onDismissScreen(Ad ad) {
		// Logged when that full-screen view closes again.
		Log.d("Banners_class", "Dismissing screen");
		
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		// Logged when a tap on the ad takes the user out of the app.
		Log.d("Banners_class", "Leaving application");
	}
}
