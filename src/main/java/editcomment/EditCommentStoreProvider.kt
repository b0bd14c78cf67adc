/*
 * Supplies an EditCommentStore by calling create on the passed EditCommentStoreFactory; the
 * provider object holds no state itself.
 */
package editcomment

import ru.caldefen.domain.feature.editcomment.store.EditCommentStore
import app.editcomment.EditCommentStoreFactory

public object EditCommentStoreProvider {
    public fun provideStore(factory: EditCommentStoreFactory): EditCommentStore {
        val store: EditCommentStore = factory.create()
        return store
    }
}
