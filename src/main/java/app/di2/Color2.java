package app.di2;

import ru.caldefen.R;

/**
 * Colour resource ids, one field per R.color name that the code reads.
 */
public final class Color2 {
    public static final int spar_color_prime_dark_color = R.color.spar_color_prime_dark_color;
}
