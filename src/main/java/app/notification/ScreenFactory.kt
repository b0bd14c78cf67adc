package app.notification

import navigation.ContainerRouter

/**
 * Builds the notification component bound to the given container router.
 */
interface ScreenFactory {
    fun createScreen(containerRouter: ContainerRouter): NotificationComponent
}
