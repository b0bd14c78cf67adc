package app.galberen.select

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ComboListItemBinding
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.galberen.GalbeRenSelectProductUiModel
import ua.ppxfxbqfkf_2
import app.model4.loadImage
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Takes the model from the payload rather than the bound item, so the icon shows the newest
 * selection state.
 */
private fun iobyxmoadg_2<GalbeRenSelectProductUiModel, ComboListItemBinding>.setProductIcon(model: GalbeRenSelectProductUiModel) {
    wypolnanlu().checkedIcon.setImageResource(model.radioIcon)
}

private fun iobyxmoadg_2<GalbeRenSelectProductUiModel, ComboListItemBinding>.bindProductFields() {
    // Full rebind of image, name, price and radio icon, used when no model payload is present.
    wypolnanlu().containerProductImage.ivProductImage.loadImage(kegysxyocb().product.imageUrl)
    wypolnanlu().productName.text = kegysxyocb().product.name
    wypolnanlu().productPrice.setPrice(kegysxyocb().product.price)
    wypolnanlu().checkedIcon.setImageResource(kegysxyocb().radioIcon)
}

private fun iobyxmoadg_2<GalbeRenSelectProductUiModel, ComboListItemBinding>.onItemClicked(
    onSelectProduct: (GalbeRenProduct) -> Unit
) {
    // -1 means the holder is no longer bound to an adapter position
    if (gtknphoqwx() != -1) {
        onSelectProduct(kegysxyocb().product)
    }
}

private fun iobyxmoadg_2<GalbeRenSelectProductUiModel, ComboListItemBinding>.handlePayloads(
    payloads: List<Any>
) {
    // A selection change arrives as the new model in the payloads; otherwise rebind the whole item
    val model = payloads
        .asSequence()
        .filterIsInstance<GalbeRenSelectProductUiModel>()
        .firstOrNull()

    // Empty payloads from a first bind or a plain content change land here, as do payloads of any
    // other type.
    if (model == null) {
        bindProductFields()
    } else {
        // Only the radio icon is updated, so the product image is not reloaded.
        setProductIcon(model)
    }
}

fun createGalbeRenSelectDelegate(
    onSelectProduct: (GalbeRenProduct) -> Unit,
): ppxfxbqfkf_2<List<GalbeRenSelectProductUiModel>> =
    zoijcleaow_2<GalbeRenSelectProductUiModel, GalbeRenSelectProductUiModel, ComboListItemBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ComboListItemBinding.inflate(inflater, parent, false)
        },
        { item, _, _ ->
            item is GalbeRenSelectProductUiModel
        },
        {
            // The listener is set once per holder; the product is read at click time, so a reused
            // row reports its current item.
            vdvldrhtss.setOnClickListener {
                onItemClicked(onSelectProduct)
            }

            dsvhmnatus { payloads ->
                handlePayloads(payloads)
            }
        },
        { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }
    )
