/*
 * Builds an adapter delegate that renders QuestionBrineRaUiModel entries of a mixed Identifiable
 * list into a BrineRaBinding banner. The click listener is set once per view holder and reads the
 * holder's current item on each click, so it reports the item bound at that moment. A full bind
 * with no payloads replaces the banner data through setData. A partial bind only refreshes the
 * banner through updateItems when a payload carries a GalbeRenState.Store change.
 */
package app.faq

import android.view.LayoutInflater

import app.binding.BrineRaBinding
import app.galberen.ui.GalbeRenState
import app.list.diff.Identifiable

import faq.ui.QuestionItemBrineRaUiModel
import faq.ui.QuestionBrineRaUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(
    questionClickListener: (questionId: String, interactor: QuestionItemBrineRaUiModel) -> Unit,
): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<QuestionBrineRaUiModel, Identifiable, BrineRaBinding>(
        viewBinding = { layoutInflater, root ->
            BrineRaBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ -> item is QuestionBrineRaUiModel },
        block = {
            // Each payload is a list of changes; every GalbeRenState.Store refreshes the banner items.
            fun updateOnPayloads(
                bannerBinding: BrineRaBinding,
                scope: AdapterBindingScope<QuestionBrineRaUiModel, BrineRaBinding>,
                payloads: List<Any>,
            ) {
                for (changes in payloads) {
                    // Payloads must be lists, since each one is cast before its changes are read.
                    for (change in changes as List<*>) {
                        if (change is GalbeRenState.Store) {
                            bannerBinding.banner.updateItems(scope.item.itemsUiModel)
                        }
                    }
                }
            }

            val bannerBinding = binding
            bannerBinding.banner.setClickListener {
                questionClickListener(item.itemId, it)
            }
            bind { payloads ->
                if (payloads.isEmpty()) {
                    bannerBinding.banner.setData(item.itemsUiModel)
                } else {
                    updateOnPayloads(bannerBinding, this, payloads)
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}
