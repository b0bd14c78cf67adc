package app.di2;

import ru.caldefen.R;

/**
 * String resource ids, one field per R.string name that the code reads.
 */
public final class ResourceIds {
    public static final int pickup = R.string.pickup;
    public static final int scan_and_go_tutorial_change_product_quantity_description = R.string.scan_and_go_tutorial_change_product_quantity_description;
    public static final int scan_and_go_tutorial_change_product_quantity_title = R.string.scan_and_go_tutorial_change_product_quantity_title;
    public static final int scan_and_go_tutorial_delete_product_description = R.string.scan_and_go_tutorial_delete_product_description;
    public static final int scan_and_go_tutorial_delete_product_title = R.string.scan_and_go_tutorial_delete_product_title;
    public static final int scan_and_go_tutorial_order_description = R.string.scan_and_go_tutorial_order_description;
    public static final int scan_and_go_tutorial_order_title = R.string.scan_and_go_tutorial_order_title;
    public static final int shop_service_undefined = R.string.shop_service_undefined;
}
