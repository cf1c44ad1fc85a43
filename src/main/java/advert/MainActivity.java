package advert;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: hands itself to Advert and sets up the ad SDK at launch.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Stored first, so the activity is already in Advert when initAd runs.
        Advert.mMainActivity = this;
        Advert.initAd();
    }
}
