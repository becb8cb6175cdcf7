package com.MineZo.Californiapicture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts suit as the host does and runs what the app posts to the main thread. */
final class Host
{
    static suit start()
    {
        return launch().get();
    }

    static ActivityController<suit> launch()
    {
        ActivityController<suit> controller = Robolectric.buildActivity(suit.class).setup();
        idle();
        return controller;
    }

    /** Starts suit once for its settings and default record, changes the record, and starts suit again. */
    static ActivityController<suit> launchWith(Consumer<daha> change)
    {
        // The first start stores the settings and the default record, and record() depends on
        // them.
        start();
        store(change);
        return launch();
    }

    /** Changes the record stored locally under "manth". */
    static void store(Consumer<daha> change)
    {
        daha record = record();
        change.accept(record);
        // commit writes before it returns, so the next launch reads the changed record.
        prefs().edit().putString("manth", new Gson().toJson(record)).commit();
    }

    /** An ad rule whose first field is the key of the setting that names its network. */
    static String rule(String rule)
    {
        int comma = rule.indexOf(',');
        // For example, "tobago,unit,5" becomes setting("tobago") + ",unit,5".
        return setting(rule.substring(0, comma)) + rule.substring(comma);
    }

    /** The ad unit that a stand-in shows, or null when no ad is up. */
    static String shownAd()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The unit is read from the first child of the dialog's content view. A dismissed dialog
        // counts as no ad.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    static void idle()
    {
        // This runs only the tasks that are already due. Posted delays, such as the one in youth,
        // still wait for the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for work done on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // This allows up to 250 rounds of 20 ms, about 5 s, before the assertion fails.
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
        // Each wallpaper is a single colour, so pixel (0,0) is enough to identify it.
        return BitmapFactory.decodeResource(activity.getResources(), id).getPixel(0, 0);
    }

    static boolean shows(ImageView view, int colour)
    {
        // A drawable that is not a bitmap, or a recycled bitmap, counts as not showing. getPixel
        // would throw on a recycled bitmap.
        Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return bitmap != null && !bitmap.isRecycled() && bitmap.getPixel(0, 0) == colour;
    }
}
