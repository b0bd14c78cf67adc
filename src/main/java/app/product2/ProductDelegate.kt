package app.product2

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSpecialProductBinding
import app.di2.ResourceIds
import app.ui.loadImage
import recommendations.RecommendationProduct
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

fun createProductDelegate(
    onProductClicked: (product: RecommendationProduct) -> Unit,
    onBuyProductClicked: (product: RecommendationProduct) -> Unit
): ppxfxbqfkf_2<List<RecommendationProduct>> = zoijcleaow_2(
    { layoutInflater, root -> ItemSpecialProductBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is RecommendationProduct },
    fun iobyxmoadg_2<RecommendationProduct, ItemSpecialProductBinding>.() {
        vdvldrhtss.setOnClickListener {
            // The click is dropped when draadjrbmk() returns RecyclerView.NO_POSITION, so
            // kegysxyocb() is not read then.
            if (draadjrbmk() != RecyclerView.NO_POSITION) {
                onProductClicked(kegysxyocb())
            }
        }
        wypolnanlu().cartButton.setOnClickListener {
            if (draadjrbmk() != RecyclerView.NO_POSITION) {
                onBuyProductClicked(kegysxyocb())
            }
        }
        // fills the views from the bound item on every bind
        dsvhmnatus {
            with(wypolnanlu()) {
                // The currency label is always the rouble resource, whatever the product.
                currency.setText(ResourceIds.rouble)

                name.text = kegysxyocb().name
                // The whole and decimal parts of the price go to separate views.
                price.text = kegysxyocb().price.wholePart
                priceDecimal.text = kegysxyocb().price.decimalPart
                measure.text = kegysxyocb().measure

                ivPhoto.loadImage(kegysxyocb().photoUrl)
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) }
)
