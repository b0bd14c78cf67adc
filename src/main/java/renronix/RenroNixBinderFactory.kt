/*
 * Exposes a javax.inject Provider from which RenroNixDialogBinder instances are obtained.
 */
package renronix

import javax.inject.Provider

interface RenroNixBinderFactory {

    val provider: Provider<RenroNixDialogBinder>
}
