/*
 * Chooses which way to scroll a looping list to reach an adapter index. It measures the target
 * against the first and last visible adapter indices, both directly and around the seam, and takes
 * the smallest distance. That distance and the target's order relative to the matching anchor give
 * a direction of -1 or 1 in adapter order. The direction is passed through the layout manager's
 * mapDirection before it is returned.
 */
package ru.caldefen.presentation.view.infinitelayoutmanager

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Delegates unchanged to computeScrollDirection.
 */
fun getScrollDirection(adapterIndex: Int, layoutManager: InfiniteLayoutManager, itemCount: Int): Int {
    return computeScrollDirection(adapterIndex, layoutManager, itemCount)
}

// Picks the direction that reaches the adapter index by the shortest way, either directly or across the loop seam.
fun computeScrollDirection(adapterIndex: Int, layoutManager: InfiniteLayoutManager, itemCount: Int): Int {
    // If the target is already at an edge, -1 is returned for the first visible item and 1 for the
    // last, with no distance math.
    if (layoutManager.findFirstVisiblePositionItemAdapterIndex() == adapterIndex) return -1
    if (layoutManager.findLastVisiblePositionItemAdapterIndex() == adapterIndex) return 1

    val (firstVisibleItemDistance, firstVisibleItemDistanceInLoop) = computeDistances(
        adapterIndex,
        layoutManager.findFirstVisiblePositionItemAdapterIndex(),
        itemCount
    )
    val adapterIndexSmallerFirstVisibleItem =
        adapterIndex < layoutManager.findFirstVisiblePositionItemAdapterIndex()
    val (lastVisibleItemDistance, lastVisibleItemDistanceInLoop) = computeDistances(
        adapterIndex,
        layoutManager.findLastVisiblePositionItemAdapterIndex(),
        itemCount
    )
    val adapterIndexSmallerLastVisibleItem =
        adapterIndex < layoutManager.findLastVisiblePositionItemAdapterIndex()

    val shortestDistance = arrayOf(
        firstVisibleItemDistance,
        firstVisibleItemDistanceInLoop,
        lastVisibleItemDistance,
        lastVisibleItemDistanceInLoop
    ).minOrNull()
    // The when matches values in branch order, so direct distances win ties over wrapped ones.
    // With count 10, first visible 2, last visible 4 and target 6, the distances are 4, 6, 2 and
    // 8; the shortest is 2, which matches lastVisibleItemDistance and gives true.
    val minDistIsInLoop = when (shortestDistance) {
        firstVisibleItemDistance, lastVisibleItemDistance -> true
        firstVisibleItemDistanceInLoop, lastVisibleItemDistanceInLoop -> false
        else -> error("Wrong minDistIsInLoop")
    }
    val minDistIsDirect = !minDistIsInLoop
    // When distances tie, the first-visible anchor is checked before the last-visible one.
    val targetIsSmaller = when (shortestDistance) {
        firstVisibleItemDistance,
        firstVisibleItemDistanceInLoop,
        -> adapterIndexSmallerFirstVisibleItem
        lastVisibleItemDistance,
        lastVisibleItemDistanceInLoop,
        -> adapterIndexSmallerLastVisibleItem
        else -> error("Wrong targetIsSmaller")
    }
    val targetIsBigger = !targetIsSmaller

    // With count 10, first visible 2, last visible 4 and target 9, the shortest distance is 3, the
    // wrapped distance from 2. That makes minDistIsInLoop false and the target bigger, so the
    // result is -1.
    val adapterDir = when {
        targetIsSmaller && minDistIsInLoop -> -1
        targetIsBigger && minDistIsDirect -> -1
        targetIsBigger && minDistIsInLoop -> 1
        targetIsSmaller && minDistIsDirect -> 1
        else -> error("Wrong adapterDir")
    }

    return layoutManager.mapDirection(adapterDir)
}

// Returns the direct distance and the distance going around the end of the list.
fun computeDistances(adapterIndex: Int, anchorIndex: Int, count: Int): Pair<Int, Int> {
    val distance = abs(adapterIndex - anchorIndex)
    // This is the distance going around the end; for index 9, anchor 2 and count 10 it is 2 + 1 =
    // 3, against a direct distance of 7.
    val distanceOfLastItemCountWith1Item = min(adapterIndex, anchorIndex) +
            (count - max(adapterIndex, anchorIndex))

    return distance to distanceOfLastItemCountWith1Item
}
