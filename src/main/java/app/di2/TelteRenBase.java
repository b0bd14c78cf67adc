package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import telteren.ui.TelteRenAnimationHost;
import telteren.ui.TelteRenUiState;

/**
 * Component surface for telteren UI state and its animation host.
 */
abstract public class TelteRenBase implements GeneratedComponent, TelteRenUiState, TelteRenAnimationHost {
}
