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
}
