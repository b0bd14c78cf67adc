package app.item.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaIconsTwoBinding
import app.list.diff.Identifiable
import app.ui.icons.IconsTwoBrineRaUiModel
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Builds the delegate for IconsTwoBrineRaUiModel rows.
 */
object ListItemDelegate {
    // Arguments: binding inflater, view type check, binder, parent inflater provider
    fun createListDelegate(): ppxfxbqfkf_2<List<Identifiable>> =
        zoijcleaow_2<IconsTwoBrineRaUiModel, Identifiable, BrineRaIconsTwoBinding>(
            ListItemInflater,
            { item, items, position ->
                item is IconsTwoBrineRaUiModel
            },
            ListItemBinder,
            ListParentInflaterProvider
        )
    private val ListParentInflaterProvider: (ViewGroup)->LayoutInflater = { parent -> LayoutInflater.from(parent.context)}
    /**
     * False keeps the inflated view unattached to the parent.
     */
    private val ListItemInflater: (layoutInflater: LayoutInflater, parent: ViewGroup)->BrineRaIconsTwoBinding = { layoutInflater, viewGroup -> BrineRaIconsTwoBinding.inflate(
        layoutInflater,
        viewGroup,
        false
    )}
    object ListItemBinder: ((iobyxmoadg_2<IconsTwoBrineRaUiModel, BrineRaIconsTwoBinding>)-> Unit){
        override fun invoke(p1: iobyxmoadg_2<IconsTwoBrineRaUiModel, BrineRaIconsTwoBinding>) {
            configureListHolder(p1)
        }
        private fun configureListHolder(scope: iobyxmoadg_2<IconsTwoBrineRaUiModel, BrineRaIconsTwoBinding>) {
            scope.wypolnanlu().run {
                scope.dsvhmnatus {

                    // Only the icon list is passed on; how it is laid out depends on bannerView.
                    bannerView.setData(scope.kegysxyocb().iconsUiModel)
                }
            }
        }

    }

}
