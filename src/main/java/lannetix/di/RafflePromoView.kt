/*
 * Binds the raffle screen. On construction it sets the title and maps the back and start buttons
 * to RaffleIntent events, and renderModel copies each model's texts and items into the views. A
 * spin begins in bindPromoCode, which passes this view to the wheel as its SpinCallback.
 * onSpinStart disables the start button, and onSpinEnd enables it again as a copy-to-clipboard
 * button that shows the promo code.
 */
package lannetix.di

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.RaffleBinding
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import com.google.android.material.button.MaterialButton
import wheel.SpinCallback
import ui.binding.BaseMviView

class RafflePromoView(
  private val binding: () -> RaffleBinding,
) : BaseMviView<RaffleBinding, RaffleModel, RaffleIntent>(binding), SpinCallback {
  init {
    with(binding()) {
      actionBar.tvTitle.text = context.getString(ResourceIds.spar_prime_prize_raffle_title)
      actionBar.ivBack.setOnClickListener { emitEvent(RaffleIntent.PrimaryClick) }
      btnStartRaffle.setOnClickListener { emitEvent(RaffleIntent.SecondaryClick) }
    }
  }

  private fun copyToClipboard(text: CharSequence) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
  }

  override fun renderModel(binding: RaffleBinding, model: RaffleModel) {
    binding.apply {
      tvHeader.text = model.title
      tvDescription.text = model.description
      prizeWheelView.setRaffleItems(model.raffleItems)
    }
  }

  override fun onSpinEnd(promoCode: String) {
    binding().apply {
      with(btnStartRaffle) {
        isEnabled = true
        text = promoCode
        icon = ContextCompat.getDrawable(context, TutorialIconRes.ic_copy_promo_code)
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        // Replaces the SecondaryClick listener set in init, so later taps copy the shown code
        // instead of emitting an intent; text is read at the moment of the click.
        setOnClickListener { copyToClipboard(text) }
      }

      with(tvPromoCodeDescription) {
        isVisible = true
      }
    }
  }

  fun bindPromoCode(binding: RaffleBinding, position: Int, promoCode: String) {
    binding.prizeWheelView.apply {
      spin(position, promoCode, this@RafflePromoView)
    }
  }

  override fun onSpinStart() {
    with(binding().btnStartRaffle) {
      isEnabled = false
    }
  }
}
