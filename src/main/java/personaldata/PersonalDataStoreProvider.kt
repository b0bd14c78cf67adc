/*
 * Supplies a PersonalDataStore by calling create on the passed PersonalDataStoreFactory; the
 * provider object holds no state itself.
 */
package personaldata

import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import app.personaldata.store.PersonalDataStoreFactory

public object PersonalDataStoreProvider {
    public fun provideStore(factory: PersonalDataStoreFactory): PersonalDataStore {
        val store: PersonalDataStore = factory.create()
        return store
    }
}
