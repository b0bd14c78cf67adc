package app.di2;

import ru.caldefen.R;

/**
 * Layout resource ids, one field per R.layout name that the code reads.
 */
public final class LayoutIds {
    public static final int item_delivery_interval = R.layout.item_delivery_interval;
    public static final int view_active_promo = R.layout.view_active_promo;
    public static final int view_buy_button_new = R.layout.view_buy_button_new;
    public static final int view_caldefen_button = R.layout.view_caldefen_button;
    public static final int view_product_price = R.layout.view_product_price;
    public static final int view_promo = R.layout.view_promo;
    public static final int view_promos = R.layout.view_promos;
    public static final int view_quantity_type_toggle = R.layout.view_quantity_type_toggle;
    public static final int beagle_activity_bug_report = R.layout.beagle_activity_bug_report;
    public static final int beagle_activity_gallery = R.layout.beagle_activity_gallery;
    public static final int beagle_cell_button = R.layout.beagle_cell_button;
    public static final int beagle_cell_check_box = R.layout.beagle_cell_check_box;
    public static final int beagle_cell_divider = R.layout.beagle_cell_divider;
    public static final int beagle_cell_expandable_header = R.layout.beagle_cell_expandable_header;
    public static final int beagle_cell_expanded_item_check_box = R.layout.beagle_cell_expanded_item_check_box;
    public static final int beagle_cell_expanded_item_radio_button = R.layout.beagle_cell_expanded_item_radio_button;
    public static final int beagle_cell_expanded_item_text = R.layout.beagle_cell_expanded_item_text;
    public static final int beagle_cell_header = R.layout.beagle_cell_header;
    public static final int beagle_cell_loading_indicator = R.layout.beagle_cell_loading_indicator;
    public static final int beagle_cell_padding = R.layout.beagle_cell_padding;
    public static final int beagle_cell_section_header = R.layout.beagle_cell_section_header;
    public static final int beagle_cell_slider = R.layout.beagle_cell_slider;
    public static final int beagle_cell_switch = R.layout.beagle_cell_switch;
    public static final int beagle_cell_text = R.layout.beagle_cell_text;
    public static final int beagle_dialog_fragment_media_preview = R.layout.beagle_dialog_fragment_media_preview;
    public static final int beagle_dialog_fragment_network_log_detail = R.layout.beagle_dialog_fragment_network_log_detail;
    public static final int beagle_item_bug_report_crash_log_item = R.layout.beagle_item_bug_report_crash_log_item;
    public static final int beagle_item_bug_report_description = R.layout.beagle_item_bug_report_description;
    public static final int beagle_item_bug_report_gallery = R.layout.beagle_item_bug_report_gallery;
    public static final int beagle_item_bug_report_gallery_image = R.layout.beagle_item_bug_report_gallery_image;
    public static final int beagle_item_bug_report_gallery_video = R.layout.beagle_item_bug_report_gallery_video;
    public static final int beagle_item_bug_report_header = R.layout.beagle_item_bug_report_header;
    public static final int beagle_item_bug_report_lifecycle_log_item = R.layout.beagle_item_bug_report_lifecycle_log_item;
    public static final int beagle_item_bug_report_log_item = R.layout.beagle_item_bug_report_log_item;
    public static final int beagle_item_bug_report_metadata_item = R.layout.beagle_item_bug_report_metadata_item;
    public static final int beagle_item_bug_report_network_log_item = R.layout.beagle_item_bug_report_network_log_item;
    public static final int beagle_item_bug_report_show_more = R.layout.beagle_item_bug_report_show_more;
    public static final int beagle_item_gallery_image = R.layout.beagle_item_gallery_image;
    public static final int beagle_item_gallery_section_header = R.layout.beagle_item_gallery_section_header;
    public static final int beagle_item_gallery_video = R.layout.beagle_item_gallery_video;
    public static final int beagle_item_network_log_detail_line = R.layout.beagle_item_network_log_detail_line;
    public static final int beagle_item_network_log_detail_metadata_details = R.layout.beagle_item_network_log_detail_metadata_details;
    public static final int beagle_item_network_log_detail_metadata_header = R.layout.beagle_item_network_log_detail_metadata_header;
    public static final int beagle_item_network_log_detail_title = R.layout.beagle_item_network_log_detail_title;
    public static final int beagle_view_media = R.layout.beagle_view_media;
    public static final int item_caldefen_prime_stub = R.layout.item_caldefen_prime_stub;
    public static final int item_caldefen_stories = R.layout.item_caldefen_stories;
    public static final int item_loading = R.layout.item_loading;
    public static final int item_payment_method_header = R.layout.item_payment_method_header;
    public static final int item_promo_banner = R.layout.item_promo_banner;
    public static final int item_rate_reason = R.layout.item_rate_reason;
    public static final int item_restaurant_banner = R.layout.item_restaurant_banner;
    public static final int item_scan_go_cart_bold_header = R.layout.item_scan_go_cart_bold_header;
    public static final int item_scan_go_cart_regular_header = R.layout.item_scan_go_cart_regular_header;
    public static final int item_special_banner_button = R.layout.item_special_banner_button;
    public static final int item_special_banner_header_one = R.layout.item_special_banner_header_one;
    public static final int item_special_banner_header_two = R.layout.item_special_banner_header_two;
    public static final int item_special_banner_main_text = R.layout.item_special_banner_main_text;
    public static final int item_subcategory = R.layout.item_subcategory;
    public static final int item_text_view = R.layout.item_text_view;
    public static final int order_status_banner_section_filled = R.layout.order_status_banner_section_filled;
    public static final int shimmer_auth_layout = R.layout.shimmer_auth_layout;
    public static final int shimmer_card_layout = R.layout.shimmer_card_layout;
}
