/*
 * Integer constants for plural string resources, holding the consecutive values 2131820544 to
 * 2131820553, though the plural_ fields starting at 2131820547 are declared first.
 */
package app.di2;

public final class PluralResources {
    public static final int plural_bonuses = 2131820547;

    public static final int plural_days = 2131820548;

    public static final int plural_product = 2131820549;

    public static final int plural_purchase_bonuses = 2131820550;

    public static final int plural_purchase_product = 2131820551;

    public static final int plural_reviews = 2131820552;

    public static final int plural_stickers = 2131820553;

    /**
     * These three hold the lowest values, 2131820544 to 2131820546, despite being declared last.
     */
    public static final int exo_controls_fastforward_by_amount_description = 2131820544;

    public static final int exo_controls_rewind_by_amount_description = 2131820545;

    public static final int mtrl_badge_content_description = 2131820546;
}
