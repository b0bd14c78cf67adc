/*
 * Reducer that ignores every incoming EmptyBase result and returns the current state unchanged.
 */
package app.talbeno.agreements

import store2.Reducer
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore

class TalriLioReducer : Reducer<TalriLioDialogStore.State, TalriLioDialogStore.EmptyBase> {

    override fun TalriLioDialogStore.State.reduce(result: TalriLioDialogStore.EmptyBase): TalriLioDialogStore.State = this

}
