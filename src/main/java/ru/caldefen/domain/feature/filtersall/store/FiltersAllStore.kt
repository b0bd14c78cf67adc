/*
 * Declares the store contract for listing every value of one filter section: user intents come in,
 * state is exposed, and one-shot effects go out.
 */
package ru.caldefen.domain.feature.filtersall.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.FilterValue

interface FiltersAllStore :
  Store<FiltersAllStore.Intent, FiltersAllStore.State, FiltersAllStore.Effect> {

  sealed class Intent {
    object OnRefresh : Intent()
    object OnBackPressed : Intent()
    data class OnFilterClicked(val filterValue: FilterValue) : Intent()
  }

  /**
   * The update payloads mirror State fields: FiltersInfoUpdated carries all three at once, while
   * NewFilterUpdated carries one value.
   */
  sealed class Update {
    data class FiltersInfoUpdated(
        val titleFilterSection: String,
        val isEnableApplyButton: Boolean,
        val filterValues: List<FilterValue>
    ) : Update()
    data class NewFilterUpdated(val newFilter: FilterValue) : Update()
  }

  sealed class Action {
    data class InitData(val filterSection: FilterSection) : Action()
  }

  /**
   * Defaults give an empty title, a disabled apply button and no values before any data is set.
   */
  @Parcelize
  data class State(
      val titleFilterSection: String = "",
      val isEnableApplyButton: Boolean = false,
      val filterValues: List<FilterValue> = listOf()
  ) : Parcelable

  sealed class Effect {
    object CloseScreen : Effect()
    /**
     * Carries a whole FilterSection rather than single values.
     */
    data class ApplyFilters(val filterSection: FilterSection) : Effect()
  }
}
