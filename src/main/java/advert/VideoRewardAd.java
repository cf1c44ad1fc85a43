/*
 * Wraps one lazily created rewarded-video ad and reports its outcome to the game's JavaScript as
 * JSON events. init must run before show, since show dereferences the ad object. show plays a
 * cached ad and immediately loads the next one, or loads and reports not-ready. A reward callback
 * sets mRewarded, which the close callback forwards as isEnded and then clears.
 */
package advert;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRewardAd 
{
    private final String TAG = "onVideoRewardAd";
    private static VideoRewardAd _Ad = null;
    private ATRewardVideoAd mRewardVideoAd = null;
    /**
     * Set by onReward and read and reset on close, so each play reports its own reward.
     */
    private boolean mRewarded = false;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static VideoRewardAd getInstance()
    {
        if(_Ad == null)
        {
            _Ad = new VideoRewardAd();
        }
        return _Ad; 
    }

    public void init()
    {
        mRewardVideoAd = new ATRewardVideoAd(Advert.mMainActivity.getApplicationContext(), Advert.VIDEOID);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                // Only play failure and close reach JS; of the other callbacks only onReward is used.
                msg("rewardedVideoAdPlayFailed", false);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // isEnded is true only here, when onReward came before the close.
                msg("rewardedVideoAdClosed", mRewarded);
                mRewarded = false;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onReward(ATAdInfo entity) {
                mRewarded = true;
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Builds {event, isEnded} on the main thread and passes it to JS under the TAG name, with
     * ADBridge as the class. Example: a close after a reward sends event rewardedVideoAdClosed
     * with isEnded true.
     */
    public void msg(final String ev , final Boolean isEnded)
    {
        Advert.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("event", ev);
                    jsonObject.put("isEnded", isEnded);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e(TAG, "rewardedVideoAdNotReady33:\n" + jsonObject.toString());

                ExportJavaFunction.CallBackToJS(ADBridge.class, TAG, jsonObject.toString());
            }
        });
    }

    public void show()
    {
        // 判断之前是否已缓存好广告，播放后立即重新加载；未就绪时重新加载并通知JS
        if (mRewardVideoAd.isAdReady())
        {
            mRewardVideoAd.show(Advert.mMainActivity, Advert.VIDEOID);
            // Loading right after show refills the cache for the next call to show.
            mRewardVideoAd.load();
        }
        else
        {
            // Requests an ad so that a later show can find one ready.
            mRewardVideoAd.load();
            msg("rewardedVideoAdNotReady", false);
        }
    }
}
