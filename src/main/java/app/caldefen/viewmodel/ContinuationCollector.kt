package app.caldefen.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

// Stores each collected command as the holder's current value.
internal class ContinuationCollector(
    private val valueHolder: MutableLiveData<DialogCommand>
) : FlowCollector<DialogCommand> {

    /**
     * Both emit and handleValue set the holder's value, so calling either one has the same effect
     * on the holder.
     */
    override suspend fun emit(value: DialogCommand) = handleValue(value)

    suspend fun handleValue(value: DialogCommand) {
        valueHolder.value = value
    }

}
