// Stand-in for the LayaAir engine's Java-to-JS bridge: the engine is not rebuilt here. Where the engine
// hands the value to the game's JS, this logs the class, the method and the value.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction
{
    public static void CallBackToJS(Class<?> cls, String method, String value)
    {
        Log.i("ExportJavaFunction", cls.getName() + "." + method + " " + value);
    }
}
