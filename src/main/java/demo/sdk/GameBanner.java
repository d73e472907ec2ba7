/*
 * Shows and hides one banner ad that is shared across calls. The banner is created on the first
 * show and added at full width to the bottom of the SDK ad container. Showing and hiding are
 * posted to JSBridge.m_Handler, so the view is only touched from that handler's thread. A click on
 * the banner sets mPause and hides it at once. onResume shows it again and clears the flag, so a
 * resume undoes only a hide caused by a click, never one from hideBannerAd.
 */
package demo.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import demo.JSBridge;
import demo.SDKHandler;

// 游戏banner广告类
public class GameBanner {
    private static final String TAG = GameBanner.class.getSimpleName();

    /**
     * Created by the first showBannerAd and reused after that. It is null until then, which is why
     * hideBannerAd, onPause and onResume check it.
     */
    private static ATBannerView bannerAd;
    /**
     * True only from a banner click until the next onResume that finds a banner.
     */
    private static boolean mPause = false;

    /**
     * 显示banner广告
     */
    public static void showBannerAd() {
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Called before SDKHandler.mAdContainer is used below; its return value is not
                // used.
                SDKHandler.getAdContainer();
                // The view, its layout and its listener are set up only on the first show. Later
                // shows skip straight to making the view visible and loading again.
                if (bannerAd == null) {
                    bannerAd = new ATBannerView(JSBridge.mMainActivity);
                    bannerAd.setPlacementId("");
                    //设置广告宽高
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            SDKHandler.mAdContainer.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //广告显示位置
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // The width is the display width in pixels and the height wraps the ad.
                    // ALIGN_PARENT_BOTTOM pins the banner to the bottom of the container.
                    SDKHandler.mAdContainer.addView(bannerAd, layoutParams);
                    bannerAd.setBannerAdListener(new ATBannerListener() {
                        @Override
                        public void onBannerLoaded() {

                            // banner广告加载成功
                        }

                        @Override
                        public void onBannerFailed(AdError adError) {

                            // banner广告加载失败
                        }

                        @Override
                        public void onBannerClicked(ATAdInfo atAdInfo) {
                            // Marks the hide as caused by a click, so that onResume knows to show
                            // the banner again.
                            mPause = true;
                            onPause();
                        }

                        @Override
                        public void onBannerShow(ATAdInfo atAdInfo) {

                            // banner广告展示成功回调
                        }

                        @Override
                        public void onBannerClose(ATAdInfo atAdInfo) {

                            // banner广告关闭回调
                        }

                        @Override
                        public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

                            // banner广告自动刷新成功回调
                        }

                        @Override
                        public void onBannerAutoRefreshFail(AdError adError) {

                        }
                    });
                }
                //显示广告
                bannerAd.setVisibility(View.VISIBLE);
                //加载广告
                bannerAd.loadAd();
            }
        });
    }

    /**
     * 隐藏banner广告
     */
    public static void hideBannerAd() {
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    // INVISIBLE keeps the view's space in the layout. mPause is not set here, so a
                    // later onResume will not reveal the banner.
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void onPause() {
        // Hides the banner only when a click has set mPause; with the flag clear, this call does
        // nothing.
        if (mPause) {
            if (bannerAd != null) {
                bannerAd.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void onResume() {
        if (mPause) {
            if (bannerAd != null) {
                bannerAd.setVisibility(View.VISIBLE);
                // The flag is cleared only when a banner exists; with no banner it stays set.
                mPause = false;
            }
        }
    }
}
