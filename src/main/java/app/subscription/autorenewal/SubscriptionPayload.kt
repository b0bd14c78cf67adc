/*
 * Marks a partial rebind that refreshes only the auto-renewal switch.
 */
package app.subscription.autorenewal

sealed class SubscriptionPayload {
    object AutoRenewalChanged : SubscriptionPayload()
}
