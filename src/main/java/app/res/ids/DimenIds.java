/*
 * Holds integer resource ids for dimensions used by compat buttons and notifications.
 */
package app.res.ids;

public final class DimenIds {

	/**
	 * The values run in two consecutive blocks: the compat entries from 2131165320 to 2131165326
	 * and the notification entries from 2131165902 to 2131165916.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165320;
	public static final int compat_button_inset_vertical_material = 2131165321;
	public static final int compat_button_padding_horizontal_material = 2131165322;
	public static final int compat_button_padding_vertical_material = 2131165323;
	public static final int compat_control_corner_material = 2131165324;
	public static final int compat_notification_large_icon_max_height;
	public static final int compat_notification_large_icon_max_width;
	public static final int notification_action_icon_size = 2131165902;
	public static final int notification_action_text_size = 2131165903;
	public static final int notification_big_circle_margin = 2131165904;
	public static final int notification_content_margin_start = 2131165905;
	public static final int notification_large_icon_height = 2131165906;
	public static final int notification_large_icon_width = 2131165907;
	public static final int notification_main_column_padding_top = 2131165908;
	public static final int notification_media_narrow_margin = 2131165909;
	public static final int notification_right_icon_size = 2131165910;
	public static final int notification_right_side_padding_top = 2131165911;
	public static final int notification_small_icon_background_padding = 2131165912;
	public static final int notification_small_icon_size_as_large = 2131165913;
	public static final int notification_subtext_size = 2131165914;
	public static final int notification_top_pad = 2131165915;
	public static final int notification_top_pad_large_text = 2131165916;

	static {
		// The two max-size ids are set here rather than at declaration, which keeps them from
		// being inlined as compile-time constants; their values, 2131165325 and 2131165326,
		// continue the initialized compat block.
		compat_notification_large_icon_max_height = 2131165325;
		compat_notification_large_icon_max_width = 2131165326;
	}

}
