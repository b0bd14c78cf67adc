package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import ui.mitanix.MitaNixComponent;
import ui.mitanix.BinderProvider;

/**
 * Component surface of the availability dialog: its builder's component and the entry point its fragment reads.
 */
abstract public class MitaNixComponentBase implements GeneratedComponent, MitaNixComponent, BinderProvider {
}
