package app.di2;

import ru.caldefen.R;

/**
 * Dimension resource ids, one field per R.dimen name that the code reads.
 */
public final class Dimen {
    public static final int splash_default_logo_size = R.dimen.splash_default_logo_size;
}
