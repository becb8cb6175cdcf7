// Stand-in for Unity Ads: there is no ad server here. Every listener given to initialize hears
// every event, on the main thread for a load. A loaded placement is ready; show() puts it up as a
// full-screen dialog, then tells of its start and of a COMPLETED finish.
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds
{
    public enum FinishState
    {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError
    {
        SHOW_ERROR
    }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode)
    {
        // gameId and testMode are ignored.
        listeners.add(listener);
    }

    public static void load(final String placementId)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                ready.add(placementId);
                for (IUnityAdsListener listener : new ArrayList<>(listeners))
                {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId)
    {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId)
    {
        if (!ready.remove(placementId))
        {
            for (IUnityAdsListener listener : new ArrayList<>(listeners))
            {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            }
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(placementId);
        dialog.setContentView(text);
        dialog.show();
        for (IUnityAdsListener listener : new ArrayList<>(listeners))
        {
            // Start and COMPLETED come at once, before the dialog closes, unlike a real ad.
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
