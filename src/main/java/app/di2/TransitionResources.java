/*
 * Integer constants for two transition resources, holding consecutive values.
 */
package app.di2;

public final class TransitionResources {
    public static final int stories_exit_transition = 2132148224;

    public static final int stories_transition = 2132148225;
}
