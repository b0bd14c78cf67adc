/*
 * Holds a screen rectangle as an [x, y] location array plus a width and height, with value
 * equality. equals and hashCode compare the array by content, so two areas with equal coordinates
 * match even when their arrays differ.
 */
package barcode.scan

class ScanArea(
    private val screenLocation: IntArray,
    val width: Int,
    val height: Int,
) {
    /**
     * Reads the array on each access, so later writes to the passed array show through.
     */
    val x: Int get() = screenLocation[0]
    val y: Int get() = screenLocation[1]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScanArea

        if (!screenLocation.contentEquals(other.screenLocation)) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenLocation.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "ScanWindowArea(screenLocation=${screenLocation.contentToString()}, width=$width, height=$height)"
    }
}
