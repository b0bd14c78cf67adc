package ru.caldefen.mvi

import com.arkivanov.essenty.lifecycle.doOnDestroy
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store2.Store

/**
 * Joins a [Store] to an [MviView] while the view is attached: [models] are rendered on the view,
 * the view's [intents] go to the store, and [labels] are handed to [handleLabel]. The store is
 * disposed with the view model.
 */
abstract class ScreenComponent<Intent : Any, State : Any, Label : Any, Event : Any, Model : Any,
        View : MviView<in Model, out Event>>(
    private val store: Store<Intent, State, Label>,
    private val dispatchersProvider: DispatchersProvider,
) : MviViewModel<View>() {

    fun store(): Store<Intent, State, Label> = store

    protected abstract fun labels(): Flow<Label>

    protected abstract fun models(): Flow<Model>

    protected abstract fun intents(view: View): Flow<Intent>

    protected open fun handleLabel(label: Label) = Unit

    override fun bindView(view: View) {
        val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.ui)
        getAttachedLifecycle().doOnDestroy { scope.cancel() }
        // Once bound, a view event reaches the store, and the state it makes is rendered, in the main-thread turn
        // in which the view emitted it: a render of a state older than the field's newest text would be sent back
        // by the form as an edit.
        val inTurn = (dispatchersProvider.ui as? MainCoroutineDispatcher)?.immediate ?: dispatchersProvider.ui
        scope.launch { withContext(inTurn) { models().collect { view.render(it) } } }
        scope.launch { withContext(inTurn) { intents(view).collect { store.accept(it) } } }
        scope.launch { labels().collect { handleLabel(it) } }
    }

    override fun onCleared() {
        store.dispose()
        super.onCleared()
    }
}
