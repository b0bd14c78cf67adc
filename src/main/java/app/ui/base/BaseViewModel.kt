/*
 * Base view model that turns coroutine failures and explicit errors into UI-facing LiveData
 * streams. Coroutines launched on scope pass uncaught exceptions to ExceptionHandler, which calls
 * handleError. handleError logs through the injected service, then maps the exception type to an
 * ErrorInfo on state, a connectivity event or authorization navigation, and finally clears the
 * loading flag. showLoading and hideLoading drive isLoading, while showWarning and showMessage
 * publish on the same state stream.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.ResourceIds
import app.error2.ErrorInfo
import app.order.ui.EventLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import errors.FeatureDisabledException
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.exception.NoConnectivityException
import ru.caldefen.domain.exception.RequestException
import ru.caldefen.domain.exception.UserAuthorizationException
import ru.caldefen.domain.exception.chat.ChatInitException
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.exception.delivery.QuaneDexNotValidException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantInitException
import ru.caldefen.domain.model.common.Warning

abstract class BaseViewModel : ViewModel() {

    /**
     * Resolved from the application component at construction; its service receives both the
     * failures and the cancellations reported by logError.
     */
    protected val dependencies = DependencyHolder()

    /**
     * Created together with the view model, so constructing any subclass also needs the
     * application context to be available.
     */
    private val authorizationHandler: AuthorizationHandler = AuthorizationHandler()

    /**
     * A single error stream backs both state for observers and mutableState for subclasses.
     */
    private val _state: EventLiveData<ErrorInfo> = EventLiveData()

    val state: LiveData<ErrorInfo>
        get() = _state

    protected val mutableState: EventLiveData<ErrorInfo>
        get() = _state

    private val _connectivityEvents: EventLiveData<Unit> = EventLiveData()

    val connectivityEvents: LiveData<Unit>
        get() = _connectivityEvents

    private val _events: EventLiveData<Unit> = EventLiveData()

    val events: LiveData<Unit>
        get() = _events

    private val loading: MutableLiveData<Boolean> = MutableLiveData()

    val isLoading: LiveData<Boolean>
        get() = loading

    /**
     * Keyed by CoroutineExceptionHandler.Key so that coroutine machinery finds it in the context
     * of scope.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        ExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Adding the handler keeps viewModelScope cancellation on clear, while uncaught failures of
     * launched coroutines go to handleError instead of crashing.
     */
    protected val scope: CoroutineScope = viewModelScope + exceptionHandler

    private inner class ExceptionHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(exception)
        }
    }

    private fun handleVoiceAssistantException(e: VoiceAssistantException) {
        when (e) {
            is VoiceAssistantException.DialogApiException -> {
                // A dialog API failure caused by lost connectivity is reported as a connectivity
                // event instead of an error message.
                if (e.cause is NoConnectivityException) {
                    _connectivityEvents.value = Unit
                } else {
                    _state.value = ErrorInfo.WithMessage(
                        errorMessageRes = ResourceIds.error_unknown_network
                    )
                }
            }
            is VoiceAssistantException.TimeoutException -> {
                _state.value = ErrorInfo.WithMessage(
                    errorMessageRes = ResourceIds.error_unknown_network
                )
            }
            is VoiceAssistantException.SpeechException,
            is VoiceAssistantException.TextException -> {
                // do nothing
            }
            is VoiceAssistantException.TriggerException -> { }
        }
    }

    /**
     * Example: 403 gives the VPN title and message, 503 gives the server-unavailable pair, and 404
     * falls to else with the exception's localized message plus the unknown-network resource.
     */
    private fun mapHttpException(error: HttpException): ErrorInfo =
        when (error.code()) {
            403 -> ErrorInfo.WithTitleAndMessage(
                errorMessageRes = ResourceIds.need_disable_vpn,
                errorTitleRes = ResourceIds.is_vpn_enabled
            )
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpURLConnection.HTTP_BAD_GATEWAY,
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> ErrorInfo.WithTitleAndMessage(
                errorMessageRes = ResourceIds.working_on_it,
                errorTitleRes = ResourceIds.server_not_available
            )
            else -> ErrorInfo.WithMessage(
                errorMessage = error.localizedMessage,
                errorMessageRes = ResourceIds.error_unknown_network
            )
        }

    /**
     * FeatureDisabledException and ChatInitException are reported as cancellations, and everything
     * else, including authorization and connectivity errors, is reported as a failure.
     */
    internal fun logError(e: Throwable) {
        when (e) {
            is FeatureDisabledException, is ChatInitException -> dependencies.service.onCancel(e)
            else -> dependencies.service.onFailure(e)
        }
    }

    /**
     * Unlike logError, this always reports a failure and publishes nothing to the UI.
     */
    fun reportError(error: Throwable) {
        dependencies.service.onFailure(error)
    }

    /**
     * It sets LiveData.value directly, so, like the state updates in handleError, it must run on
     * the main thread.
     */
    protected fun hideLoading() {
        loading.value = false
    }

    protected fun showLoading() {
        loading.value = true
    }

    fun logNonFatal(error: Throwable) {
        dependencies.service.onCancel(error)
    }

    /**
     * Only DailyLimit warnings are shown; null, Empty (no warning) and other kinds are ignored.
     */
    protected fun showWarning(warning: Warning?) {
        when (warning) {
            is Warning.DailyLimit -> {
                mutableState.value = ErrorInfo.WithMessage(
                    errorMessage = warning.message
                )
            }
            else -> {}
        }
    }

    protected fun showMessage(message: String) {
        _state.value = ErrorInfo.WithMessage(
            errorMessage = message
        )
    }

    protected fun handleError(error: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is not logged or shown, and the loading
        // flag is left unchanged.
        if (error is CancellationException) {
            return
        }
        logError(error)
        // Specific types are matched first, and the inner when tests conditions from top to
        // bottom. A DomainException with a non-empty message therefore wins even if it would also
        // match a later branch.
        when (error) {
            is UserAuthorizationException -> authorizationHandler.handleAuthorization(error)
            is NoConnectivityException -> _connectivityEvents.value = Unit
            is VoiceAssistantException -> handleVoiceAssistantException(error)
            is VoiceAssistantInitException -> {
                // do nothing
            }
            else -> when {
                // A domain error with a null or empty message falls through to the later checks
                // and, unless one of them matches, shows the generic client error.
                error is DomainException && !error.message.isNullOrEmpty() -> {
                    _state.value = ErrorInfo.WithMessage(
                        errorMessage = error.message
                    )
                }
                error is RequestException -> {
                    _state.value = ErrorInfo.WithMessage(
                        errorMessageRes = ResourceIds.error_unknown_network
                    )
                }
                error is IllegalArgumentException ||
                    error is FeatureDisabledException -> {
                    // do nothing
                }
                error is HttpException -> {
                    _state.value = mapHttpException(error)
                }
                // A blank message skips these warning branches, and unless an earlier branch
                // matched, the error ends in the generic client error.
                error is ProductDailyLimitException && error.message.isNotBlank() -> {
                    _state.value = ErrorInfo.WarningInfo(
                        message = error.message
                    )
                }
                error is QuaneDexNotValidException && error.message.isNotBlank() -> {
                    _state.value = ErrorInfo.WarningInfo(
                        message = error.message
                    )
                }
                else -> {
                    _state.value = ErrorInfo.WithMessage(
                        errorMessageRes = ResourceIds.error_unknown_client
                    )
                }
            }
        }
        // Reached for every error except cancellation, including ignored ones, so a failure never
        // leaves the loading flag set.
        hideLoading()
    }
}
