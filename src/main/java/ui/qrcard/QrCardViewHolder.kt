/*
 * Renders a dialog with a title, a message and a card number, shown both as masked text and as a
 * QR code. Each render refills the shared mask and shows the card group only for a non-empty
 * number. Tapping the button emits a Dismiss event.
 */
package ui.qrcard

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.QrCardBinding
import ru.caldefen.R
import ui.binding.BaseMviView
import ru.tinkoff.decoro.MaskImpl
import app.deeplink.QrCodeBitmapGenerator
import app.deeplink.StringFormatter

class QrCardViewHolder(
    binding: () -> QrCardBinding,
    private val imageUtils: QrCodeBitmapGenerator
) : BaseMviView<QrCardBinding, DialogUiModel, UpdateDialogEvent>(binding) {

    /**
     * Created on first use and reused by every render.
     */
    private val mask by lazy { MaskImpl.createTerminated(StringFormatter.CARD_NUMBER_SLOTS) }

    init {
        binding().btnUpdate.setOnClickListener { onCardClicked(it) }
    }

    override fun renderModel(binding: QrCardBinding, model: DialogUiModel) {
        binding.tvTitle.setText(model.title)
        binding.tvMessage.setText(model.message)

        // Clearing first stops digits from the previous card number from staying in the mask.
        mask.clear()
        mask.insertFront(model.cardNumber)
        binding.tvCard.setText(mask.toString())

        // For an empty number the QR bitmap is not generated and the whole card group is hidden.
        if (model.cardNumber.isNotEmpty()) {
            binding.groupCard.visibility = View.VISIBLE
            val bitmap = imageUtils.generate(
                data = model.cardNumber,
                pixelColor = ContextCompat.getColor(context, R.color.spar_color_qr_pixel),
                spaceColor = ContextCompat.getColor(context, R.color.spar_color_qr_space),
                borderSize = 2
            )
            binding.ivQrCard.setImageBitmap(bitmap)
        } else {
            binding.groupCard.visibility = View.GONE
        }
    }

    /**
     * Every click dismisses the dialog.
     */
    private fun onCardClicked(view: View) = emitEvent(UpdateDialogEvent.Dismiss)

    companion object
}
