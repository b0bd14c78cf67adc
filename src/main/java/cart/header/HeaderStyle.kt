/*
 * Lists the two weights a cart header can be drawn with.
 */
package cart.header

enum class HeaderStyle {
    REGULAR,

    BOLD,
}
