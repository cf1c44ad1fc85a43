/*
 * Robolectric tests that drive the rewarded-video path from launch to the game's JS: each test
 * launches the launcher activity, calls ADBridge.onVideoRewardAd, runs the main looper, and reads
 * what was logged under the ExportJavaFunction tag. The looper must be idled after calls, since ad
 * loads and play endings arrive only as work posted to it.
 */
package advert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest
{
    private static final String TO_JS = "advert.ADBridge.onVideoRewardAd ";
    /**
     * The message expected when a video plays to its end: closed, with isEnded true.
     */
    private static final String CLOSED = TO_JS + "{\"event\":\"rewardedVideoAdClosed\",\"isEnded\":true}";

    /** Launches the manifest's launcher activity as Android would, and lets the main looper run. */
    private Activity launch() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its onCreate has run
        // before any bridge call.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        idle();
        return activity;
    }

    /** What the engine asks for, and what each call brought to JS, once the main looper has run. */
    private static String call()
    {
        // Counting messages first lets call() pick out only the one this call added: with 3
        // before, exactly 4 must follow and the new one is at index 3.
        int before = toJs().size();
        ADBridge.onVideoRewardAd();
        idle();
        List<ShadowLog.LogItem> after = toJs();
        assertEquals(before + 1, after.size());
        return after.get(before).msg;
    }

    private static List<ShadowLog.LogItem> toJs()
    {
        return ShadowLog.getLogsForTag("ExportJavaFunction");
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSetsUpTheSdkAndACallPlaysTheLoadedAd() throws Exception
    {
        launch();
        assertEquals(CLOSED, call());
    }

    @Test
    public void aCallBeforeTheNextAdHasLoadedIsNotReadyAndItsLoadLetsALaterCallPlay() throws Exception
    {
        launch();
        // The ad that a play loads next is cached once the main looper has run.
        assertEquals(CLOSED, call());
        // Both calls run before the looper turns, so the second is expected to be not ready,
        // logged ahead of the first call's close, which arrives only on idle.
        ADBridge.onVideoRewardAd();
        ADBridge.onVideoRewardAd();
        idle();
        List<ShadowLog.LogItem> js = toJs();
        assertEquals(TO_JS + "{\"event\":\"rewardedVideoAdNotReady\",\"isEnded\":false}",
                js.get(js.size() - 2).msg);
        assertEquals(CLOSED, js.get(js.size() - 1).msg);
        // The load begun by the earlier play completed during the idle, so another call plays
        // again.
        assertEquals(CLOSED, call());
    }

    @Test
    public void aVideoClosedBeforeItsRewardHasNotEnded() throws Exception
    {
        Activity activity = launch();
        ADBridge.onVideoRewardAd();
        // Finishing before idling makes the posted play see a finishing activity, so it closes
        // with isEnded false and no reward.
        activity.finish();
        idle();
        List<ShadowLog.LogItem> js = toJs();
        assertEquals(TO_JS + "{\"event\":\"rewardedVideoAdClosed\",\"isEnded\":false}",
                js.get(js.size() - 1).msg);
    }

    @Test
    public void aCallWhileTheActivityIsFinishingFailsToPlay() throws Exception
    {
        // A finishing activity makes show fail at once, so the call reports play failed.
        launch().finish();
        assertEquals(TO_JS + "{\"event\":\"rewardedVideoAdPlayFailed\",\"isEnded\":false}",
                call());
    }
}
