/*
 * Empty interface that declares no methods or constants.
 */
package wallet.wobs;

public interface WalletMarker {
}
