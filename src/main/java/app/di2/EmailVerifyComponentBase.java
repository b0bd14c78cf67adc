package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import ui.emailverify.EmailVerifyComponent;
import ui.emailverify.ComponentProvider;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class EmailVerifyComponentBase implements GeneratedComponent, EmailVerifyComponent, ComponentProvider {
}
