package ru.caldefen.presentation.screen.main

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.caldefen.domain.interactor.chat.ChatInteractor
import basket.CartState
import voiceassistant.state.VoiceAssistantState

class MainViewModel(
    private val loginState: Flow<Boolean>,
    private val cartState: Flow<CartState>,
    private val triggerEvents: Flow<VoiceAssistantState>,
    private val chatInteractor: ChatInteractor,
) : BaseViewModel() {

    fun initData() {
        viewModelScope.launch {
            // catch sits before collect, so it handles only upstream failures, and once one
            // arrives this collection ends. Each call starts another collector, and viewModelScope
            // cancels them all when the ViewModel is cleared.
            loginState
                .catch { handleError(it) }
                .collect(::onLoginChanged)
        }
    }

    fun subscribeToCart() {
        viewModelScope.launch {
            cartState
                .catch { handleError(it) }
                .collect(::processCartState)
        }
    }

    fun subscribeTriggerEvents() {
        viewModelScope.launch {
            // collect() with no action only keeps the flow running, so whatever the upstream does
            // for each emission still happens while nothing reaches this class.
            triggerEvents
                .catch { handleError(it) }
                .collect()
        }
    }

    fun initChat() {
        viewModelScope.launch {
            chatInteractor.initChat(onSuccess = { })
        }
    }

    fun stopChat() {
        viewModelScope.launch {
            // Failures come back through onError rather than as a throw, so they reach
            // processErrorLocal directly instead of passing through handleError.
            chatInteractor.stopChat(
                onSuccess = { },
                onError = ::processErrorLocal,
            )
        }
    }

    fun resumeChat() {
        viewModelScope.launch {
            chatInteractor.resumeChat(
                onSuccess = { },
                onError = ::processErrorLocal,
            )
        }
    }

    private fun onLoginChanged(isLoggedIn: Boolean) {
    }

    private suspend fun processCartState(cartState: CartState) {
    }

    // Shared handler for failures of the subscribed flows
    private fun handleError(cause: Throwable) {
        processErrorLocal(cause)
    }

    private fun processErrorLocal(e: Throwable) {
    }
}
