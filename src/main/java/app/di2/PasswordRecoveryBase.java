package app.di2;

import dune.Marker;
import ru.caldefen.presentation.screen.passwordrecovery.FavoritesController;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class PasswordRecoveryBase implements GeneratedComponent, Marker, FavoritesController {
}
