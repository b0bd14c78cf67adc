package app.thread

class MellelorChatClient {
    private suspend fun onChatStart() {
        // An empty list means nothing is cached yet, so fetch history instead.
        if (messages.isEmpty()) loadPreviousPage() else invokeLoadCachedMessages()
        logMessage("Take unread message subscribe chat messages")
    }

}
