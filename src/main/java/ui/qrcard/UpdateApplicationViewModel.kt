/*
 * Turns an update payload into dialog state and handles the two dialog events. The payload fills
 * model once at construction, and each assignment to model is mirrored into the StateFlow that
 * observers read. Close navigates through the router at once; IgnoreUpdate runs the cache-clearing
 * use case in scope and only afterwards sends a one-off CloseDialog command.
 */
package ui.qrcard

import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.ui.base.BaseViewModel
import appupdate.ClearUpdateCacheUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.caldefen.domain.model.payload.UpdateApplicationPayload

class UpdateApplicationViewModel(
    private val ignoreUpdateUseCase: ClearUpdateCacheUseCase,
    private val router: RootRouter,
    payload: UpdateApplicationPayload
) : BaseViewModel() {

    private val _modelState = MutableStateFlow(DialogModel())
    val modelState: StateFlow<DialogModel>
        get() = _modelState.asStateFlow()

    private val _commands = SingleLiveEvent<ViewCommand>()
    val commands: LiveData<ViewCommand>
        get() = _commands

    /**
     * Assign state here rather than to _modelState, because the setter keeps both in step.
     */
    private var model: DialogModel = DialogModel()
        set(value) {
            field = value
            _modelState.value = value
        }

    init {
        model = model.copy(
            titleText = payload.titleText,
            messageText = payload.messageText,
            needForceUpdate = payload.forceUpdate
        )
    }

    fun dispatch(event: DialogViewEvent) = when (event) {
        is DialogViewEvent.IgnoreUpdate -> ignoreUpdate()
        is DialogViewEvent.Close -> navigateBack()
    }

    private fun navigateBack() {
        router.navigateTo(ExternalNavigation.mapAppCommand())
    }

    private fun ignoreUpdate() {
        scope.launch {
            ignoreUpdateUseCase(Unit)
            // Set only after the use case completes; if the use case throws, no close command is
            // sent.
            _commands.value = ViewCommand.CloseDialog
        }
    }
}
