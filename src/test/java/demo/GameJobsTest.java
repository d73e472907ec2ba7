/*
 * Runs the app under Robolectric with the stub ad SDK, where every load fills at once, and drives
 * the banner and reward video paths as the script would. Main-looper work runs only when idle() is
 * called, and script callbacks are read back from the log that the ExportJavaFunction stub writes.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import demo.sdk.GameBanner;
import demo.sdk.GameRewardVideoAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

// Each test starts the launcher activity as the program does; the game script's calls follow.
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private ActivityController<? extends Activity> controller;

    @Before
    public void launch() throws Exception {
        // a new start of the program: no banner nor ad container yet
        ReflectionHelpers.setStaticField(GameBanner.class, "bannerAd", null);
        // Without this reset, getAdContainer would return the container built on an earlier test's
        // activity.
        SDKHandler.mAdContainer = null;
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest's launch intent rather than named, so the test
        // starts what a real launch would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so JSBridge.mMainActivity
        // is set before any test body runs.
        controller = Robolectric.buildActivity(launcher, intent).setup();
    }

    private static void idle() {
        // Runs the tasks waiting on the main looper, so posted work is done before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View showBanner() {
        GameBanner.showBannerAd();
        idle();
        // A second showBanner that still finds one child shows the banner view is added only once.
        assertEquals(1, SDKHandler.mAdContainer.getChildCount());
        return SDKHandler.mAdContainer.getChildAt(0);
    }

    private static List<String> callbacks() {
        List<String> messages = new ArrayList<>();
        // The stub logs each script callback as class.method(value), so this lists the callbacks
        // in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startHandsTheActivityToTheBridge() {
        assertSame(controller.get(), JSBridge.mMainActivity);
    }

    @Test
    public void showBannerFullWidthAtTheBottomOnce() {
        View banner = showBanner();
        assertSame(banner, showBanner());
        assertEquals(View.VISIBLE, banner.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Full width means the screen width in pixels; the bottom rule reads RelativeLayout.TRUE,
        // which is -1.
        assertEquals(controller.get().getResources().getDisplayMetrics().widthPixels, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void hideBanner() {
        // Hiding before any banner exists must not throw; the later hide is expected to give
        // INVISIBLE, not GONE.
        GameBanner.hideBannerAd();
        idle();
        View banner = showBanner();
        GameBanner.hideBannerAd();
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerTapHidesItUntilResume() {
        View banner = showBanner();
        controller.pause().resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The stub view turns this tap into onBannerClicked; the next pause is then expected to
        // hide the banner, and the resume to restore it.
        banner.performClick();
        controller.pause();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rewardVideoAnswersTheScript() {
        String callback = "demo.SDKHandler.sdkRewardedVideoAd";
        SDKHandler.sdkRewardedVideoAd();
        idle();
        assertEquals(Arrays.asList(callback + "(success)"), callbacks());
        // the user closes the next video before its reward
        ATRewardVideoListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(GameRewardVideoAd.class, "rewardVideoAd"), "listener");
        // Start followed by close, with no onReward between them, is expected to answer (fail).
        listener.onRewardedVideoAdPlayStart(new ATAdInfo());
        listener.onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(Arrays.asList(callback + "(success)", callback + "(fail)"), callbacks());
        // A finishing activity makes the stub's show report onRewardedVideoAdPlayFailed, so both
        // later calls are expected to answer (fail).
        controller.get().finish();
        SDKHandler.sdkRewardedVideoAd();
        idle();
        // no ad is ready after the failed show: the call loads one and shows it
        SDKHandler.sdkRewardedVideoAd();
        idle();
        assertEquals(Arrays.asList(callback + "(success)", callback + "(fail)", callback + "(fail)",
                callback + "(fail)"), callbacks());
    }
}
