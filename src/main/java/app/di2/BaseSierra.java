package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import textpopup.TextPopupMarker;
import textpopup.TextPopupProvider;

/**
 * Component surface for text popups; contributes nothing beyond its interfaces.
 */
abstract public class BaseSierra implements GeneratedComponent, TextPopupMarker, TextPopupProvider {
}
