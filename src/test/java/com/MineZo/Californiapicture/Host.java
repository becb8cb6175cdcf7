package com.MineZo.Californiapicture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts suit as the host does and runs what the app posts to the main thread. */
final class Host
{
    static suit start()
    {
        suit activity = Robolectric.buildActivity(suit.class).setup().get();
        idle();
        return activity;
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for work done on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Selects a gallery position and waits until the preview shows that wallpaper. */
    static void select(suit activity, int position) throws InterruptedException
    {
        ((Gallery) activity.findViewById(R.id.venture)).setSelection(position);
        waitFor(() -> shows(activity.findViewById(R.id.cumming), colour(activity, position)));
    }

    static SharedPreferences prefs()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shirish", Context.MODE_PRIVATE);
    }

    /** A setting as suit decoded it from samendra, or a value the app stored. */
    static String setting(String key)
    {
        return prefs().getString(key, "");
    }

    static daha record()
    {
        return new Gson().fromJson(setting("manth"), daha.class);
    }

    /** The colour of the wallpaper at this gallery position (each one is a single colour). */
    static int colour(suit activity, int position)
    {
        String name = activity.getResources().getStringArray(R.array.appointed)[position];
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id).getPixel(0, 0);
    }

    static boolean shows(ImageView view, int colour)
    {
        Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return bitmap != null && !bitmap.isRecycled() && bitmap.getPixel(0, 0) == colour;
    }
}
