/*
 * Shares a main-looper Handler and the running activity, which MainActivity.onCreate sets.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

// 游戏脚本与Java的桥接
public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
}
