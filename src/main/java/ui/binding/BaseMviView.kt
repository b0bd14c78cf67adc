/*
 * Base for MVI views built on a view binding: emitEvent pushes events into a subject that
 * observers join through subscribe, while render casts the incoming model and hands it, with the
 * binding, to renderModel.
 */
package ui.binding

import android.content.Context
import androidx.viewbinding.ViewBinding
import ru.caldefen.mvi.MviView
import store.StateSubject
import app.subscribe.Subscriber

abstract class BaseMviView<View : ViewBinding, Model, Event : Any>(
    private val binding: () -> View,
) : MviView<Any, Event> {

    private val events = StateSubject<Event>()

    protected val context: Context get() = binding().root.context

    abstract fun renderModel(binding: View, model: Model)

    fun emitEvent(event: Event) {
        events.onNext(event)
    }

    /**
     * This is final, so subclasses draw only through renderModel.
     */
    final override fun render(model: Any) {
        // Операция безопасна, если мы гарантируем,
        // что входящий аргумент model всегда соответствует типу Model
        renderModel(binding(), model as Model)
    }

    override fun subscribe(observer: Subscriber<in Event>) = events.subscribe(observer)
}
