/*
 * Creates a NotificationViewModel that is tied to the given container router.
 */
package app.notification

import app.navigation2.CommandRouter as ContainerRouter

interface ScreenFactory {
    fun createScreen(containerRouter: ContainerRouter): NotificationViewModel
}
