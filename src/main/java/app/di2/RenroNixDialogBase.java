package app.di2;

import renronix.RenroNixDialog;
import renronix.RenroNixBinderFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface of the update dialog: its builder's component and the entry point its fragment reads.
 */
abstract public class RenroNixDialogBase implements GeneratedComponent, RenroNixDialog, RenroNixBinderFactory {
}
