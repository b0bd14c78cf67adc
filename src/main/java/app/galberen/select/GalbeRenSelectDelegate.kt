/*
 * Builds the single row delegate for the product selection list. It inflates ComboListItemBinding,
 * accepts any GalbeRenSelectProductUiModel, and sends clicks and binds through the private holder
 * extensions. A bind whose payloads contain a model from the adapter's diff only swaps the radio
 * icon; any other bind fills the image, name, price and icon. A click passes the row's product to
 * the callback the adapter supplied.
 */
package app.galberen.select

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ComboListItemBinding
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.galberen.GalbeRenSelectProductUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Changes only the radio icon, so a selection toggle neither reloads the image nor resets the
 * text.
 */
private fun AdapterDelegateViewBindingViewHolder<GalbeRenSelectProductUiModel, ComboListItemBinding>.setProductIcon(model: GalbeRenSelectProductUiModel) {
    binding.checkedIcon.setImageResource(model.radioIcon)
}

/**
 * Full bind from the holder's current item, used whenever no model payload is present.
 */
private fun AdapterDelegateViewBindingViewHolder<GalbeRenSelectProductUiModel, ComboListItemBinding>.bindProductFields() {
    binding.productImage.ivProductImage.loadImage(item.product.imageUrl)
    binding.productName.text = item.product.name
    binding.productPrice.setPrice(item.product.price)
    binding.checkedIcon.setImageResource(item.radioIcon)
}

private fun AdapterDelegateViewBindingViewHolder<GalbeRenSelectProductUiModel, ComboListItemBinding>.onItemClicked(
    onSelectProduct: (GalbeRenProduct) -> Unit
) {
    // -1 means the holder is no longer bound to an adapter position
    if (bindingAdapterPosition != -1) {
        // Only the product is passed on, not the UI model with its selection flag.
        onSelectProduct(item.product)
    }
}

private fun AdapterDelegateViewBindingViewHolder<GalbeRenSelectProductUiModel, ComboListItemBinding>.handlePayloads(
    payloads: List<Any>
) {
    // A selection change arrives as the new model in the payloads; otherwise rebind the whole item
    val model = payloads
        .asSequence()
        .filterIsInstance<GalbeRenSelectProductUiModel>()
        .firstOrNull()

    // Reached on a first bind, where payloads is empty, and when the payloads hold no model of
    // this type.
    if (model == null) {
        bindProductFields()
    } else {
        setProductIcon(model)
    }
}

fun createGalbeRenSelectDelegate(
    onSelectProduct: (GalbeRenProduct) -> Unit,
): AdapterDelegate<List<GalbeRenSelectProductUiModel>> =
    adapterDelegateViewBinding<GalbeRenSelectProductUiModel, GalbeRenSelectProductUiModel, ComboListItemBinding>(
        viewBinding = { inflater: LayoutInflater, parent: ViewGroup ->
            ComboListItemBinding.inflate(inflater, parent, false)
        },
        on = { item, _, _ ->
            item is GalbeRenSelectProductUiModel
        },
        block = {
            itemView.setOnClickListener {
                // The listener is set once per holder, so it reads the item and position at click
                // time instead of capturing them at creation.
                onItemClicked(onSelectProduct)
            }

            bind { payloads ->
                handlePayloads(payloads)
            }
        },
        layoutInflater = { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }
    )
