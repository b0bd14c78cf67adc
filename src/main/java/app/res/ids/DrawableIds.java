package app.res.ids;

import ru.caldefen.R;

/**
 * Drawable resource ids of the debug drawer's line icons, one field per R.drawable name the code reads.
 */
public final class DrawableIds {
    public static final int beagle_ic_collapse = R.drawable.beagle_ic_collapse;
    public static final int beagle_ic_empty = R.drawable.beagle_ic_empty;
    public static final int beagle_ic_expand = R.drawable.beagle_ic_expand;

    private DrawableIds() {
    }
}
