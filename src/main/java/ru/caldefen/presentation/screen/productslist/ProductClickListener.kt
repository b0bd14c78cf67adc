/*
 * Debounces view clicks against a Ref.LongRef timestamp that is passed in and dispatches
 * CatalogEvent.ProductClicked to the fragment's view model for each click it accepts.
 */
package ru.caldefen.presentation.screen.productslist

import android.os.SystemClock
import android.view.View
import app.productlist.CatalogEvent
import kotlin.jvm.internal.Ref

class ProductClickListener(
    private val lastClickTime: Ref.LongRef,
    private val debounceMillis: Long,
    private val fragment: ProductListFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = SystemClock.elapsedRealtime()

        // Ignore clicks that arrive within the debounce interval
        if (current - lastClickTime.element < debounceMillis) return
        // Example: with debounceMillis 500 and a last accepted click at 1000, a click at 1300 is
        // dropped (300 < 500), while one at 1600 is accepted and becomes the new reference time.
        lastClickTime.element = SystemClock.elapsedRealtime()

        fragment.viewModel.dispatch(CatalogEvent.ProductClicked)
    }

}
