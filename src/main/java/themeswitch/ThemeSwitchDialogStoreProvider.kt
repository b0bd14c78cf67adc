/*
 * Supplies a ThemeSwitchDialogStore by asking the passed ThemeSwitchDialogComponent to create one;
 * the provider object holds no state of its own.
 */
package themeswitch

import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore
import app.themeswitch.ThemeSwitchDialogComponent

public object ThemeSwitchDialogStoreProvider {
    public fun provideStore(factory: ThemeSwitchDialogComponent): ThemeSwitchDialogStore {
        val store: ThemeSwitchDialogStore = factory.createStore()
        return store
    }
}
