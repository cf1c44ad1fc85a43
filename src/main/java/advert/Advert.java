/*
 * Configures and starts the ad SDK with a channel tag, both globally and for the rewarded-video
 * placement, then creates that ad. mMainActivity must be set before initAd, since it supplies the
 * context.
 */
package advert;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

import java.util.HashMap;
import java.util.Map;

public class Advert 
{
    public static Activity mMainActivity ;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    public static final String APPID = "YOUR_APP_ID";
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String VIDEOID = "YOUR_PLACEMENT_ID";

    public static void initAd()
    {
        ATSDK.integrationChecking(mMainActivity.getApplicationContext());
        //SDK init
        Map<String, Object> map = new HashMap<>();
        map.put("channel", "taptap");
        ATSDK.initCustomMap(map);

        //按广告位传入的自定义参数
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("channel", "taptap");
        ATSDK.initPlacementCustomMap(VIDEOID, extra);

        ATSDK.init(mMainActivity.getApplicationContext(), APPID, APPKEY);

        VideoRewardAd.getInstance().init();
    }
}
