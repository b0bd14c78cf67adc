/*
 * Joins Hilt's GeneratedComponent marker with the activation code scanner component and entry
 * point, and declares no members of its own.
 */
package app.di2;

import activationcode.ActivationCodeScannerComponent;
import activationcode.ActivationCodeScannerEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivationCodeScreenBase implements GeneratedComponent, ActivationCodeScannerComponent, ActivationCodeScannerEntryPoint {
}
