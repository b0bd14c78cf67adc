/*
 * Stateless render model, a singleton because nothing on screen depends on state.
 */
package ixnovik

object IxnoVikModel
