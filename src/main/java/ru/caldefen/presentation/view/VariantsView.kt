/*
 * Turns a list of voice assistant reply variants into tappable text views inside flVariants.
 * setData clears the container and inflates one view per variant, storing the variant in the
 * view's tag. A single shared click listener reads that tag back and passes the variant to
 * onVariantClicked.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.VoiceAssistantVariantsBinding
import com.google.android.material.textview.MaterialTextView
import app.di2.LayoutIds
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel

class VariantsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VoiceAssistantVariantsBinding.inflate(layoutInflater(), this)


    /**
     * The view is inflated with attachToRoot false so that setData can add it. itemClickListener
     * is already initialized by the end of construction, before any call here.
     */
    private fun createVariantView(variant: VoiceAssistantReplyVariantUiModel) =
        (LayoutInflater.from(this.context).inflate(
            LayoutIds.item_voice_assistant_reply_variant,
            binding.flVariants, false
        ) as MaterialTextView)
            .apply {
                tag = variant
                text = variant.text
                setOnClickListener(itemClickListener)
            }

    private val itemClickListener =
        View.OnClickListener { view ->
            val variant = view?.tag as? VoiceAssistantReplyVariantUiModel
            // Views whose tag is not a variant are ignored.
            variant?.let { onVariantClicked(it) }
        }

    var onVariantClicked: (variant: VoiceAssistantReplyVariantUiModel) -> Unit = {}

    fun setData(variants: List<VoiceAssistantReplyVariantUiModel>) {
        binding.flVariants.run {
            removeAllViews()
            variants.forEach {
                addView(createVariantView(it))
            }
        }
    }

}
