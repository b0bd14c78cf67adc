package app.di2;

import ru.caldefen.R;

/**
 * Drawable resource ids, one field per R.drawable name that the code reads.
 */
public final class DrawableIds {
    public static final int marker = R.drawable.marker;
    public static final int me_marker_round = R.drawable.me_marker_round;
    public static final int ic_share = R.drawable.ic_share;
}
