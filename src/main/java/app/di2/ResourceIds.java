package app.di2;

import ru.caldefen.R;

/**
 * String resource ids, one field per R.string name that the code reads.
 */
public final class ResourceIds {
    public static final int coupon_expired_date_template = R.string.coupon_expired_date_template;
    public static final int coupons_info_header = R.string.coupons_info_header;
    public static final int coupons_info_text = R.string.coupons_info_text;
    public static final int error_location_unavailable = R.string.error_location_unavailable;
    public static final int error_system_services_unavailable = R.string.error_system_services_unavailable;
    public static final int female_gender_russian = R.string.female_gender_russian;
    public static final int male_gender_russian = R.string.male_gender_russian;
    public static final int pickup = R.string.pickup;
    public static final int products_item_amount = R.string.products_item_amount;
    public static final int scan_and_go_tutorial_change_product_quantity_description = R.string.scan_and_go_tutorial_change_product_quantity_description;
    public static final int scan_and_go_tutorial_change_product_quantity_title = R.string.scan_and_go_tutorial_change_product_quantity_title;
    public static final int scan_and_go_tutorial_delete_product_description = R.string.scan_and_go_tutorial_delete_product_description;
    public static final int scan_and_go_tutorial_delete_product_title = R.string.scan_and_go_tutorial_delete_product_title;
    public static final int scan_and_go_tutorial_order_description = R.string.scan_and_go_tutorial_order_description;
    public static final int scan_and_go_tutorial_order_title = R.string.scan_and_go_tutorial_order_title;
    public static final int selectable_text_default_select = R.string.selectable_text_default_select;
    public static final int selectable_text_default_unselect = R.string.selectable_text_default_unselect;
    public static final int shop_service_undefined = R.string.shop_service_undefined;
    public static final int measure_amount = R.string.measure_amount;
    public static final int measure_per_100 = R.string.measure_per_100;
    public static final int measure_per_100_value = R.string.measure_per_100_value;
    public static final int measure_weight = R.string.measure_weight;
    public static final int select_shops_confirm = R.string.select_shops_confirm;
    public static final int undefined = R.string.undefined;
    public static final int with_no_restrictions = R.string.with_no_restrictions;
    public static final int you_choose_shop = R.string.you_choose_shop;
    public static final int action_next = R.string.action_next;
    public static final int voice_assistant_onboarding_dialog_button_full = R.string.voice_assistant_onboarding_dialog_button_full;
    public static final int voice_assistant_onboarding_dialog_button_short = R.string.voice_assistant_onboarding_dialog_button_short;
    public static final int voice_assistant_onboarding_dialog_subtitle_full = R.string.voice_assistant_onboarding_dialog_subtitle_full;
    public static final int voice_assistant_onboarding_dialog_subtitle_short = R.string.voice_assistant_onboarding_dialog_subtitle_short;
    public static final int voice_assistant_onboarding_dialog_title_full = R.string.voice_assistant_onboarding_dialog_title_full;
    public static final int voice_assistant_onboarding_dialog_title_short = R.string.voice_assistant_onboarding_dialog_title_short;
    public static final int zalmelia_onboarding_final_next_button_text = R.string.zalmelia_onboarding_final_next_button_text;
    public static final int zalmelia_onboarding_first_description = R.string.zalmelia_onboarding_first_description;
    public static final int zalmelia_onboarding_first_title = R.string.zalmelia_onboarding_first_title;
    public static final int zalmelia_onboarding_four_description = R.string.zalmelia_onboarding_four_description;
    public static final int zalmelia_onboarding_four_title = R.string.zalmelia_onboarding_four_title;
    public static final int zalmelia_onboarding_second_description = R.string.zalmelia_onboarding_second_description;
    public static final int zalmelia_onboarding_second_title = R.string.zalmelia_onboarding_second_title;
    public static final int zalmelia_onboarding_third_description = R.string.zalmelia_onboarding_third_description;
    public static final int zalmelia_onboarding_third_title = R.string.zalmelia_onboarding_third_title;
    public static final int actual_orders = R.string.actual_orders;
    public static final int completed_orders = R.string.completed_orders;
    public static final int need_disable_vpn = R.string.need_disable_vpn;
    public static final int is_vpn_enabled = R.string.is_vpn_enabled;
    public static final int working_on_it = R.string.working_on_it;
    public static final int server_not_available = R.string.server_not_available;
    public static final int error_unknown_network = R.string.error_unknown_network;
    public static final int error_unknown_client = R.string.error_unknown_client;
    public static final int action_delete = R.string.action_delete;
}
