/*
 * Holds style resource ids as int constants, mostly compat notification text appearances and
 * action widgets.
 */
package app.resources;

public final class StyleResources {
    /**
     * Set in the static block, so readers load it at runtime rather than inlining it, and it
     * cannot be a switch case label.
     */
    public static final int ScrollingPagerIndicator;

    public static final int TextAppearance_Compat_Notification = 2132017901;

    public static final int TextAppearance_Compat_Notification_Info = 2132017902;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017904;

    public static final int TextAppearance_Compat_Notification_Time = 2132017907;

    public static final int TextAppearance_Compat_Notification_Title = 2132017909;

    public static final int Widget_Compat_NotificationActionContainer = 2132018274;

    public static final int Widget_Compat_NotificationActionText = 2132018275;

    static {
        ScrollingPagerIndicator = 2132017762;
    }
}
