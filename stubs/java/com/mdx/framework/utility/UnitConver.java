// Stand-in for the framework's unit conversion: a readable text for a number of bytes.
package com.mdx.framework.utility;

import java.util.Locale;

public class UnitConver {
    public static String getBytesSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
