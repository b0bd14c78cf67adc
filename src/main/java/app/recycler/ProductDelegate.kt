package app.recycler

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.UnavailableProductBinding
import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.list.diff.Identifiable
import app.product.state.MeasureType
import app.voiceassistant.cart.VoiceAssistantCartItem
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Builds the delegate for VoiceAssistantCartItem.UnavailableItem rows; onDelete may be null, in
 * which case root taps do nothing.
 */
fun createProductDelegate(
    onDelete: ((CartProductUiModel) -> Unit)? = null,
    changeListener: (
        product: CartProductUiModel,
        newQuantity: Double,
        newMeasure: MeasureType,
        oldAvailability: Availability,
        hadUserInput: Boolean
    ) -> Unit
): ppxfxbqfkf_2<List<Identifiable>> {

    val bindingFactory: iobyxmoadg_2<VoiceAssistantCartItem.UnavailableItem, UnavailableProductBinding>.() -> Unit =
        {
            vdvldrhtss.setOnClickListener {
                // Taps are ignored while draadjrbmk() is RecyclerView.NO_POSITION, so no callback
                // fires for a row being removed.
                if (draadjrbmk() != RecyclerView.NO_POSITION) {
                    onDelete?.invoke(kegysxyocb().product)
                }
            }
            wypolnanlu().productView.setDeleteListener {
                if (draadjrbmk() != RecyclerView.NO_POSITION) {
                    // hadUserInput is always false here and the old availability is always
                    // UNAVAILABLE.
                    val product = kegysxyocb().product
                    // Deleting an unavailable product reports a zero quantity
                    changeListener(
                        product,
                        0.0,
                        product.currentMeasure,
                        Availability.UNAVAILABLE,
                        false
                    )
                }
            }
            dsvhmnatus {
                wypolnanlu().productView.setProduct(kegysxyocb().product)
            }
        }

    return zoijcleaow_2(
        { layoutInflater, root -> UnavailableProductBinding.inflate(layoutInflater, root, false) },
        { anyItem, _, _ -> anyItem is VoiceAssistantCartItem.UnavailableItem },
        bindingFactory,
        { parent -> LayoutInflater.from(parent.context) }
    )
}
