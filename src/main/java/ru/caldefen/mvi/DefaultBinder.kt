/*
 * Turns a store and a view into the flows a ScreenComponent consumes: labels pass straight through
 * from the store, store states become models, and view events become intents.
 */
package ru.caldefen.mvi

import dispatchers.DispatchersProvider
import extensions.events
import extensions.labels
import extensions.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import store2.Store

/**
 * Типовой binder: [Model] выводится из состояния [State],
 * а [Intent] — из события [Event].
 */
abstract class DefaultBinder<Intent : Any, State : Any, Label : Any, Event : Any, Model : Any,
        View : MviView<in Model, out Event>>(
    store: Store<Intent, State, Label>,
    dispatchersProvider: DispatchersProvider,
) : ScreenComponent<Intent, State, Label, Event, Model, View>(
    store = store,
    dispatchersProvider = dispatchersProvider
) {
    protected abstract fun modelTransformer(): suspend (State) -> Model

    protected abstract fun eventMapper(): suspend (Event) -> Intent

    override fun labels(): Flow<Label> = store().labels

    /**
     * modelTransformer() is called once per models() call, and the function it returns then runs
     * for each state the store emits, in order.
     */
    override fun models(): Flow<Model> =
        store().states.map(modelTransformer())

    override fun intents(view: View): Flow<Intent> =
        view.events.map(eventMapper())
}
