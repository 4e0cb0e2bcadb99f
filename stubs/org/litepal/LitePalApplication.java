// Stand-in for LitePal (no registry serves it): keeps the context whose SQLite database DataSupport uses.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
