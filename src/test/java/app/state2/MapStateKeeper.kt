/*
 * A map-backed StateKeeper for store tests. Reads come from the map passed in. putParcelable and
 * register only bump a counter; they never write to that map and never call the state provider or
 * supplier they are given.
 */
package app.state2

import android.os.Parcelable
import store2.Store

/** Keeps nothing across owners: get and consume answer from [kept], registrations are counted. */
class MapStateKeeper(private val kept: MutableMap<String, Any?> = mutableMapOf()) : StateKeeper {
    /**
     * Both putParcelable and register add one here, even for a key they have seen before. clear
     * sets it back to zero but leaves kept unchanged.
     */
    var registrations = 0

    @Suppress("UNCHECKED_CAST")
    override fun <P : Parcelable> getParcelable(key: String): P? = kept[key] as P?

    override fun <S : Store<*, *, *>, P : Parcelable> putParcelable(store: S, key: String, stateProvider: (S) -> P?) {
        registrations++
    }

    override fun clear() {
        registrations = 0
    }

    override fun <S, P> register(store: S, key: String, supplier: S.() -> P?) {
        registrations++
    }

    /**
     * consume removes the key, so a second consume of the same key returns null while get keeps
     * answering until then.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? = kept[key] as T?

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: String): T? = kept.remove(key) as T?
}
