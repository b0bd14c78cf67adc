/*
 * Empty marker interface with no members; OrderUiModel implements it to be tagged as a UI item.
 */
package app.order.ui

interface UiItem
