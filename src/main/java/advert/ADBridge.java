/*
 * Static entry point that plays the shared rewarded-video ad.
 */
package advert;

public class ADBridge 
{
    public static void onVideoRewardAd()
    {
        VideoRewardAd.getInstance().show();
    }
}
