/*
 * Ties four radio buttons to the MVI flow. Each click emits an OnSortItemClicked intent that
 * carries that button's SortOption. Each incoming ChooseSortModel checks the matching button in
 * sortGroup, so the selection shown on screen follows the model state.
 */
package app.choosesort2

import app.binding.SortOptionsBinding
import app.di2.ViewIds
import ru.caldefen.mvi.MviView
import catalog.sort.SortOption
import ui.binding.BaseMviView

class ChooseSortViewHolder(
    binding: () -> SortOptionsBinding,
) :
    BaseMviView<SortOptionsBinding, ChooseSortModel, ChooseSortIntent>(binding), MviView<Any, ChooseSortIntent> {

    /**
     * Listeners are attached once, during construction, by calling the binding provider. For this
     * reason, binding() must already return a usable binding when the holder is created.
     */
    init {
        with(binding()) {
            priceDescRadio.setOnClickListener {
                emitEvent(ChooseSortIntent.OnSortItemClicked(SortOption.PRICE_DESC))
            }
            priceAscRadio.setOnClickListener {
                emitEvent(ChooseSortIntent.OnSortItemClicked(SortOption.PRICE_ASC))
            }
            popularRadio.setOnClickListener {
                emitEvent(ChooseSortIntent.OnSortItemClicked(SortOption.POPULAR))
            }
            ratingRadio.setOnClickListener {
                emitEvent(ChooseSortIntent.OnSortItemClicked(SortOption.RATING))
            }
        }
    }

    /**
     * Each option maps to a fixed radio id. For example, PRICE_ASC checks ViewIds.rbPriceAsk.
     * RadioGroup.check then clears whichever button was checked before.
     */
    override fun renderModel(binding: SortOptionsBinding, model: ChooseSortModel) {
        when (model.type) {
            SortOption.POPULAR -> {
                binding.sortGroup.check(ViewIds.rbPopular)
            }
            SortOption.PRICE_ASC -> {
                binding.sortGroup.check(ViewIds.rbPriceAsk)
            }
            SortOption.PRICE_DESC -> {
                binding.sortGroup.check(ViewIds.rbPriceDesc)
            }
            SortOption.RATING -> {
                binding.sortGroup.check(ViewIds.rbRating)
            }
        }
    }
}
