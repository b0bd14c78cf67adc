package app.expandable

/**
 * A line of an expandable text block, known by its index in the block.
 */
interface ExpandableLine {
    val lineIndex: Int
}
