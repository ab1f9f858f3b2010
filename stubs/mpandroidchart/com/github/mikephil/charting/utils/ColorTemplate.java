// Part of a small stand-in for MPAndroidChart, which the package registries here do not serve.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    /** "#rrggbb" (opaque) or "#aarrggbb" to an ARGB colour int. */
    public static int rgb(String hex) {
        String s = hex.startsWith("#") ? hex.substring(1) : hex;
        long v = Long.parseLong(s, 16);
        return (int) (s.length() <= 6 ? v | 0xFF000000L : v);
    }
}
