/*
 * Builds the chat stack: the converter, thread handle and hash generator providers each return a
 * new instance per call, and provideChatRepository combines them with the context, Moshi, URI
 * resolver and dispatcher into a MellelorChatClient exposed as ChatRepository. Nothing is cached
 * here, so sharing one instance is left to the caller.
 */
package app.di

import android.content.Context
import app.chat.ChatRepository
import app.sdk.bridge.UriResolver
import app.sync.AuthCallback
import app.thread.HashGeneratorImpl
import app.thread.HashGenerator
import app.thread.ThreadHandle
import app.thread.SingleLooperThread
import app.thread.MellelorChatClient
import chat.mellelor.MessageConverter
import chat.mellelor.MellelorMessageConverter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher

class ChatModule {

    fun provideChatRepository(
        logger: AuthCallback,
        context: Context,
        moshi: Moshi,
        hashGenerator: HashGenerator,
        chatMessageConverter: MessageConverter,
        mellelorChatThread: ThreadHandle,
        fileUtil: UriResolver,
        coroutineDispatcher: CoroutineDispatcher,
    ): ChatRepository {
        // Arguments are passed by position, so their order must match the client constructor's.
        return MellelorChatClient(logger, context, moshi, hashGenerator, chatMessageConverter, mellelorChatThread, fileUtil, coroutineDispatcher)
    }

    fun provideChatMessageConverter(logger: AuthCallback): MessageConverter {
        return MellelorMessageConverter(logger)
    }

    fun provideMellelorChatThread(): ThreadHandle {
        return SingleLooperThread()
    }

    fun provideHashGenerator(): HashGenerator {
        return HashGeneratorImpl()
    }

}
