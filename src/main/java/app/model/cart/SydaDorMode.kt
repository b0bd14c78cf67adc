/*
 * Declares four mode constants, EMPTY, AMOUNT, WEIGHT and CONTINUE, carrying no data.
 */
package app.model.cart

enum class SydaDorMode {
    EMPTY, AMOUNT, WEIGHT, CONTINUE
}
