/*
 * The view's render state, which the binder fills from store state; both flags default to false.
 */
package app.drataza

data class Model(
    val isRemove: Boolean = false,
    val isWeightProduct: Boolean = false
)
