/*
 * Builder contract: setArgs returns the builder for chaining, then build yields an EffectMarker.
 */
package galberen.effect

import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs

interface VoiceAssistantProductDialogBuilder {
    fun build(): EffectMarker
    fun setArgs(args: VoiceAssistantProductDialogArgs): VoiceAssistantProductDialogBuilder
}
