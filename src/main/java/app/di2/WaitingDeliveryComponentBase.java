package app.di2;

import ui.waitingdialog.ScreenComponent;
import ui.waitingdialog.BinderProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class WaitingDeliveryComponentBase implements GeneratedComponent, ScreenComponent, BinderProvider {
}
