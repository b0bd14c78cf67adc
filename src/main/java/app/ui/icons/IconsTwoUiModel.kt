/*
 * Holds the ordered icon item models that are shown together as one group.
 */
package app.ui.icons

data class IconsTwoUiModel(val iconItems: List<IconTwoUiModel>)
