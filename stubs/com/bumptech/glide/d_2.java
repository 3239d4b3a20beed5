// Stand-in for Glide's helpers that round sizes and name trace sections.
package com.bumptech.glide;

/** Rounding and trace-section names. */
public final class d_2 {
    public static int B(float value) {
        return Math.round(value);
    }

    public static int A(double value) {
        return (int) Math.round(value);
    }

    /** Android refuses a trace section name longer than 127 characters. */
    public static String F(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
