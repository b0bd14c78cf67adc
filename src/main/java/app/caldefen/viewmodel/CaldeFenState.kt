package app.caldefen.viewmodel

import app.home.blocks.HomeBlock

/**
 * What the home screen shows: the feed blocks in screen order and the city name of the action
 * bar.
 */
data class CaldeFenState(
    val blocks: List<HomeBlock> = emptyList(),
    val locationTitle: String = "",
)
