/*
 * Hands out a javax.inject Provider from which ThemeSwitchStoreBridge instances are obtained.
 */
package themeswitch2

import javax.inject.Provider

interface ThemeSwitchBinderProvider {
    fun getBinder(): Provider<ThemeSwitchStoreBridge>
}
