/*
 * List item carrying only an itemId and no other content.
 */
package ui.item

import app.list.diff.Identifiable

data class SubtitleItemUiModel(
    override val itemId: String
) : Identifiable
