/*
 * Starts suit under Robolectric with native graphics, so views draw real pixels. It waits until
 * the preview holds an image, then prints the gallery size, the three button labels and whether
 * the preview is filled, and finally draws the whole window into a PNG.
 */
package com.MineZo.Californiapicture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does and shows what its screen holds; the screen goes to
 * target/screen.png. Not part of the test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    @Test
    public void start() throws Exception
    {
        suit activity = Robolectric.buildActivity(suit.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.venture);
        ImageView preview = activity.findViewById(R.id.cumming);
        // The preview is filled off the main thread, so the looper runs until a drawable appears,
        // for up to 250 rounds of 20 ms, about five seconds.
        Host.waitFor(() -> preview.getDrawable() != null);
        System.out.println("Wallpapers in the gallery: " + gallery.getCount());
        for (int id : new int[] {R.id.ivtools, R.id.popular, R.id.tiffany})
        {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
        System.out.println("Preview holds an image: " + (preview.getDrawable() != null));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value has no effect; the target folder must already
        // exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png")))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
