/*
 * Turns the repository's chat events into a timestamp-sorted list of messages and emits it once
 * the feature check passes. checkEnabledFlow resets repository state, then either emits once or
 * throws. flatMapLatest then switches to chat.observeEvents(). Each event updates the shared
 * messages list through dispatchEvent, and a sorted immutable list is emitted afterwards.
 */
package app.chat4

import app.domain.base.FlowUseCase
import app.sdk.bridge.FeatureFlags
import app.chat.ChatEvent
import app.chat.ChatRepository
import errors.FeatureDisabledException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.internal.toImmutableList
import ru.caldefen.domain.model.chat.ChatInputMessage
import app.sync.AuthCallback

class StartChatUseCase(
	private val chat: ChatRepository,
	private val logger: AuthCallback,
	private val featureManager: FeatureFlags,
	coroutineDispatcher: CoroutineDispatcher,
): FlowUseCase<Unit, List<ChatInputMessage>>(coroutineDispatcher) {
	
	/**
	 * Lives on the instance, so contents carry over between collections; only MessageEmpty clears
	 * it.
	 */
	private val messages = mutableListOf<ChatInputMessage>()
	
	override fun createFlow(parameters: Unit): Flow<List<ChatInputMessage>> {
		return checkEnabledFlow()
			.flatMapLatest { chat.observeEvents() }
			.map {
				dispatchEvent(it)
				// sortBy is stable, so messages with equal timestamps keep their arrival order.
				if (messages.size > 1) messages.sortBy { message -> message.timestamp }
				messages.toImmutableList()
			}
	}
	
	// Checkers
	
	private fun checkEnabledFlow(): Flow<Unit> {
		return flow {
			chat.resetState()
			// When this returns false the flow fails before any event is observed.
			if (featureManager.isUpdateRequired()) emit(Unit)
			else throw FeatureDisabledException("Feature ${this.javaClass.simpleName} disable")
		}
	}
	
	// Event actions
	
	private fun dispatchEvent(event: ChatEvent) {
		when(event) {
			is ChatEvent.SimpleEvent -> handleReset()
			is ChatEvent.MessageEvent -> applyListChange(event, messages)
			is ChatEvent.ErrorEvent -> forwardMessage(event)
			is ChatEvent.UploadEvent -> handleUpsertEvent(event)
		}
	}
	
	private fun handleUpsertEvent(event: ChatEvent.UploadEvent) {
		when(event) {
			is ChatEvent.UploadEvent.UploadFile -> {
				upsertMessage(event)
			}
		}
	}
	
	private fun applyListChange(
		event: ChatEvent.MessageEvent,
		list: MutableList<ChatInputMessage>,
	) {
		when (event) {
			is ChatEvent.MessageEvent.AddedMessage ->
				logMessage(event.addedMessage) { addedMessage ->
					val index = list.indexOfFirst { it.id == addedMessage.id }
					// A duplicate id is ignored here, unlike upload events, which replace the
					// existing entry.
					if (index == -1) list.add(addedMessage)
				}
			
			is ChatEvent.MessageEvent.ChangedMessage ->
				logMessage(event.changedMessage) { changedMessage ->
					val index = list.indexOfFirst { it.id == changedMessage.id }
					// Changes for ids not already in the list are dropped.
					if (index != -1) list[index] = changedMessage
				}
			
			is ChatEvent.MessageEvent.RemovedMessage ->
				logMessage(event.removedMessage) { removedMessage ->
					val index = list.indexOfFirst { it.id == removedMessage.id }
					if (index != -1) list.removeAt(index)
				}
			
			ChatEvent.MessageEvent.MessageEmpty -> list.clear()
		}
	}
	
	private fun handleReset() {
		// Reset needs no handling here
	}
	
	private fun forwardMessage(event: ChatEvent.ErrorEvent) {
		chat.reportError(event)
	}
	
	private fun upsertMessage(event: ChatEvent.UploadEvent.UploadFile) {
		upsertMessage(messages, event.fileMessage)
	}
	
	/**
	 * With ids [a, b], message b overwrites index 1 in place, while c is appended at the end.
	 */
	private fun upsertMessage(list: MutableList<ChatInputMessage>, message: ChatInputMessage) {
		val index = list.indexOfFirst { it.id == message.id }
		if (index == -1) list.add(message)
		else list[index] = message
	}
	
	private fun logMessage(message: ChatInputMessage, handler: (ChatInputMessage) -> Unit) {
		// Logging happens before the handler, even when the handler then makes no change.
		logger.onUpdate("Chat interactor", message.toString())
		handler(message)
	}
	
	companion object
	
}
