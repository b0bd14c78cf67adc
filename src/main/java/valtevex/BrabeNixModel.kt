/*
 * Stateless singleton model, so the view has nothing to render from store state.
 */
package valtevex

object BrabeNixModel
