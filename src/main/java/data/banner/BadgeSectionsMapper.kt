package data.banner

import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import app.home.blocks.HomeBlock

/**
 * Puts the count of new personal discounts on the coupons tile of the feature blocks; other tiles
 * and blocks are kept as they are.
 */
class BadgeSectionsMapper {

    fun mapSections(count: Int, sections: List<HomeBlock>): List<HomeBlock> = sections.map { block ->
        if (block is HomeBlock.FeaturesFilled) {
            block.copy(features = block.features.map { feature ->
                if (feature.navigationLink == NavigationTarget.MY_COUPONS) {
                    feature.copy(badge = if (count > 0) FeatureUiModel.Badge.WithCount(count) else FeatureUiModel.Badge.Empty)
                } else {
                    feature
                }
            })
        } else {
            block
        }
    }
}
