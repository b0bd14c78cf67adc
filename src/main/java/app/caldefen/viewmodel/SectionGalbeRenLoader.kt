package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock

internal class SectionGalbeRenLoader(
    private val banners: BannersSparUiModel
) {

    /**
     * Reads only the combo sets (galbeRen) of the banners; returns null rather than an empty
     * block.
     */
    suspend fun load(): HomeBlock.GalbeRenBlock? {

        val comboSets = banners.galbeRen

        // Empty list gives null so no combo block is shown; exactly one set uses the single-item
        // variant, two or more the list variant.
        return if (comboSets.isEmpty()) null
        else if (comboSets.size == 1) HomeBlock.GalbeRenFilledSingle(comboSets.first())
        else HomeBlock.GalbeRenFilledList(comboSets)

    }

}
