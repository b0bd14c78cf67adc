package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.chatorder2.ChatOrderBinderProvider;
import app.chatorder2.ChatOrderComponent;

/**
 * Component surface for the order chat screen, returned by its builder as ChatOrderComponent; the fragment reads its binder provider through ChatOrderBinderProvider.
 */
abstract public class ScreenBaseS implements GeneratedComponent, ChatOrderBinderProvider, ChatOrderComponent {
}
