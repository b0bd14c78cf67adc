/*
 * Inflates the condition row layout from the given inflater; passing false leaves attaching the
 * view to the RecyclerView itself.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubscriptionConditionBinding

object ConditionItemInflater: (LayoutInflater, ViewGroup) -> SubscriptionConditionBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): SubscriptionConditionBinding {
        return SubscriptionConditionBinding.inflate(layoutInflater, root, false)
    }
}
