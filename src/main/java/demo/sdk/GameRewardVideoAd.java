/*
 * Manages one rewarded video ad and reports outcomes to the JavaScript side as "success" or "fail"
 * through the sdkRewardedVideoAd callback. initRewardVideoAd must run first, because
 * showRewardVideoAd uses rewardVideoAd without a null check. A show request plays a ready ad at
 * once. Otherwise it sets isShowPending and starts a load, and the load listener then either plays
 * the ad or reports failure. After each close the reward flag is reset and the next ad is
 * preloaded.
 */
package demo.sdk;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import demo.JSBridge;
import demo.SDKHandler;

import layaair.game.browser.ExportJavaFunction;

// 激励视频广告类
public class GameRewardVideoAd {
    private static final String TAG = GameRewardVideoAd.class.getSimpleName();

    private static ATRewardVideoAd rewardVideoAd;
    /**
     * Set by onReward and read on close to decide whether a failure still has to be reported. It
     * is reset after every close.
     */
    private static boolean isRewarded;
    /**
     * True while a show request is waiting on a load. Whichever load result arrives first clears
     * it.
     */
    private static boolean isShowPending;

    public static void initRewardVideoAd() {
        // 实例化激励视频广告
        rewardVideoAd = new ATRewardVideoAd(JSBridge.mMainActivity, "");

        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // 激励视频广告加载完成，有待展示的请求时展示
                if (isShowPending) {
                    // The flag is cleared before showing, so a later load, such as the preload
                    // after close, does not auto-play.
                    isShowPending = false;
                    rewardVideoAd.show(JSBridge.mMainActivity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // 激励视频广告加载失败，有待展示的请求时回调失败
                if (isShowPending) {
                    isShowPending = false;
                    rewardVideoComplete(false);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // 激励视频广告播放开始
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                // 激励视频广告播放结束
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                // 激励视频广告播放失败
                rewardVideoComplete(false);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // 激励视频广告播放关闭/跳过，未获得奖励时回调失败，重新load下一个广告
                if (!isRewarded) {
                    // An ad closed without a reward is reported as a failure. When a reward was
                    // earned, onReward has already sent success.
                    rewardVideoComplete(false);
                }
                isRewarded = false;
                // Preloads the next ad so that a later show can play immediately.
                rewardVideoAd.load(JSBridge.mMainActivity);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // 激励视频广告播放点击
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // 激励视频广告奖励到账回调
                isRewarded = true;
                rewardVideoComplete(true);
            }
        });

        // 加载激励视频广告
        rewardVideoAd.load(JSBridge.mMainActivity);
    }

    public static void showRewardVideoAd() {
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // isAdReady decides between playing now and queuing the request behind a fresh
                // load.
                if (rewardVideoAd.isAdReady()) {
                    rewardVideoAd.show(JSBridge.mMainActivity);
                } else {
                    isShowPending = true;
                    rewardVideoAd.load(JSBridge.mMainActivity);
                }

            }
        });
    }

    /**
     * 激励视频回调
     *
     * @param isReward 是否有奖励
     */
    private static void rewardVideoComplete(boolean isReward) {
        // Maps the flag to the string the JS callback receives; for example, false gives "fail".
        String desc = isReward ? "success" : "fail";
        ExportJavaFunction.CallBackToJS(SDKHandler.class, "sdkRewardedVideoAd", desc);
    }
}
