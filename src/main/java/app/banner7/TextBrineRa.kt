/*
 * A banner item that holds one text value next to the index and type BannerItem requires.
 */
package app.banner7

data class TextBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: TextData,
) : BannerItem {

    override fun toString() = "TextBrineRa(index=$index, type=$type, data=$data)"

    data class TextData(
        val value: String,
    ) {
        /**
         * Prints as DataTextBrineRa rather than TextData.
         */
        override fun toString() = "DataTextBrineRa(value=$value)"
    }
}
