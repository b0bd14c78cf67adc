/*
 * Wraps a ProductUiModel with its position and search list number, keyed by itemId.
 */
package voiceassistant3

import app.list.diff.Identifiable
import app.order.ui.ProductUiModel

data class VoiceAssistantProductUiModel(
    override val itemId: String,
    val position: Int,
    val searchListNumber: Int,
    val product: ProductUiModel
) : Identifiable
