/*
 * Integer constants for three raw resources, numbered consecutively from 2131886081.
 */
package app.di2;

public final class RawResources {
    public static final int microphone_signal = 2131886081;

    public static final int mincifr_cert_root = 2131886082;

    public static final int mincifr_cert_sub = 2131886083;
}
