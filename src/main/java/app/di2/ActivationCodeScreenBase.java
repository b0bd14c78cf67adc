package app.di2;

import activationcode.ActivationCodeScannerComponent;
import activationcode.ActivationCodeScannerEntryPoint;
import injection.ComponentInjector;

/**
 * Combines the injector with the activation code scanner component and its entry point.
 */
public abstract class ActivationCodeScreenBase implements ComponentInjector, ActivationCodeScannerComponent, ActivationCodeScannerEntryPoint {
}
