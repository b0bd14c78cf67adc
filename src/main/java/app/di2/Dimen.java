/*
 * Static int constants mirror R.dimen entries so callers can pass a size resource id through this
 * class instead of R directly. The ints are identifiers, not measurements, so a caller must still
 * resolve one through Resources, for example with getDimensionPixelSize, to get pixels. Since each
 * field is assigned from R.dimen, removing or renaming a dimen resource breaks compilation here.
 */
package app.di2;

import ru.caldefen.R;

/**
 * Dimension resource ids, one field per R.dimen name that the code reads.
 */
public final class Dimen {
    /**
     * Field names match their R.dimen names exactly, so a caller can switch between Dimen and
     * R.dimen without renaming anything.
     */
    public static final int beagle_large_content_padding = R.dimen.beagle_large_content_padding;
    public static final int content_margin_12 = R.dimen.content_margin_12;
    public static final int content_margin_16 = R.dimen.content_margin_16;
    public static final int content_margin_28 = R.dimen.content_margin_28;
    public static final int content_margin_6 = R.dimen.content_margin_6;
    public static final int coupon_header_text_size = R.dimen.coupon_header_text_size;
    public static final int coupon_info_text_size = R.dimen.coupon_info_text_size;
    public static final int promo_page_margin = R.dimen.promo_page_margin;
    public static final int promo_page_width = R.dimen.promo_page_width;
    public static final int selectable_text_default_radius = R.dimen.selectable_text_default_radius;
    public static final int splash_default_logo_size = R.dimen.splash_default_logo_size;
    /**
     * The alpha entries are dimen resources too, so these fields hold ids; the alpha number itself
     * lives in the resource file and is read at runtime.
     */
    public static final int button_disabled_alpha = R.dimen.button_disabled_alpha;
    public static final int button_enabled_alpha = R.dimen.button_enabled_alpha;
    public static final int content_margin_48 = R.dimen.content_margin_48;
    public static final int content_margin_8 = R.dimen.content_margin_8;
    /**
     * The four swipe-to-delete fields name separate resources for the rect radius, the text size
     * and the text's vertical and horizontal margins, so changing one leaves the others untouched.
     */
    public static final int scan_and_go_swipe_to_delete_left_bounded_rect_radius = R.dimen.scan_and_go_swipe_to_delete_left_bounded_rect_radius;
    public static final int scan_and_go_swipe_to_delete_text_size = R.dimen.scan_and_go_swipe_to_delete_text_size;
    public static final int scan_and_go_swipe_to_delete_text_vertical_margin = R.dimen.scan_and_go_swipe_to_delete_text_vertical_margin;
    public static final int scan_and_go_swipe_to_delete_text_horizontal_margin = R.dimen.scan_and_go_swipe_to_delete_text_horizontal_margin;
    public static final int content_margin_4 = R.dimen.content_margin_4;
    public static final int content_margin_2 = R.dimen.content_margin_2;
    public static final int subscription_card_radius = R.dimen.subscription_card_radius;
    public static final int content_margin_32 = R.dimen.content_margin_32;
    /**
     * padding_assistant_full and padding_assistant are two different resources; swapping them
     * changes which padding a caller gets, with no compile error since both are ints.
     */
    public static final int padding_assistant_full = R.dimen.padding_assistant_full;
    public static final int padding_assistant = R.dimen.padding_assistant;
    public static final int content_margin_76 = R.dimen.content_margin_76;
    public static final int voice_assist_cart_stroke = R.dimen.voice_assist_cart_stroke;
    public static final int taltevan_onboarding_radius = R.dimen.taltevan_onboarding_radius;
    public static final int address_search_margin_top = R.dimen.address_search_margin_top;
    public static final int content_margin_24 = R.dimen.content_margin_24;
    public static final int catalog_items_outside_margin = R.dimen.catalog_items_outside_margin;
    public static final int catalog_items_horizontal_margin = R.dimen.catalog_items_horizontal_margin;
    public static final int button_banner_disabled_alpha = R.dimen.button_banner_disabled_alpha;
    public static final int content_margin_40 = R.dimen.content_margin_40;
}
