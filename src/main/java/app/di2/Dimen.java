package app.di2;

import ru.caldefen.R;

/**
 * Dimension resource ids, one field per R.dimen name that the code reads.
 */
public final class Dimen {
    public static final int content_margin_12 = R.dimen.content_margin_12;
    public static final int selectable_text_default_radius = R.dimen.selectable_text_default_radius;
    public static final int splash_default_logo_size = R.dimen.splash_default_logo_size;
    public static final int button_disabled_alpha = R.dimen.button_disabled_alpha;
    public static final int button_enabled_alpha = R.dimen.button_enabled_alpha;
    public static final int content_margin_48 = R.dimen.content_margin_48;
}
