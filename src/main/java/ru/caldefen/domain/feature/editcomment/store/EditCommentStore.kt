/*
 * Declares the contract of a store for editing an order's comment together with its packer and
 * additional parameters. UI Intents, the internal Start Action and Messages are separate sealed
 * hierarchies. State keeps the origin value and the currently selected value of each editable
 * field side by side. Labels report an error, completion or idle.
 */
package ru.caldefen.domain.feature.editcomment.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.cart.Reference

interface EditCommentStore :
    Store<EditCommentStore.Intent, EditCommentStore.State, EditCommentStore.Label> {

    sealed class Intent {

        object Confirm : Intent()

        object Dismiss : Intent()

        data class OnAdditionalParamChecked(val code: String) : Intent()

        data class OnCommentChanged(val comment: String) : Intent()

        /**
         * Unlike OnAdditionalParamChecked, this intent also carries the checked flag.
         */
        data class OnForStockPackerParamChecked(val code: String, val checked: Boolean) : Intent()

    }

    sealed class Action {
        object Start : Action()
    }

    sealed class Message {

        data class Loader(val isVisible: Boolean) : Message()

        data class EditComment(val comment: String) : Message()

        /**
         * Only one packer param is selected at a time, so it is replaced. Additional params form a
         * set and change one code at a time.
         */
        data class UpdatePackerParam(val param: String) : Message()

        data class AddAdditionalParam(val param: String) : Message()

        data class RemoveAdditionalParam(val param: String) : Message()

        /**
         * The comment is nullable here, matching State.comment.
         */
        data class InitInfo(
            val packerParams: List<Reference>,
            val selectedPackerParam: String,
            val additionalParams: List<Reference>,
            val selectedAdditionalParams: Set<String>,
            val comment: String?,
        ) : Message()
    }

    @Parcelize
    data class State(
        val orderId: String,

        val packerParams: List<Reference> = emptyList(),
        val originSelectedPackerParam: String = "",
        val selectedPackerParam: String = "",

        val additionalParams: List<Reference> = emptyList(),
        val originSelectedAdditionalParams: Set<String> = emptySet(),
        val selectedAdditionalParams: Set<String> = emptySet(),

        val originComment: String? = "",
        val comment: String? = "",
        val isCommentVisible: Boolean = false,
        val isLoading: Boolean = false,
    ) : Parcelable

    sealed class Label {
        data class ProcessError(val error: Throwable) : Label()
        object Done : Label()
        object Idle : Label()
    }
}
