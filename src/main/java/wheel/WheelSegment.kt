package wheel

/**
 * One prize segment of the wheel: its place in the list, its arc in degrees and its label. The
 * wheel's layout pass fills in where the segment, its label and its dot are drawn.
 */
data class WheelSegment(
    val index: Int,
    val startAngle: Float,
    val sweepAngle: Float,
    val label: String,
) {
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var labelX: Float = 0f
    var labelY: Float = 0f
    var dotX: Float = 0f
    var dotY: Float = 0f
}
