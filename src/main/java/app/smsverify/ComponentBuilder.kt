/*
 * Collects screen arguments through withArgs, then build returns a ScreenComponent.
 */
package app.smsverify

import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs

interface ComponentBuilder {
    fun withArgs(args: MelveNexArgs): ComponentBuilder
    fun build(): ScreenComponent
}
