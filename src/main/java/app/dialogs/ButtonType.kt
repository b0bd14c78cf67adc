/*
 * Marks each dialog action button as either its primary or secondary choice.
 */
package app.dialogs

enum class ButtonType {
    SECONDARY, PRIMARY
}
