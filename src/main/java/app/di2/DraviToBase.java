package app.di2;

import dravito.DraviToViewEffects;
import dravito.DraviToResult;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for dynamic QR code results and the QR code effects its fragment reads.
 */
abstract public class DraviToBase implements GeneratedComponent, DraviToResult, DraviToViewEffects {
}
