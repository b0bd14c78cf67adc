/*
 * Builds the list delegate that renders a subscription header item: a left-to-right two-colour
 * gradient strip, a title, a subtitle, an image, and a remaining-time block shown only for active
 * subscriptions. The delegate claims only items that are SubscriptionHeaderUiModel and inflates
 * SubscriptionGradientHeaderBinding for them. All view updates happen inside bind, so they run
 * again each time a recycled holder receives an item.
 */
@file:JvmName("CardDelegateFactory")

package app.subscription2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import app.binding.SubscriptionGradientHeaderBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionHeaderUiModel
import app.ui.loadImage

fun createCardDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<SubscriptionHeaderUiModel, Identifiable, SubscriptionGradientHeaderBinding>(
        viewBinding = { layoutInflater, root -> SubscriptionGradientHeaderBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SubscriptionHeaderUiModel },
        block = {
            bind {
                binding.apply {
                    // Color.parseColor throws IllegalArgumentException if either gradient string
                    // is not a parseable colour, so both fields must hold values such as
                    // "#RRGGBB"; a new drawable is built on every bind.
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(item.gradientFirst),
                            Color.parseColor(item.gradientSecond)
                        )
                    ).apply {
                        // The eight values are x/y radius pairs for top-left, top-right,
                        // bottom-right and bottom-left, so the top edge stays square and only the
                        // bottom corners are rounded by 40 pixels.
                        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 40f, 40f, 40f, 40f)
                    }

                    gradientBackground.background = drawable
                    title.text = item.header
                    subtitle.text = item.subtitle

                    image.loadImage(item.headerImage)

                    // INVISIBLE rather than GONE keeps the block's space, so the card has the same
                    // height whether or not the subscription is active; the info texts are written
                    // only when the block is shown.
                    if (item.isActive) {
                        remaining.visibility = View.VISIBLE
                        subscriptionInfoTitle.text = item.subscriptionRemaining.title
                        subscriptionInfoSubTitle.text = item.subscriptionRemaining.subTitle
                    } else {
                        remaining.visibility = View.INVISIBLE
                    }
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}
