package app.state2

import android.os.Parcelable
import store2.Store

interface StateKeeper {
  /**
   * The caller chooses P, so it has to match the type stored under the same key.
   */
  fun <P : Parcelable> getParcelable(key: String): P?

  fun <S : Store<*, *, *>, P : Parcelable> putParcelable(
    store: S,
    key: String,
    stateProvider: (S) -> P?
  )

  fun clear()

  /**
   * Keeps what supplier reads from store under key; the supplier runs only when the owner saves.
   */
  fun <S, P> register(store: S, key: String, supplier: S.() -> P?)

  fun <S, P> save(store: S, key: String, supplier: S.() -> P?) = register(store, key, supplier)

  /**
   * The value kept under key by the last save, or null; the caller chooses T as with getParcelable.
   */
  fun <T> get(key: String): T?

  fun <T> restore(key: String): T? = get(key)

  fun <T> load(key: String): T? = get(key)

  fun <T> read(key: String): T? = get(key)

  /**
   * Like get, but the kept value is handed out once: a later call for the same key returns null.
   */
  fun <T> consume(key: String): T?

  /**
   * Drops every registration of this keeper, so nothing more is kept for it.
   */
  fun unregister() = clear()

  fun unregisterAll() = clear()

  /**
   * Called when the store is disposed: its registrations end with it.
   */
  fun save() = clear()
}
