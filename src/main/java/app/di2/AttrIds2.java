package app.di2;

import ru.caldefen.R;

/**
 * Styleable attribute sets of the app's custom views, one field per R.styleable name that the code
 * reads.
 */
public final class AttrIds2 {
    public static final int[] ScanWindowView = R.styleable.ScanWindowView;
    public static final int ScanWindowView_mode = R.styleable.ScanWindowView_mode;
}
