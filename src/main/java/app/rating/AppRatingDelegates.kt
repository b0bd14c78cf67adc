package app.rating

import android.view.LayoutInflater
import androidx.core.view.isGone
import app.binding.RateOrderRatingBinding
import ui.items.BaseItemUiModel
import ui.items.CancelTitleItemUiModel
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

object AppRatingDelegates {

    // Reuses the rating layout with the rating bar hidden.
    @JvmStatic
    fun createDelegate(): ppxfxbqfkf_2<List<BaseItemUiModel>> = zoijcleaow_2(
        { layoutInflater, root ->
            RateOrderRatingBinding.inflate(layoutInflater, root, false)
        },
        AppRatingMatcher(),
        {
            scope: iobyxmoadg_2<CancelTitleItemUiModel, RateOrderRatingBinding> -> scope.dsvhmnatus {
                    with(scope.wypolnanlu()) {
                        tvTitle.text = scope.kegysxyocb().title
                        // The bar is hidden on every bind because this layout shows it by default.
                        rbRatingApp.isGone = true
                        // Subtitle visibility is never set here, so the layout default applies.
                        tvSubtitle.text = scope.kegysxyocb().subtitle
                    }
                }
            },
        { parent ->
            LayoutInflater.from(parent.context)
                    }
                )
}

private class AppRatingMatcher() : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        // Only CancelTitleItemUiModel items match; list and position are not used.
        return item is CancelTitleItemUiModel
    }
}
