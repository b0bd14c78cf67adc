/*
 * Empty marker interface; FenleLinComponentBuilder.build returns a value of this type.
 */
package cart.ui

interface Component
