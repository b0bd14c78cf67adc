/*
 * Holds the events from LanneVanView, either a tab position picked by the user or a back icon tap.
 */
package ui.lannevan

sealed class PagerEvent {
    data class OnPagerPositionChanged(val pagerPosition: Int) : PagerEvent()
    object ClickEvent : PagerEvent()
}
