/*
 * Lists four order-edit steps, each paired with a lowercase string value.
 */
package app.domain.model

enum class OrderEditAction(val value: String) {
    START("start"),
    CONTINUE("continue"),
    SAVE("save"),
    CANCEL("cancel")
}
