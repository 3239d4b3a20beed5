// Stand-in for Glide's helper that names trace sections.
package com.bumptech.glide;

/** Trace-section names. */
public final class d_2 {
    /** Android refuses a trace section name longer than 127 characters. */
    public static String F(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
