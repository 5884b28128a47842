/*
 * Shows the pictures of one level as a grid and opens the guessing screen for the picture tapped.
 * onCreate reads the level string from the launching intent, takes that level's list of ImagenData
 * from MyApp, and hands it to ImageAdapter. The adapter loads each picture from assets and marks
 * it as solved when the preference "estado" plus level plus 1-based position holds "1". The tap
 * handler sends the picture's fields and that same 1-based number to AdivinaFoto, so the key
 * written there and the key read here line up. Leaving through the back arrow or Back requests an
 * interstitial and returns to Niveles, and onReceiveAd shows the interstitial once it arrives.
 */
package com.torbelia.football;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torbelia.datas.Constants;
import com.torbelia.datas.ImagenData;

import java.util.ArrayList;

public class NivelFotos extends AbsListViewBaseActivity implements AdListener {
	/**
	 * Pictures of the current level. The adapter and the click handler both index this list by
	 * grid position, so it must be filled before the adapter is attached.
	 */
	ArrayList<ImagenData> listado;
	/**
	 * Level string taken from the intent extras. It is used to build the solved-picture keys and
	 * is sent on to AdivinaFoto.
	 */
	String nivel = "";
	String viene = "";
	MyApp miApp;
	ImageButton atras;
	TextView taci;
	DisplayImageOptions options;
	private InterstitialAd interstitial;

	AdView adView;
	Imagenes imagenes;
	
