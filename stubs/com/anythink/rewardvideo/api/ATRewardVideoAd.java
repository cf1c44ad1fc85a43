// Stand-in for the AnyThink ad SDK's rewarded video: the ad service is not rebuilt here. A load ends
// later on the main looper, as a network load would, and caches one ad once the SDK is initialised;
// a show plays the cached ad on a live activity, calling the listener as a real play would. The play
// runs on until the main looper next turns; an activity finished by then closes it before its reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd
{
    private static final String TAG = "ATRewardVideoAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean cached = false;

    public ATRewardVideoAd(Context context, String placementId)
    {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener)
    {
        this.listener = listener;
    }

    public void load()
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ATSDK.isInitialised())
                {
                    cached = true;
                    Log.i(TAG, "onRewardedVideoAdLoaded " + placementId);
                    listener.onRewardedVideoAdLoaded();
                }
                else
                {
                    AdError error = new AdError("SDK not initialised");
                    Log.i(TAG, "onRewardedVideoAdFailed " + placementId + ": " + error);
                    listener.onRewardedVideoAdFailed(error);
                }
            }
        });
    }

    public boolean isAdReady()
    {
        return cached;
    }

    public void show(final Activity activity, String scenario)
    {
        final ATAdInfo info = new ATAdInfo();
        if (!cached || activity == null || activity.isFinishing())
        {
            AdError error = new AdError(cached ? "no live activity" : "no ad cached");
            Log.i(TAG, "onRewardedVideoAdPlayFailed " + placementId + ": " + error);
            listener.onRewardedVideoAdPlayFailed(error, info);
            return;
        }
        cached = false;
        Log.i(TAG, "onRewardedVideoAdPlayStart " + placementId);
        listener.onRewardedVideoAdPlayStart(info);
        // Here the play ends on the next looper turn and never reports a click. The real SDK ends
        // it when the user closes the video.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An activity that finished while the video played was closed before the video's end.
                if (!activity.isFinishing())
                {
                    Log.i(TAG, "onRewardedVideoAdPlayEnd " + placementId);
                    listener.onRewardedVideoAdPlayEnd(info);
                    Log.i(TAG, "onReward " + placementId);
                    listener.onReward(info);
                }
                Log.i(TAG, "onRewardedVideoAdClosed " + placementId);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
