/*
 * Holds the pager page to show, and the default 0 is the support chat page.
 */
package ui.lannevan

data class Model(val pagerPosition: Int = 0)
