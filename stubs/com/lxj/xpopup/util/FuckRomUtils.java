// Stand-in for XPopup (com.lxj.xpopup): which vendor ROM the phone runs.
package com.lxj.xpopup.util;

import android.os.Build;

public final class FuckRomUtils {

    private FuckRomUtils() {
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
