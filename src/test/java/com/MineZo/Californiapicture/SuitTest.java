/*
 * Checks the wallpaper screen suit under Robolectric with native graphics: the gallery and its
 * three buttons, the preview, and what setting, saving and sharing produce. Wallpapers are told
 * apart by the colour of their first pixel through Host.colour. The message helper opens the
 * screens that suit starts. The answer helper returns storage permission results, as the host does
 * after its prompt.
 */
package com.MineZo.Californiapicture;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitTest
{
    @Test
    public void startOpensTheGalleryAndStoresTheDefaultRecord()
    {
        // A first start builds one gallery item for each entry of publicity and stores the default
        // record: maui comes from nous, and the version pentagon is kept under trambak.
        suit activity = Host.start();

        Gallery gallery = activity.findViewById(R.id.venture);
        assertEquals(activity.getResources().getStringArray(R.array.publicity).length, gallery.getCount());
        for (int id : new int[] {R.id.ivtools, R.id.popular, R.id.tiffany})
        {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(Long.valueOf(Host.setting("nous")), Host.record().maui);
        assertEquals(Long.parseLong(Host.setting("pentagon")), Host.prefs().getLong("trambak", 0));
    }

    @Test
    public void selectingAnotherWallpaperShowsItsFullImage() throws Exception
    {
        suit activity = Host.start();
        Gallery gallery = activity.findViewById(R.id.venture);
        ImageView preview = activity.findViewById(R.id.cumming);
        Host.waitFor(() -> Host.shows(preview, Host.colour(activity, 0)));

        // Selecting 1 and then 2 in quick succession must still end with position 2 in the
        // preview.
        gallery.setSelection(1);
        Host.idle();
        gallery.setSelection(2);
        Host.waitFor(() -> Host.shows(preview, Host.colour(activity, 2)));
    }

    @Test
    public void setWallpaperSetsTheSelectedImageAndOpensComposite() throws Exception
    {
        suit activity = Host.start();
        Host.select(activity, 2);

        // Set wallpaper is expected to make wallpaper 2 the system wallpaper, raise pack and
        // carpets to 1, and open composite showing the aligned setting.
        activity.findViewById(R.id.ivtools).performClick();

        assertEquals(Host.colour(activity, 2), shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(1, Host.prefs().getLong("pack", 0));
        assertEquals(1, Host.prefs().getLong("carpets", 0));
        assertEquals(Host.setting("aligned"), message(activity, composite.class));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageIntoDownloads() throws Exception
    {
        suit activity = Host.start();
        Host.select(activity, 1);

        // The first click only asks for storage, and the granted answer lets that save run; the
        // second click saves directly, so there are two inserts, and the test checks the second.
        activity.findViewById(R.id.popular).performClick();
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        answer(activity, PERMISSION_GRANTED);
        // With the permission held, a second save goes straight through and replaces the file.
        activity.findViewById(R.id.popular).performClick();

        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The path is read from the insert's values under the key expasy plus garlic; the file
        // must sit directly in Downloads and hold the drawable's raw bytes unchanged.
        File file = new File(insert.getContentValues().getAsString(Host.setting("expasy") + Host.setting("garlic")));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        String name = activity.getResources().getStringArray(R.array.appointed)[1];
        try (InputStream image = activity.getResources().openRawResource(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName())))
        {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // Both saves count, so delegated and chance reach 2, and composite's message ends with the
        // saved file's name.
        assertEquals(2, Host.prefs().getLong("delegated", 0));
        assertEquals(2, Host.prefs().getLong("chance", 0));
        assertTrue(message(activity, composite.class).endsWith(file.getName()));
    }

    @Test
    public void saveDeniedCancelledOrFailedCountsNothing() throws Exception
    {
        suit activity = Host.start();
        activity.findViewById(R.id.popular).performClick();
        // A denial and then an empty result array come first; the third answer grants storage but
        // runs into the folder made below.
        answer(activity, PERMISSION_DENIED);
        answer(activity);
        // A folder stands where the saved image goes, so the copy fails.
        String name = activity.getResources().getStringArray(R.array.appointed)[0];
        // The path joins Downloads with the lydia, fixture, expasy, ares and colored settings
        // around the first wallpaper's name, so mkdirs leaves a folder where the image file would
        // go.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + Host.setting("lydia") + Host.setting("fixture");
        assertTrue(new File(folder + Host.setting("expasy") + name + Host.setting("ares") + Host.setting("colored")).mkdirs());
        answer(activity, PERMISSION_GRANTED);

        // There is no insert and delegated stays 0, so none of the three attempts counted.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(0, Host.prefs().getLong("delegated", 0));
    }

    @Test
    public void shareSendsTheSelectedImageThroughFileProvider() throws Exception
    {
        suit activity = Host.start();
        Host.select(activity, 2);

        activity.findViewById(R.id.tiffany).performClick();
        // Share also asks for storage first; once it is granted, suit sends an image/png
        // ACTION_SEND wrapped in a chooser.
        answer(activity, PERMISSION_GRANTED);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiver open the content URI, whose authority is the package
        // name, and the streamed bytes must decode to wallpaper 2.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.MineZo.Californiapicture", uri.getAuthority());
        try (InputStream shared = activity.getContentResolver().openInputStream(uri))
        {
            assertEquals(Host.colour(activity, 2), BitmapFactory.decodeStream(shared).getPixel(0, 0));
        }
    }

    /** Answers the storage request that the last click made, as the host does. */
    private static void answer(suit activity, int... results)
    {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The last request must be for WRITE_EXTERNAL_STORAGE; the results go back under its own
        // request code, with an empty array passed as given.
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Opens the screen that the activity started last, and returns the message it shows. */
    static String message(Activity activity, Class<? extends Activity> screen)
    {
        // The started intent must name the expected class, and the screen is built from that
        // intent, so it reads the same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        return ((TextView) opened.findViewById(R.id.message)).getText().toString();
    }
}
