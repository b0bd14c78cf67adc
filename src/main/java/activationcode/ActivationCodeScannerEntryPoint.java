package activationcode;

/**
 * Tags the component surface app.di2.ActivationCodeScreenBase; it declares nothing.
 */
public interface ActivationCodeScannerEntryPoint {
}
