/*
 * Gives the game script an ad layer spread over the activity's content and a way to start a reward
 * video.
 */
package demo;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import demo.sdk.GameRewardVideoAd;

// 游戏脚本调用的SDK接口
public class SDKHandler {
    public static RelativeLayout mAdContainer = null;

    /**
     * 广告容器，首次调用时铺满在游戏画面之上
     */
    public static RelativeLayout getAdContainer() {
        // Built on the first call and reused after that, even if the activity changes;
        // JSBridge.mMainActivity must already be set when this runs.
        if (mAdContainer == null) {
            mAdContainer = new RelativeLayout(JSBridge.mMainActivity);
            JSBridge.mMainActivity.addContentView(mAdContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mAdContainer;
    }

    /**
     * 显示激励视频广告，结果回调 sdkRewardedVideoAd
     */
    public static void sdkRewardedVideoAd() {
        GameRewardVideoAd.showRewardVideoAd();
    }
}
