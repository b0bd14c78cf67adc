/*
 * Each constant copies the id of the R.color entry with the same name, so callers can take colour
 * ids from this class. The values are resource ids, not colours, and must be resolved through
 * Resources or ContextCompat to get a colour int.
 */
package app.di2;

import ru.caldefen.R;

/**
 * Colour resource ids, one field per R.color name that the code reads.
 */
public final class ColorIds {
    public static final int spar_color_surface_button_disable = R.color.spar_color_surface_button_disable;
    public static final int green_4 = R.color.green_4;
    public static final int order_status_banner_red = R.color.order_status_banner_red;
    public static final int spar_color_prime_dark_color = R.color.spar_color_prime_dark_color;
    public static final int spar_color_qr_pixel = R.color.spar_color_qr_pixel;
    public static final int spar_color_qr_space = R.color.spar_color_qr_space;
    public static final int green_1 = R.color.green_1;
    public static final int green_3 = R.color.green_3;
    public static final int prime_button_selector = R.color.prime_button_selector;
}
