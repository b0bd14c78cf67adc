/*
 * withArgs returns a builder, so dialog arguments can be set before build produces a
 * ThemeSwitchComponent.
 */
package themeswitch2

import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogArgs

interface ThemeSwitchBuilder {

    fun build(): ThemeSwitchComponent

    fun withArgs(args: ThemeSwitchDialogArgs): ThemeSwitchBuilder
}
