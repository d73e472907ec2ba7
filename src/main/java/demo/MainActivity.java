/*
 * Publishes itself in JSBridge.mMainActivity when created, so SDKHandler can attach views to it,
 * then starts reward video setup and passes pause and resume on to GameBanner.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.sdk.GameBanner;
import demo.sdk.GameRewardVideoAd;

// 游戏主界面，游戏画面由引擎负责
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        GameRewardVideoAd.initRewardVideoAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameBanner.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameBanner.onResume();
    }
}
