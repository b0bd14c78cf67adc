package app.di;

import app.sync.AuthCallback;
import chat.mellelor.MessageConverter;

/**
 * Supplies the chat MessageConverter from ChatModule.provideChatMessageConverter. The AuthCallback
 * is its only input.
 */
public final class ContextProvider implements td.iobyxmoadg_2 {
    public static MessageConverter provide(ChatModule chatModule, AuthCallback authCallback) {
        return fd.zoijcleaow_2.wkgbmnqykc(chatModule.provideChatMessageConverter(authCallback));
    }
}
