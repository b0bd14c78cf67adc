/*
 * Builds a PrivacyPolicyDialogStore by calling createStore on the given component and returning
 * its result unchanged.
 */
package privacypolicy

import app.privacypolicy.PrivacyPolicyDialogComponent as ComponentBuilder
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore

object PrivacyPolicyDialogStoreProvider {
    fun createStore(factory: ComponentBuilder): PrivacyPolicyDialogStore {
        return factory.createStore()
    }
}
