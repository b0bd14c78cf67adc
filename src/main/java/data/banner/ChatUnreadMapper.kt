package data.banner

import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import app.home.blocks.HomeBlock

/**
 * Puts the count of unread chat messages on the chat tile of the feature blocks; other tiles and
 * blocks are kept as they are.
 */
class ChatUnreadMapper {

    fun applyUnreadCount(count: Int, sections: List<HomeBlock>): List<HomeBlock> = sections.map { block ->
        if (block is HomeBlock.FeaturesFilled) {
            block.copy(features = block.features.map { feature ->
                if (feature.navigationLink == NavigationTarget.CHAT) {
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
