package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.payment.web.BrireRenComponent;
import app.payment.web.BrireRenComponentProvider;

/**
 * Component surface for the card payment web screen and its binder provider.
 */
abstract public class ScreenBaseO implements GeneratedComponent, BrireRenComponent, BrireRenComponentProvider {
}
