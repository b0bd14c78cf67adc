/*
 * Integer constants for array resources, one per array, holding the consecutive values 2130903040
 * to 2130903043.
 */
package app.di2;

public final class ArrayResources {
    public static final int days_of_week = 2130903040;

    public static final int exo_controls_playback_speeds = 2130903041;

    public static final int genders = 2130903042;

    public static final int partners_names = 2130903043;
}
