/*
 * Banner entry that carries a list of GalbeRen items.
 */
package app.banner7

import app.combo.GalbeRen

data class GalbeRenBrineRa(
    override val index: Int,
    override val type: BannerType,
    val galbeRenList : List<GalbeRen>
) : app.banner7.BannerItem
