/*
 * Fixed set of tutorial pages, each pairing a title and description string resource with an icon
 * drawable. The IDs come from ResourceIds and TutorialIconRes, and entries keep their declared
 * order in values() and ordinal.
 */
package tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di2.ResourceIds
import app.di2.TutorialIconRes

/**
 * Each property holds an Android resource ID, so it must be resolved through Resources before
 * display.
 */
enum class TutorialStep(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) {
    CHANGE_PRODUCT_QUANTITY(
        ResourceIds.scan_and_go_tutorial_change_product_quantity_title,
        ResourceIds.scan_and_go_tutorial_change_product_quantity_description,
        TutorialIconRes.ic_scan_go_tutorial_change_product_quantity
    ),
    DELETE_PRODUCT(
        ResourceIds.scan_and_go_tutorial_delete_product_title,
        ResourceIds.scan_and_go_tutorial_delete_product_description,
        TutorialIconRes.ic_scan_go_tutorial_delete_product
    ),
    ORDER(
        ResourceIds.scan_and_go_tutorial_order_title,
        ResourceIds.scan_and_go_tutorial_order_description,
        TutorialIconRes.ic_scan_go_tutorial_order
    )
}
