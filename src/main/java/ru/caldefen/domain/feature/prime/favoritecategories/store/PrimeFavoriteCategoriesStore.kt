/*
 * Declares the contract for a store: the Intent inputs it takes, the State it holds and the Event
 * outputs it emits, bound as the three type arguments of Store. The nested Update and Navigation
 * types are declared here, but the interface itself never uses them.
 */
package ru.caldefen.domain.feature.prime.favoritecategories.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.subscription.SubscriptionCategory
import ru.caldefen.domain.model.subscription.SubscriptionTicket

interface PrimeFavoriteCategoriesStore :
    Store<PrimeFavoriteCategoriesStore.Intent, PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Event> {
    sealed class Intent {
        object Confirm : Intent()
        object Back : Intent()
        data class OnSuccessMessageStateUpdated(val isVisible: Boolean) : Intent()
        data class OnCategoryClick(val categoryId: String) : Intent()
    }

    /**
     * Parcelize generates the Parcelable code for State, so every property type, including
     * SubscriptionTicket and SubscriptionCategory, must itself be parcelable. The default State
     * has empty strings, false flags, a null ticket and an empty list.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val title: String = "",
        val description: String = "",
        val isSelectCompleted: Boolean = false,
        val isCanChange: Boolean = false,
        val isShowSuccessMessage: Boolean = false,
        val subscriptionTicket: SubscriptionTicket? = null,
        val subscriptionCategories: List<SubscriptionCategory> = emptyList(),
    ) : Parcelable

    sealed class Update {
        data class Loader(val isVisible: Boolean) : Update()
        /**
         * Carries every State field except isLoading, and names the success-message flag
         * isSuccessMessageVisible, not isShowSuccessMessage.
         */
        data class InfoUpdated(
            val title: String,
            val description: String,
            val isSelectCompleted: Boolean,
            val isCanChange: Boolean,
            val subscriptionTicket: SubscriptionTicket?,
            val subscriptionCategories: List<SubscriptionCategory>,
            val isSuccessMessageVisible: Boolean,
        ) : Update()

        /**
         * Pairs a replacement category list with the selection-completed flag.
         */
        data class UpdatedCategoriesSelected(
            val categories: List<SubscriptionCategory>,
            val isSelectCompleted: Boolean,
        ) : Update()

        /**
         * Pairs a replacement category list with the can-change flag.
         */
        data class UpdatedCategoriesCanChange(
            val categories: List<SubscriptionCategory>,
            val isCanChange: Boolean,
        ) : Update()

        data class SuccessMessageStateUpdated(val isVisible: Boolean) : Update()
    }


    sealed class Navigation {
        object Dismiss : Navigation()
    }

    sealed class Event {
        object Finish : Event()

        /**
         * Wraps the failure as a Throwable.
         */
        data class ProcessError(val error: Throwable) : Event()
    }
}
