/*
 * Inflates the subscription block layout, using the parent only for layout params, since the
 * RecyclerView attaches the view itself.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubscriptionConditionsBinding

object SubscriptionItemInflater: (LayoutInflater, ViewGroup) -> SubscriptionConditionsBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): SubscriptionConditionsBinding {
        return SubscriptionConditionsBinding.inflate(layoutInflater, root, false)
    }
}
