/*
 * Declares a single operation, inject, that takes a subscription dialog fragment.
 */
package app.subscription4;

import ru.caldefen.presentation.screen.subscriptiondialog.SubscriptionDialogFragment;

public interface SubscriptionDialogInjector {
    public void inject(SubscriptionDialogFragment subscriptionDialogFragment);
}
