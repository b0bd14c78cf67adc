/*
 * A banner item that carries a button: the index and type required by BannerItem, plus a title,
 * optional button and text colors, a navigation target and an optional reference.
 */
package app.banner7

import app.banner6.NavigationTarget

data class ButtonExtBrineRa(
    override val index: Int,
    override val type: BannerType,
    val data: ButtonExtData,
) : BannerItem {

    override fun toString() = "ButtonExtBrineRa(index=$index, type=$type, data=$data)"

    data class ButtonExtData(
        val title: String,
        val colorButton: String?,
        val colorText: String?,
        val navlink: NavigationTarget,
        val reference: String?,
    ) {
        /**
         * Prints under the name DataButtonExtBrineRa, not ButtonExtData, so log text differs from
         * the type name.
         */
        override fun toString() = "DataButtonExtBrineRa(title=$title, colorButton=$colorButton, " +
                "colorText=$colorText, navlink=$navlink, reference=$reference)"
    }
}
