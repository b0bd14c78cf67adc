package app.di2;

import app.chat.mvi.ChatComponent;
import app.chat.mvi.ChatFeature;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for the chat screen: its builder's component and the state its fragment reads.
 */
abstract public class ChatComponentBase implements GeneratedComponent, ChatFeature, ChatComponent {
}
