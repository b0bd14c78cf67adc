/*
 * Declares the contract of a filters screen store: Intent values come in from the UI, State is the
 * parcelable snapshot it exposes, and Effect values are one-off outputs such as closing or
 * navigating to all filters of a section. Signal and Message are not Store type arguments; each
 * Message variant carries a group of State fields, such as the three cart parameters, or filter
 * values with the product count.
 */
package ru.caldefen.domain.feature.filters.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.product.FilterSection

interface FiltersStore : Store<FiltersStore.Intent, FiltersStore.State, FiltersStore.Effect> {

    sealed class Intent {

        object Back : Intent()

        object Apply : Intent()

        data class ShowAllFilters(val filterSection: FilterSection) : Intent()

        data class OnFilterChanged(val filterSection: FilterSection) : Intent()

        object Reset : Intent()
    }

    /**
     * Parcelize generates the Parcelable code, so every field must stay parcelable, including
     * FilterSection inside both lists; with all defaults the state is empty and not loading.
     */
    @Parcelize
    data class State(
        val sectionId: String? = null,
        val brandId: String? = null,
        val filterSections: List<FilterSection> = emptyList(),
        val cartCityId: String? = null,
        val cartShopId: String? = null,
        val deliveryType: String? = null,
        val filterValues: List<FilterSection> = emptyList(),
        val amountProducts: Int = 0,
        val isLoading: Boolean = false,
    ) : Parcelable

    sealed class Signal {

        object ScreenComponent : Signal()

        object DelayedRunnable : Signal()
    }

    sealed class Message {

        data class Loader(val isVisible: Boolean) : Message()

        data class FiltersSectionChanged(val filtersSections: List<FilterSection>) : Message()

        data class UpdateCartParams(
            val cartCityId: String?,
            val cartShopId: String?,
            val deliveryType: String?,
        ) : Message()

        data class InfoUpdated(val filterValues: List<FilterSection>, val amountProducts: Int) : Message()
    }

    sealed class Effect {

        data class ProcessError(val error: Throwable) : Effect()

        data class ShowMessage(val message: String) : Effect()

        object Close : Effect()

        data class NavigateToFiltersAllScreen(val filterSection: FilterSection) : Effect()
    }
}
