package ru.caldefen.presentation.screen.chat

import androidx.core.view.isVisible
import app.binding.MessagesBinding
import app.chat.attachment.MessageAdapter
import app.chat.mvi.ChatEvent
import app.chat.mvi.ChatModel
import ui.binding.BaseMviView

/**
 * The support chat's view: renders the message list and the loading and empty states, and sends
 * the text typed, the picked image, the attach press and the paging swipe to the state as events.
 */
class ChatViewImpl(
    binding: () -> MessagesBinding,
) : BaseMviView<MessagesBinding, ChatModel, ChatEvent>(binding) {

    private val adapter = MessageAdapter { url -> emitEvent(ChatEvent.OpenFullSizeImage(url)) }

    // New messages scroll the list to the last one only while the screen is resumed.
    private var isScreenResumed = false

    init {
        with(binding()) {
            rvMessages.adapter = adapter
            swipeRefresh.setOnRefreshListener { emitEvent(ChatEvent.StartEvent) }
            messageBar.btnAttach.setOnClickListener { emitEvent(ChatEvent.ClearEvent) }
            messageBar.btnSend.setOnClickListener {
                val text = messageBar.etMessage.text?.toString().orEmpty().trim()
                if (text.isNotEmpty()) {
                    emitEvent(ChatEvent.SentMessage(text))
                    emitEvent(ChatEvent.StopEvent)
                }
            }
        }
    }

    override fun renderModel(binding: MessagesBinding, model: ChatModel) {
        binding.loadingLayout.root.isVisible = model.isShowChatInitialization
        binding.swipeRefresh.isRefreshing = model.isLoading
        binding.tvEmptyMessage.isVisible = !model.isShowChatInitialization && model.isMessagesEmpty
        val grew = model.messages.size > adapter.itemCount
        adapter.items = model.messages
        if (grew && isScreenResumed) scrollToLast()
    }

    fun onScreenResumed() {
        isScreenResumed = true
        scrollToLast()
    }

    fun onScreenPaused() {
        isScreenResumed = false
    }

    fun onCameraPermissionGranted() = emitEvent(ChatEvent.RefreshEvent)

    fun sendImagePath(fileUri: String) = emitEvent(ChatEvent.SentFileMessage(fileUri))

    private fun scrollToLast() {
        val count = adapter.items?.size ?: 0
        if (count > 0) emitEvent(ChatEvent.ScrollToMessage(count - 1))
    }
}
