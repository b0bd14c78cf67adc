package tutorial.sections

import android.view.LayoutInflater
import app.binding.SubscriptionPrivilegeBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionPrivilegeItemUiModel
import app.ui.loadImage
import ua.ppxfxbqfkf_2

/**
 * Claims only SubscriptionPrivilegeItemUiModel items. Inflates with attachToRoot false so the list
 * attaches the view, and resets image and text on every bind.
 */
fun imageDelegate(): ppxfxbqfkf_2<List<Identifiable>> {
    return va.zoijcleaow_2<SubscriptionPrivilegeItemUiModel, Identifiable, SubscriptionPrivilegeBinding>(
        { layoutInflater, root ->
            SubscriptionPrivilegeBinding.inflate(layoutInflater, root, false)
        },
        { type, _, _ ->
            type is SubscriptionPrivilegeItemUiModel
        },
        {
            dsvhmnatus {
                wypolnanlu().ivImage.loadImage(kegysxyocb().imageUrl)
                wypolnanlu().tvText.text = kegysxyocb().text
            }
        },
        { parent ->
            LayoutInflater.from(parent.context)
        }
    )
}
