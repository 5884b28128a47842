/*
 * Decodes JPEG files from the app's assets into bitmaps and keeps a weak reference to each under
 * its name, so recycleBitmaps can later recycle those still in memory. getAssetImage reads
 * name.jpg from the asset root and wraps the bitmap in a drawable, while getAssetImagebitmap reads
 * drawable/name.jpg and returns the bitmap itself. Both return null when opening or decoding
 * throws.
 */
package com.torbelia.football;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Imagenes {

    /**
     * Weak values let unused bitmaps be collected. Entries are removed only by recycleBitmaps, and
     * a name loaded twice keeps only its latest bitmap.
     */
    private HashMap<String,WeakReference<Bitmap>> mBitmaps = new HashMap<String, WeakReference<Bitmap>>();


    public WeakReference<Drawable> getAssetImage(Context context, String ndrawable) {
        InputStream buffer;
        try {
            AssetManager assets = context.getResources().getAssets();
            buffer = new BufferedInputStream(assets.open(ndrawable + ".jpg"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Held strongly until it is handed on, since the weak reference alone may be cleared.
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(buffer);
            mBitmaps.put(ndrawable, new WeakReference<Bitmap>(bitmap));
            buffer.close();


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        // Only a weak reference is returned, so callers must call get() at once and keep the
        // drawable themselves, as IconFree does with its ImageView.
        return new WeakReference<Drawable>(new BitmapDrawable(bitmap));
    }




    public  Bitmap getAssetImagebitmap(Context context, String ndrawable) {
        InputStream buffer;
        try {
            AssetManager assets = context.getResources().getAssets();
            buffer = new BufferedInputStream(assets.open("drawable/" + ndrawable+ ".jpg"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Held strongly until it is handed on, since the weak reference alone may be cleared.
        Bitmap bitmap;

        try {
            bitmap = BitmapFactory.decodeStream(buffer);
            mBitmaps.put(ndrawable, new WeakReference<Bitmap>(bitmap));
            buffer.close();


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }




    /**
     * Recycles each bitmap that is still reachable, skips cleared references, then empties the
     * map. Any view still showing one of these bitmaps must be gone by then.
     */
    public void recycleBitmaps(){
        Iterator<Map.Entry<String,WeakReference<Bitmap>>> itr = mBitmaps.entrySet().iterator();
        while(itr.hasNext()){
            Map.Entry<String,WeakReference<Bitmap>> entry = itr.next();
            System.out.println("Eliminar:"+entry.getKey());
            Bitmap bm=entry.getValue().get();
            if(bm!=null)
                bm.recycle();
        }
        mBitmaps.clear();
    }


}