	SoundPool spool;
	private int soundID1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nivelesfotos);
		imagenes=new Imagenes();
		adView = (AdView) this.findViewById(R.id.openGLAdViewni);
		adView.setAdListener(this);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		// The interstitial is only built here. It is requested when the user leaves the screen and
		// shown from onReceiveAd.
		interstitial = new InterstitialAd(this, Constants.getAdmobId(this));
		interstitial.setAdListener(this);

		// Allows up to 10 sounds at once on the music stream; soundID1 is the handle that sound()
		// plays.
		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundID1 = spool.load(this, R.raw.select, 1);

		// Cells show the app icon while loading and separate drawables for an empty URI or a
		// failed load. Images are decoded as RGB_565 and cached in memory and on disc.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.iconapp)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		taci=(TextView) findViewById(R.id.textcoinnf);
		atras=(ImageButton) findViewById(R.id.bbuttonnf);
		
		ImageView img=(ImageView) findViewById(R.id.imoni);
		img.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),"coins").get());
		SharedPreferences pre = PreferenceManager
			.getDefaultSharedPreferences(this);
		// The coin count defaults to 0 when the key is absent, as it is after a reset from
		// Opciones.
		int acc = pre.getInt("monedas", 0);
		taci.setText(String.valueOf(acc));
		
		listado = new ArrayList<ImagenData>();
		miApp = (MyApp) getApplication();

		Bundle extras = getIntent().getExtras();

		// Without extras, nivel stays "" and listado stays an empty list, so the grid shows no
		// cells.
		if (extras != null) {
			nivel = extras.getString("nivel");
			viene = extras.getString("viene");
			// Each recognized level string replaces listado with the list MyApp builds for that
			// level; clear() only empties the old list object. For "17" through "25" the list is
			// cleared and nothing replaces it, so the grid stays empty.
			if (nivel.equals("1")) {
				listado.clear();

				listado = miApp.llenarlevel1();
			} else if (nivel.equals("2")) {
				listado.clear();

				listado = miApp.llenarlevel2();
			} else if (nivel.equals("3")) {
				listado.clear();

				listado = miApp.llenarlevel3();
			} else if (nivel.equals("4")) {
				listado.clear();

				listado = miApp.llenarlevel4();
			} else if (nivel.equals("5")) {
				listado.clear();

				listado = miApp.llenarlevel5();
			} else if (nivel.equals("6")) {
				listado.clear();

				listado = miApp.llenarlevel6();
			} else if (nivel.equals("7")) {
				listado.clear();

				listado = miApp.llenarlevel7();
			} else if (nivel.equals("8")) {
				listado.clear();

				listado = miApp.llenarlevel8();
			} else if (nivel.equals("9")) {
				listado.clear();

				listado = miApp.llenarlevel9();
			} else if (nivel.equals("10")) {
				listado.clear();

				listado = miApp.llenarlevel10();
			} else if (nivel.equals("110")) {
				listado.clear();

				listado = miApp.llenarlevel11();
			} else if (nivel.equals("12")) {
				listado.clear();

				listado = miApp.llenarlevel12();
			} else if (nivel.equals("13")) {
				listado.clear();

				listado = miApp.llenarlevel13();
			} else if (nivel.equals("14")) {
				listado.clear();

				listado = miApp.llenarlevel14();
			} else if (nivel.equals("15")) {
				listado.clear();

				listado = miApp.llenarlevel15();
			} else if (nivel.equals("16")) {
				listado.clear();

				listado = miApp.llenarlevel16();
			} else if (nivel.equals("17")) {
				listado.clear();
				
			} else if (nivel.equals("18")) {
				listado.clear();
				
			} else if (nivel.equals("19")) {
				listado.clear();
				
			} else if (nivel.equals("20")) {
				listado.clear();
				
			} else if (nivel.equals("21")) {
				listado.clear();
				
			} else if (nivel.equals("22")) {
				listado.clear();
				
			} else if (nivel.equals("23")) {
				listado.clear();
				
			} else if (nivel.equals("24")) {
				listado.clear();
				
			} else if (nivel.equals("25")) {
				listado.clear();
				
			} 
		}
		
		listView = (GridView) findViewById(R.id.gridview);
		listView.setAdapter(new ImageAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				sound();
				Intent intent = new Intent(getBaseContext(), AdivinaFoto.class);
				// The extras copy the tapped ImagenData's ruta, hint, respuesta and pos. "imagen"
				// is the 1-based position, so the first cell sends "1", matching the key getView
				// reads.
				intent.putExtra("foto", listado.get(position).ruta);
				intent.putExtra("npalabras", listado.get(position).hint);
				intent.putExtra("respuesta", listado.get(position).respuesta);
				intent.putExtra("posicion", listado.get(position).pos);
				intent.putExtra("imagen", String.valueOf(position + 1));
				Log.d("iamgen", position + "1");
				intent.putExtra("nivel", nivel);
				startActivity(intent);
				// This screen finishes as AdivinaFoto starts, so it is not left underneath it.
				finish();

				
			}
		});
		
		atras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sound();
				// The interstitial request starts before this activity finishes; onReceiveAd shows
				// it if it loads.
				AdRequest request = new AdRequest();
				request.addTestDevice("6.4.1");
				interstitial.loadAd(request);
				Intent intent = new Intent(getBaseContext(), Niveles.class);
				startActivity(intent);
				finish();
				
			}
		});
	}
	
	/**
	 * Back does the same as the back arrow, except that it plays no click sound.
	 */
	public void onBackPressed() {
		AdRequest request = new AdRequest();
		request.addTestDevice("6.4.1");
		interstitial.loadAd(request);
		Intent a = new Intent(getBaseContext(), Niveles.class);
		startActivity(a);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After release the pool can no longer play, so sound() must not run past this point.
		spool.release();
		adView.destroy();
	}

	/**
	 * Plays the select sound only when the preference "sonido" is "si"; a missing key or any other
	 * value stays silent. The volume is the music stream's current level as a fraction of its
	 * maximum, so 6 of 15 gives 0.4 on both channels. Casting to float before dividing keeps the
	 * result from becoming 0.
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
	 * Feeds the grid from listado. getItem returns null, so callers read listado by position
	 * instead.
	 */
	public class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listado.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			View view = convertView;
			// Only a new cell is inflated and given a ViewHolder in its tag. Recycled cells reuse
			// that holder and skip the findViewById lookups.
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.item_grid_image,
						parent, false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) view.findViewById(R.id.image);
				holder.check = (ImageView) view.findViewById(R.id.chk_box);

				holder.progressBar = (ProgressBar) view
						.findViewById(R.id.progress);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Mark pictures already solved in this level. A recycled cell first drops the mark of
			// the picture it showed before.
			holder.check.setVisibility(View.GONE);
			SharedPreferences pre = PreferenceManager
					.getDefaultSharedPreferences(NivelFotos.this);
			// The key is "estado", then the level, then the 1-based position, so level "3" and the
			// first cell give "estado31". Only the value "1" shows the mark.
			String estado = pre.getString("estado"+nivel+""+ String.valueOf(position+1), "");
			if (!estado.equals("")) {
				if (estado.equals("1")) {
					holder.check.setImageDrawable(imagenes.getAssetImage(NivelFotos.this,"hecho").get());
					holder.check.setVisibility(View.VISIBLE);}
				}

		

			// The false argument tells the loader not to check the view's actual size.
			ImageAware imageAware = new ImageViewAware(holder.imageView, false);

			// Pictures come from the assets folder under ruta plus ".jpg". The listener shows the
			// progress bar from the start of loading until success or failure.
			imageLoader.displayImage("assets://"
					+ listado.get(position).ruta + ".jpg", imageAware, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							holder.progressBar.setProgress(0);
							holder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

							holder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							holder.progressBar.setVisibility(View.GONE);
						}
					}, new ImageLoadingProgressListener() {
						@Override
						public void onProgressUpdate(String imageUri,
								View view, int current, int total) {
							// Progress is shown as a percentage, so 512 of 2048 bytes gives 25.
							holder.progressBar.setProgress(Math.round(100.0f
									* current / total));
						}
					});
			return view;
		}

		/**
		 * Holds one cell's views, so a recycled cell reaches them through its tag.
		 */
		class ViewHolder {
			ImageView imageView;
			ProgressBar progressBar;
			ImageView check;

		}}
	


	@Override
	public void onReceiveAd(Ad ad) {

		Log.d("Banners_class", "I received an ad");

		// The banner also reports to this listener, so only the interstitial is shown when it
		// arrives; banner arrivals are only logged.
		if (ad == interstitial) {
			interstitial.show();
		}
	}

	/**
	 * Failures of either ad are only logged, and the screen keeps working without ads.
	 */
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
