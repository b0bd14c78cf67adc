package app.di2;

import app.chat.mvi.ChatComponent;
import app.chat.ChatMarker;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for chat marking and chat component access.
 */
abstract public class BaseGolf implements GeneratedComponent, ChatMarker, ChatComponent {
}
