/*
 * Stores a dialog component builder on a subscription dialog fragment.
 */
package app.subscription4;

import ru.caldefen.presentation.screen.subscriptiondialog.SubscriptionDialogFragment;

public final class SubscriptionDialogBinder {
    public static void bind(SubscriptionDialogFragment subscriptionDialogFragment, SubscriptionDialogComponentBuilder subscriptionDialogComponentBuilder) {
        // Replaces any builder set before; a null argument is stored as it is.
        subscriptionDialogFragment.componentBuilder = subscriptionDialogComponentBuilder;
    }
}
