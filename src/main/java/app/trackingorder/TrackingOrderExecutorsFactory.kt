/*
 * Turns the tracking-order store's intents and labels into published news and dispatched events.
 * create returns a lambda, and each call to it builds a fresh inner executor that uses the
 * factory's dispatchers and use case. On a Label.Empty label, the executor loads the tracking URL
 * for the current state's order id and dispatches it as an event, or publishes ProcessError on
 * failure. URL intents are sorted by the companion's regexes: a personal path dismisses and goes
 * back, and a tel: link opens the dialer.
 */
package app.trackingorder

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import feature.ApiEndpointUseCase
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.Action
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.Event
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.Label
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.News
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.State
import store2.StoreExecutor

class TrackingOrderExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getTrackingOrderUseCase: ApiEndpointUseCase,
    ) {


        /**
         * Every call to the returned lambda makes a new executor, so executors share only the
         * factory's constructor arguments.
         */
        fun create(): () -> StoreExecutor<Action, Label, State, Event, News> {
            return {
                   TrackingOrderExecutor(dispatchersProvider)
            }
        }

        private inner class TrackingOrderExecutor(dispatchers: AppDispatchers) :
            SuspendDelegationExecutor<Action, Label, State, Event, News>(dispatchers) {

            override suspend fun handleAction(
                action: Label,
                getState: () -> State
            ) {
                // Only Label.Empty starts a load; any other label leaves this method doing
                // nothing.
                when(action){
                    Label.Empty -> {
                        loadTrackingData()
                    }
                }

            }

            override suspend fun handleIntent(
                intent: Action,
                getState: () -> State
            ) {
                when (intent) {
                    is Action.OnReceivedError -> publish(
                        News.ShowError(intent.message)
                    )
                    is Action.OnTracking-> {
                        handleUrl(intent.url)
                    }
                    Action.Close -> {
                        publish(News.Dismiss)
                    }


                }
            }

            private suspend fun processError(error: Throwable) {
                publish(News.ProcessError(error))
            }

            /**
             * Dismiss is published before Back, so collectors receive them in that order.
             */
            private suspend fun onBackClick() {
                publish(News.Dismiss)
                publish(News.Back)
            }

            private suspend fun onDeliveryBoyCall(url:String) {
                // For "tel:+123", substringAfter yields "+123"; handleUrl calls this only after
                // telRegex matched, so the prefix is present.
                val phoneNumber = url.substringAfter("tel:")
                publish(News.OpenDial(phoneNumber))
                publish(News.Back)
            }
            private suspend fun loadTrackingData() {
                // An exception thrown inside the block ends up in onFailure and is published as
                // ProcessError instead of propagating.
                runCatching {
                    getTrackingOrderUseCase(
                        stateProvider().orderId
                    )
                }.onSuccess { url: String ->
                    handleData(url)
                }.onFailure { error: Throwable ->
                    processError(error)
                }


            }


            private fun isTelUrl(url: String):Boolean {
                return telRegex.matches(url)
            }
            private fun isPersonalUrl(url: String):Boolean {
                return personalRegex.matches(url)
            }

            private suspend fun handleData(url: String) {
                dispatch(Event.TrackingUrl(url))
            }

            private suspend fun handleUrl( url: String) {
                // The personal check runs first, so "tel:a/personal/b", which matches both
                // patterns, takes the back path; a URL matching neither is ignored.
                if(isPersonalUrl(url)){
                    onBackClick()
                    return
                }
                if(isTelUrl(url)){
                    onDeliveryBoyCall(url)
                }

            }
        }

        companion object {
            private val personalRegex = Regex("^.+/personal/.*")
            private val telRegex = Regex("^tel:.*")
        }

    }
