// Stand-in for the framework's device facts: screen density and size in pixels.
package com.mdx.framework.utility;

import android.util.DisplayMetrics;

import com.mdx.framework.Frame;

public class Device {
    private static DisplayMetrics metrics() {
        return Frame.CONTEXT.getResources().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int getMeticsW() {
        return metrics().widthPixels;
    }

    public static int getMeticsH() {
        return metrics().heightPixels;
    }
}
