package app.caldefen.viewmodel

import app.order.ui.ValueHolder
import kotlinx.coroutines.flow.FlowCollector

// Stores each collected command as the holder's current value.
internal class ContinuationCollector(
    private val valueHolder: ValueHolder<DialogCommand>
) : FlowCollector<DialogCommand> {

    /**
     * Both emit and handleValue delegate to DialogsSubjectEmitter, so calling either one has the
     * same effect on the holder.
     */
    override suspend fun emit(value: DialogCommand) = handleValue(value)

    suspend fun handleValue(value: DialogCommand) = DialogsSubjectEmitter.emit(valueHolder, value)

}
