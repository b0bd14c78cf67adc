/*
 * Builds the adapter delegate that renders one EditOrderResult: the product row, and below it one
 * row for each replacement when replacements are active. Click listeners are attached once per
 * view holder in the setup block. The bind block refills every view each time a holder is reused.
 * Clicks send article strings to the three callbacks given to createDelegate: the product article
 * for delete and for a row click, the replacement article for a replacement row click, and a
 * product and replacement pair when a replacement's radio button is tapped.
 */
package replacements

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductReplaceItemBinding
import app.binding.ReplacementProductBinding
import app.order.ui.OrderProductUiModel
import app.order.ui.EditOrderResult
import app.order.ui.GarreTroUiModel
import com.bumptech.glide.Glide
import ru.caldefen.presentation.view.setEnabledAlphaFromRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(
    onReplaceClickListener: (String, String) -> Unit,
    onDeleteReplacesBtnListener: (String) -> Unit,
    onItemClickListener: (String) -> Unit,
): AdapterDelegate<List<EditOrderResult>> {

    // Reads bind.item when the click happens, so it reports the article of the item bound at that
    // moment, not the one bound when the listener was attached.
    fun onDeleteClick(
        onDeleteReplacesBtnListener: (String) -> Unit,
        bind: AdapterBindingScope<EditOrderResult, ProductReplaceItemBinding>,
        view: View
    ) {

        onDeleteReplacesBtnListener(bind.item.product.article)

    }

    // Forwards only when product.alpha is false. If alpha is true, the click is ignored. This is
    // the same flag whose negation is passed to setEnabledAlphaFromRes in bind.
    fun onItemClick(
        bind: AdapterBindingScope<EditOrderResult, ProductReplaceItemBinding>,
        onItemClickListener: (String) -> Unit,
        it: View
    ) {
        if (bind.item.product.alpha.not())
            onItemClickListener.invoke(bind.item.product.article)
    }

    fun onReplaceItemClick(
        onItemClickListener: (String) -> Unit,
        replace: GarreTroUiModel,
        it: View
    ) {
        onItemClickListener(replace.article)
    }

    // The product article goes first and the replacement article second, and the (String, String)
    // callback depends on that order.
    fun onReplaceChoiceClick(
        onReplaceClickListener: (String, String) -> Unit,
        product: OrderProductUiModel,
        replace: GarreTroUiModel,
        view: View
    ) {

        onReplaceClickListener(product.article, replace.article)
    }

    // The on predicate accepts every item in a List<EditOrderResult>, so this delegate handles
    // every position in the list.
    return adapterDelegateViewBinding<EditOrderResult, EditOrderResult, ProductReplaceItemBinding>(
        viewBinding = { inflater, parent ->
            ProductReplaceItemBinding.inflate(inflater, parent, false)
        },
        on = { item, _, _ -> item is EditOrderResult },
        block = {

            binding.deleteIcon.setOnClickListener { onDeleteClick(onDeleteReplacesBtnListener, this, it) }
            binding.orderProduct.layout.setOnClickListener { onItemClick(this, onItemClickListener, it) }
            bind {

                // Runs on every bind, so each view is overwritten from the current item. This
                // matters because recycled holders still show values from an earlier item.
                val product = item.product
                  val itemBinding = binding
                val isAlpha = product.alpha

                Glide.with(context)
                    .asDrawable()
                    .load(product.pictureUrl)
                    .into(itemBinding.orderProduct.image)

                itemBinding.orderProduct.name.text = product.name
                itemBinding.orderProduct.amount.text = product.amount
                itemBinding.orderProduct.totalPrice.text = product.totalPrice
                itemBinding.orderProduct.totalPriceDecimal.text =
                    product.fractionalTotalPrice

                itemBinding.orderProduct.layout.setEnabledAlphaFromRes(isAlpha.not())

                itemBinding.deleteIcon.setImageResource(product.deleteIconDrawable)
                // The delete icon is shown only when product.replace is true. Its image is set
                // above either way.
                itemBinding.deleteIcon.isVisible = product.replace

                val replacesActive = product.isReplacesActive
                itemBinding.replacesLayout.isVisible = replacesActive
                itemBinding.divider.isVisible = product.showDivider

                // When replacements are inactive, the layout is hidden and binding stops here. Any
                // child views left over from an earlier bind stay in the hidden layout.
                if (replacesActive.not()) return@bind

                // Cleared before refilling. Without this, replacement rows from earlier binds of a
                // recycled holder would pile up.
                itemBinding.replacesLayout.removeAllViews()

                // Each replacement is inflated with root as its parent only for layout parameters;
                // attach is false. It is added to replacesLayout by hand at the end.
                item.replaces.forEach { replace ->
                    val holder = ReplacementProductBinding.inflate(
                        LayoutInflater.from(context),
                        itemBinding.root,
                        false
                    )


                    with(holder) {
                        rbProduct.isChecked = replace.isChecked
                        tvName.text = replace.name
                        tvTotalPrice.text = replace.price
                        tvTotalPriceDecimal.text = replace.priceDecimals
                        rbProduct.isChecked = replace.isChecked

                        Glide.with(context)
                            .asDrawable()
                            .load(replace.pictureUrl)
                            .into(ivImage)

                        val replaceView = root
                        replaceView.setOnClickListener { onReplaceItemClick(onItemClickListener, replace, it) }

                        // The radio button's checked state is set again from replace.isChecked on
                        // every bind, so the choice the callback reports shows only after new data
                        // is bound.
                        rbProduct.setOnClickListener {
                            onReplaceChoiceClick(
                                onReplaceClickListener,
                                product,
                                replace,
                                it
                            )
                        }

                        replaceView.let { itemBinding.replacesLayout.addView(it) }
                    }
                }
            }
        },
    )
}
