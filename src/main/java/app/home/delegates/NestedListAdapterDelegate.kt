package app.home.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import subscription2.PromoType
import ua.eablkybsjg_2

/**
 * Adapter that holds category items and forwards each item's button action to the given callback.
 */
internal class NestedListAdapterDelegate(actionClicked: (PromoType) -> Unit) :
  eablkybsjg_2<Identifiable>(IdentityDiffCallback) {

  init {
    wkgbmnqykc.ppxfxbqfkf(createCategoryItemDelegate(actionClicked))
  }
}
