package app.di2;

import dravito.DraviToComponent;
import dravito.DraviToResult;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for dynamic QR code results and the QR code component.
 */
abstract public class BaseLoom implements GeneratedComponent, DraviToResult, DraviToComponent {
}
