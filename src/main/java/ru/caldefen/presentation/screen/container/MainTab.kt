/*
 * Lists the main tabs, each tied to a menu item id, and is Parcelable so a tab can be stored in a
 * Bundle.
 */
package ru.caldefen.presentation.screen.container

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.di2.ViewIds

@Parcelize
enum class MainTab(val menuItemId: Int) : Parcelable {

    MY_SPAR(menuItemId = ViewIds.my_spar),
    MY_SPAR_DEEP_LINK(menuItemId = ViewIds.my_spar),
    CATALOG(menuItemId = ViewIds.catalog),
    VOICE_ASSISTANT(menuItemId = ViewIds.voice_assistant),
    CART(menuItemId = ViewIds.cart),
    PROFILE(menuItemId = ViewIds.profile);

    companion object {

        fun fromMenuItemId(id: Int): MainTab {
            // The first match wins, so the shared id yields MY_SPAR and never MY_SPAR_DEEP_LINK.
            // Unknown ids also give MY_SPAR.
            return values().find { it.menuItemId == id } ?: MY_SPAR
        }
    }
}
