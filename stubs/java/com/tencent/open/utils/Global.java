// Stand-in for the QQ SDK (com.tencent.open.utils.Global): like the SDK, it has no preferences to give
// (null) until its context is set, which the QQ SDK does when it starts; nothing starts it here.
package com.tencent.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class Global {
    private static Context context;

    public static void setContext(Context context) {
        Global.context = context;
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return context != null ? context.getSharedPreferences(name, mode) : null;
    }
}
