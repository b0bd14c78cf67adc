package basket.adapter

import app.iconblock.IconOneBlockUiModel
import app.list.diff.Identifiable

// The delegate handles icon block items only.
internal object IsForViewType : (Identifiable, List<Identifiable>, Int) -> Boolean {
    /**
     * Only the item's type decides; the list and position are ignored, so any IconOneBlockUiModel
     * matches.
     */
    override fun invoke(item: Identifiable, items: List<Identifiable>, position: Int): Boolean {
        return item is IconOneBlockUiModel
    }
}
