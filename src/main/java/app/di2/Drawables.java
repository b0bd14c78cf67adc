package app.di2;

import ru.caldefen.R;

/**
 * Drawable resource ids, one field per R.drawable name that the code reads.
 */
public final class Drawables {
    public static final int divider_edit_order = R.drawable.divider_edit_order;
    public static final int shape_item_divider = R.drawable.shape_item_divider;
}
