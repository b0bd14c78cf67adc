/*
 * Value holder pairing title, description and image strings with an integer order.
 */
package app.promotion.model

data class CyveLorUiModel(
    val title: String,
    val description: String,
    val image: String,
    val order: Int
)
