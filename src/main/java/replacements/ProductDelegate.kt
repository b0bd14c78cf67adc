package replacements

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductReplaceItemBinding
import app.binding.ReplacementProductBinding
import app.order.ui.OrderProductUiModel
import app.order.ui.ProductReplaceModelUi
import app.order.ui.ReplaceChoiceUi
import com.bumptech.glide.Glide
import ru.caldefen.presentation.view.setEnabledAlphaFromRes
import ua.AdapterDelegate
import va.AdapterBindingScope
import va.adapterDelegateViewBinding

fun createDelegate(
    onReplaceClickListener: (String, String) -> Unit,
    onDeleteReplacesBtnListener: (String) -> Unit,
    onItemClickListener: (String) -> Unit,
): AdapterDelegate<List<ProductReplaceModelUi>> {

    fun onDeleteClick(
        onDeleteReplacesBtnListener: (String) -> Unit,
        bind: AdapterBindingScope<ProductReplaceModelUi, ProductReplaceItemBinding>,
        view: View
    ) {

        onDeleteReplacesBtnListener(bind.item.product.article)

    }

    fun onItemClick(
        bind: AdapterBindingScope<ProductReplaceModelUi, ProductReplaceItemBinding>,
        onItemClickListener: (String) -> Unit,
        it: View
    ) {
        // Dimmed (alpha) products ignore row taps, which matches the reduced alpha set during
        // binding.
        if (bind.item.product.isAlpha.not())
            onItemClickListener.invoke(bind.item.product.article)
    }

    fun onReplaceItemClick(
        onItemClickListener: (String) -> Unit,
        replace: ReplaceChoiceUi,
        it: View
    ) {
        // Reuses the item listener with the replacement's id, not the product's article.
        onItemClickListener(replace.id)
    }

    fun onReplaceChoiceClick(
        onReplaceClickListener: (String, String) -> Unit,
        product: OrderProductUiModel,
        replace: ReplaceChoiceUi,
        view: View
    ) {

        // The radio button reports both the product's article and the chosen replacement id.
        onReplaceClickListener(product.article, replace.id)
    }

    return adapterDelegateViewBinding<ProductReplaceModelUi, ProductReplaceItemBinding>(
        inflater = { inflater, parent ->
            ProductReplaceItemBinding.inflate(inflater, parent, false)
        },
        isForViewType = { item, _, _ -> item is ProductReplaceModelUi },
        block = {

            binding.ivDelete.setOnClickListener { onDeleteClick(onDeleteReplacesBtnListener, this, it) }
            binding.orderProduct.layout.setOnClickListener { onItemClick(this, onItemClickListener, it) }
            bind {

                val product = item.product
                  val itemBinding = binding
                val isAlpha = product.isAlpha

                Glide.with(context)
                    .gxszxtbevo()
                    .load(product.pictureUrl)
                    .into(itemBinding.orderProduct.image)

                itemBinding.orderProduct.name.text = product.name
                itemBinding.orderProduct.amount.text = product.amount
                itemBinding.orderProduct.totalPrice.text = product.totalPrice
                itemBinding.orderProduct.fractionalTotalPrice.text =
                    product.fractionalTotalPrice

                itemBinding.orderProduct.layout.setEnabledAlphaFromRes(isAlpha.not())

                itemBinding.ivDelete.setImageResource(product.deleteIconDrawable)
                // The delete icon shows only for products with isReplace set.
                itemBinding.ivDelete.isVisible = product.isReplace

                val replacesActive = product.isReplacesActive
                itemBinding.llReplaces.isVisible = replacesActive
                itemBinding.divider.isVisible = product.isShowDivider

                // When replacements are inactive the container is hidden, and its old rows are
                // neither cleared nor rebuilt.
                if (replacesActive.not()) return@bind

                // Holders are recycled, so old rows must be cleared before adding new ones, or
                // they pile up with each bind.
                itemBinding.llReplaces.removeAllViews()

                item.replaces.forEach { replace ->
                    val holder = ReplacementProductBinding.inflate(
                        LayoutInflater.from(context),
                        itemBinding.root,
                        false
                    )


                    with(holder) {
                        rbProduct.isChecked = replace.isChecked
                        tvName.text = replace.name
                        tvTotalPrice.text = replace.totalPrice
                        tvTotalPriceDecimal.text = replace.totalPriceDecimal
                        rbProduct.isChecked = replace.isChecked

                        Glide.with(context)
                            .gxszxtbevo()
                            .load(replace.imageUrl)
                            .into(ivImage)

                        val replaceView = root
                        replaceView.setOnClickListener { onReplaceItemClick(onItemClickListener, replace, it) }

                        rbProduct.setOnClickListener {
                            onReplaceChoiceClick(
                                onReplaceClickListener,
                                product,
                                replace,
                                it
                            )
                        }

                        replaceView.let { itemBinding.llReplaces.addView(it) }
                    }
                }
            }
        },
    )
}
