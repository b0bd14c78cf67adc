/*
 * Package-private implementation of eslsurpljm_2 that adds no members of its own.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.eslsurpljm_2;

final class EmptyVerifier implements eslsurpljm_2 {}
