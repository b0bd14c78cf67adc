/*
 * Enumerates shop service kinds, each carrying a display string resource plus theme attributes for
 * its tag background and icon tint.
 */
package ru.caldefen.presentation.model.shop

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import app.di2.AttrIds
import app.di2.ResourceIds

enum class ShopServiceType(
    @StringRes val valueRes: Int,
    @AttrRes val serviceTagBackgroundColor: Int = AttrIds.colorPrimary,
    @AttrRes val serviceIconTintColor: Int = AttrIds.colorPrimary
) {
    ORDER_AND_PICK_UP(ResourceIds.pickup, AttrIds.colorAdditional1, AttrIds.colorAdditional1),
    /**
     * Keeps the colorPrimary default for both colors.
     */
    UNDEFINED(ResourceIds.shop_service_undefined)
}
