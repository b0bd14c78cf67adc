package app.di2;

import ru.caldefen.R;

/**
 * Layout resource ids, one field per R.layout name that the code reads.
 */
public final class LayoutIds {
    public static final int chat_attach_popup = R.layout.chat_attach_popup;
    public static final int dialog_authorization_error = R.layout.dialog_authorization_error;
    public static final int dialog_cart_loading = R.layout.dialog_cart_loading;
    public static final int dialog_cities = R.layout.dialog_cities;
    public static final int dialog_fragment_iqos_agreements = R.layout.dialog_fragment_iqos_agreements;
    public static final int dialog_fullscreen_photo = R.layout.dialog_fullscreen_photo;
    public static final int dialog_permission = R.layout.dialog_permission;
    public static final int dialog_registration_form_sent = R.layout.dialog_registration_form_sent;
    public static final int dialog_replacement_delete_product = R.layout.dialog_replacement_delete_product;
    public static final int dialog_replacement_time_is_over = R.layout.dialog_replacement_time_is_over;
    public static final int dialog_scan_go_loading = R.layout.dialog_scan_go_loading;
    public static final int dialog_shop_details = R.layout.dialog_shop_details;
    public static final int dialog_special_banner_loading = R.layout.dialog_special_banner_loading;
    public static final int dialog_special_banner_shop_details = R.layout.dialog_special_banner_shop_details;
    public static final int dialog_spinner_datepicker = R.layout.dialog_spinner_datepicker;
    public static final int item_address = R.layout.item_address;
    public static final int item_address_add = R.layout.item_address_add;
    public static final int item_banner_special = R.layout.item_banner_special;
    public static final int item_caldefen_discounts = R.layout.item_caldefen_discounts;
    public static final int item_caldefen_prime_select_category = R.layout.item_caldefen_prime_select_category;
    public static final int item_caldefen_scan_and_go = R.layout.item_caldefen_scan_and_go;
    public static final int item_order_status_banner = R.layout.item_order_status_banner;
    public static final int item_rate_comment = R.layout.item_rate_comment;
    public static final int item_rate_order_rating = R.layout.item_rate_order_rating;
    public static final int item_scan_go_product = R.layout.item_scan_go_product;
    public static final int item_special_banner_icon_two = R.layout.item_special_banner_icon_two;
    public static final int item_special_banner_one = R.layout.item_special_banner_one;
    public static final int item_special_banner_question = R.layout.item_special_banner_question;
    public static final int item_special_banner_video = R.layout.item_special_banner_video;
    public static final int item_subscription_condition = R.layout.item_subscription_condition;
    public static final int item_subscription_conditions = R.layout.item_subscription_conditions;
    public static final int item_subscription_description = R.layout.item_subscription_description;
    public static final int item_subscription_divider = R.layout.item_subscription_divider;
    public static final int item_subscription_gradient_header = R.layout.item_subscription_gradient_header;
    public static final int item_subscription_image_header = R.layout.item_subscription_image_header;
    public static final int item_table_banner = R.layout.item_table_banner;
    public static final int item_video_banner = R.layout.item_video_banner;
    public static final int order_status_banner_section_stub = R.layout.order_status_banner_section_stub;
    public static final int partial_expandable_linear_layout = R.layout.partial_expandable_linear_layout;
    public static final int popup_digital_checks_mail = R.layout.popup_digital_checks_mail;
    public static final int popup_order_edit = R.layout.popup_order_edit;
    public static final int popup_scan_and_go = R.layout.popup_scan_and_go;
    public static final int popup_sticker_promotion = R.layout.popup_sticker_promotion;
    public static final int popup_window_scan_go_tutorial = R.layout.popup_window_scan_go_tutorial;
    public static final int popup_window_scan_go_tutorial_option = R.layout.popup_window_scan_go_tutorial_option;
    public static final int shimmer_active_promo_layout = R.layout.shimmer_active_promo_layout;
    public static final int shimmer_caldefen_scan_and_go_layout = R.layout.shimmer_caldefen_scan_and_go_layout;
    public static final int shimmer_season_ticket_layout = R.layout.shimmer_season_ticket_layout;
    public static final int view_banners_special_layout = R.layout.view_banners_special_layout;
    public static final int view_brands_layout = R.layout.view_brands_layout;
    public static final int view_favorite_product = R.layout.view_favorite_product;
    public static final int view_popup_titles = R.layout.view_popup_titles;
    public static final int view_products_block_layout = R.layout.view_products_block_layout;
    public static final int view_promo_season_ticket_layout = R.layout.view_promo_season_ticket_layout;
    public static final int view_registration_form = R.layout.view_registration_form;
    public static final int view_restaurant_banners_layout = R.layout.view_restaurant_banners_layout;
    public static final int view_season_tickets = R.layout.view_season_tickets;
    public static final int view_special_banner_document = R.layout.view_special_banner_document;
    public static final int view_special_banner_icons_two = R.layout.view_special_banner_icons_two;
    public static final int view_special_banner_product_list_layout = R.layout.view_special_banner_product_list_layout;
    public static final int view_special_banner_promo_slider_layout = R.layout.view_special_banner_promo_slider_layout;
    public static final int view_special_products_layout = R.layout.view_special_products_layout;
    public static final int view_table_block_layout = R.layout.view_table_block_layout;
}
