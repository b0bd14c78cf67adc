package app.item.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import ua.eablkybsjg_2

class DelegateAdapter: eablkybsjg_2<Identifiable>(IdentityDiffCallback) {
    init {

        // Only the HTML delegate is registered here.
        wkgbmnqykc.ppxfxbqfkf(HtmlItemDelegate.createHtmlDelegate())
    }
}
