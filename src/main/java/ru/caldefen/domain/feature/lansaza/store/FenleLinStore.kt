/*
 * Declares a store contract typed by its Intent2 inputs, the State it holds and its Outcome
 * results, alongside nested Update and Effect message types. The Update cases carry the same kinds
 * of values as State's product, loading flag and warning text.
 */
package ru.caldefen.domain.feature.lansaza.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

interface FenleLinStore :
    Store<FenleLinStore.Intent2, FenleLinStore.State, FenleLinStore.Outcome> {
    sealed class Update {
        data class InfoUpdated(val productModel: ObveDexModel) : Update()
        data class Loader(val isVisible: Boolean) : Update()
        data class ProductDeletionError(val warningMessage: String) : Update()
    }

    sealed class Effect {
        object Dismiss : Effect()
    }

    sealed class Intent2 {
        object Refresh : Intent2()
        object Back : Intent2()
    }

    sealed class Outcome {
        object Started : Outcome()
        object Done : Outcome()
        data class ProcessError(val error: Throwable) : Outcome()
    }

    /**
     * Parcelize makes State writable to a Bundle. With the defaults, State starts with product id
     * 0, an empty warning and no loading.
     */
    @Parcelize
    data class State(
        val productId: Int = 0,
        val warningMessage: String = "",
        val product: ObveDexModel = ObveDexModel(),
        val isLoading: Boolean = false,
    ) : Parcelable
}
