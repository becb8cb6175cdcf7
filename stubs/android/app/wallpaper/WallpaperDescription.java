// Stand-in for the host: SDK 36's WallpaperDescription, which Robolectric 4.18.1's wallpaper
// shadow refers to and SDK 35 lacks. A description with no crop hints.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription
{
    public SparseArray<Rect> getCropHints()
    {
        return new SparseArray<>();
    }
}
