/*
 * Final class with no members; it declares no state or behavior.
 */
package wallet.wobs;

public final class WobsHelper {

}
