package layaair.game.browser;

import android.util.Log;

// Stand-in for the game engine's Java bridge back to the script: with no script engine here,
// the call is logged as class.method(value).
public class ExportJavaFunction {
    private static final String TAG = ExportJavaFunction.class.getSimpleName();

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i(TAG, cls.getName() + "." + method + "(" + value + ")");
    }
}
