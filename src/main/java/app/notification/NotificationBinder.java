/*
 * Writes a supplied ScreenFactory into a NotificationFragment's assistedFactory field from outside
 * the fragment.
 */
package app.notification;

import ru.caldefen.presentation.screen.notification.NotificationFragment;

public final class NotificationBinder {
    public static void bindPresenter(NotificationFragment instance, ScreenFactory screenFactory) {
        instance.assistedFactory = screenFactory;
    }
}
