/*
 * Declares one inject method taking a NotificationFragment; implementations define the work.
 */
package app.notification;

import ru.caldefen.presentation.screen.notification.NotificationFragment;

public interface NotificationInjector {

    void inject(NotificationFragment fragment);
}
