package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.chatorder2.ChatOrderBinderProvider;

/**
 * Component surface for the order chat screen; the fragment reads its binder provider through ChatOrderBinderProvider.
 */
abstract public class ScreenBaseS implements GeneratedComponent, ChatOrderBinderProvider {
}
