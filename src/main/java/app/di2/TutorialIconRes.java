/*
 * Copies drawable ids from R.drawable into static fields under the same names. The rest of the
 * code can then look them up through this one class. Each field holds the same int value as the
 * R.drawable entry it reads. That value can go anywhere a drawable resource id is accepted, such
 * as Context.getDrawable or ImageView.setImageResource.
 */
package app.di2;

import ru.caldefen.R;

/**
 * Drawable resource ids of the tutorial icons and other images, one field per R.drawable name that the code reads.
 */
public final class TutorialIconRes {
    public static final int bottom_sheet_background = R.drawable.bottom_sheet_background;
    public static final int ic_arrow_forward = R.drawable.ic_arrow_forward;
    public static final int ic_check_rounded = R.drawable.ic_check_rounded;
    public static final int ic_expand_arrow = R.drawable.ic_expand_arrow;
    public static final int ic_message_read = R.drawable.ic_message_read;
    public static final int ic_message_sent = R.drawable.ic_message_sent;
    /**
     * ic_radio_false and ic_radio_true are separate resource ids with no fixed offset between
     * them. A caller choosing between them must name one field or the other.
     */
    public static final int ic_radio_false = R.drawable.ic_radio_false;
    public static final int ic_radio_true = R.drawable.ic_radio_true;
    /**
     * The three ic_scan_go_tutorial icons and the two item backgrounds after them are five
     * distinct ids. The last-item background is its own resource, not a computed variant of the
     * first.
     */
    public static final int ic_scan_go_tutorial_change_product_quantity = R.drawable.ic_scan_go_tutorial_change_product_quantity;
    public static final int ic_scan_go_tutorial_delete_product = R.drawable.ic_scan_go_tutorial_delete_product;
    public static final int ic_scan_go_tutorial_order = R.drawable.ic_scan_go_tutorial_order;
    public static final int ic_trash = R.drawable.ic_trash;
    public static final int scan_go_tutorial_item_background = R.drawable.scan_go_tutorial_item_background;
    public static final int scan_go_tutorial_last_item_background = R.drawable.scan_go_tutorial_last_item_background;
    public static final int shape_promo_timeline = R.drawable.shape_promo_timeline;
    public static final int shape_timeline_item_divider = R.drawable.shape_timeline_item_divider;
    public static final int spar_club_header = R.drawable.spar_club_header;
    /**
     * The onboarding pictures are declared in first, four, second, third order. Declaration order
     * says nothing about id order, so code must name each field rather than step through ids.
     */
    public static final int zalmelia_onboarding_first_picture = R.drawable.zalmelia_onboarding_first_picture;
    public static final int zalmelia_onboarding_four_picture = R.drawable.zalmelia_onboarding_four_picture;
    public static final int zalmelia_onboarding_second_picture = R.drawable.zalmelia_onboarding_second_picture;
    public static final int zalmelia_onboarding_third_picture = R.drawable.zalmelia_onboarding_third_picture;
    public static final int product_placeholder = R.drawable.product_placeholder;
    /**
     * ic_heart and ic_heart_off are independent ids. Switching between them means assigning one
     * field or the other, because resource ids carry no on/off relation.
     */
    public static final int ic_heart = R.drawable.ic_heart;
    public static final int ic_heart_off = R.drawable.ic_heart_off;
    public static final int ic_basket_14 = R.drawable.ic_basket_14;
    public static final int order_status_banner_qr = R.drawable.order_status_banner_qr;
    public static final int me_marker = R.drawable.me_marker;
    public static final int ic_send_message = R.drawable.ic_send_message;
    public static final int ic_sound_message = R.drawable.ic_sound_message;
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_green_arrow_right = R.drawable.ic_green_arrow_right;
    public static final int ic_basket_primary = R.drawable.ic_basket_primary;
    public static final int ic_done_my_purchases = R.drawable.ic_done_my_purchases;
    public static final int taltevan_onboarding = R.drawable.taltevan_onboarding;
    /**
     * marker, marker_sg, me_marker and me_marker_round are four separate drawables, each read by
     * its own name.
     */
    public static final int marker = R.drawable.marker;
    public static final int marker_sg = R.drawable.marker_sg;
    public static final int me_marker_round = R.drawable.me_marker_round;
    /**
     * ic_flash_on and ic_flash_off are another independent pair. Each state needs its own field.
     */
    public static final int ic_flash_on = R.drawable.ic_flash_on;
    public static final int ic_flash_off = R.drawable.ic_flash_off;
    public static final int scan_and_go_tutorial_background = R.drawable.scan_and_go_tutorial_background;
    public static final int scan_go_tutorial_option_popup_background = R.drawable.scan_go_tutorial_option_popup_background;
    public static final int ic_cancel_cross = R.drawable.ic_cancel_cross;
    public static final int ic_trash_red = R.drawable.ic_trash_red;
    public static final int shape_item_divider = R.drawable.shape_item_divider;
    public static final int ic_spar_green = R.drawable.ic_spar_green;
    public static final int dialog_custom_insets = R.drawable.dialog_custom_insets;
    /**
     * Each field must name an existing R.drawable entry, because a missing name stops compilation
     * rather than failing at run time.
     */
    public static final int ic_copy_promo_code = R.drawable.ic_copy_promo_code;
}
