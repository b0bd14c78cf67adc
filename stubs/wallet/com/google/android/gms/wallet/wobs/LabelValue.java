// Stands in for LabelValue of Google Pay's passes API (play-services-wallet, not served): the value the
// app's parcel reader (wallet.wobs.LabelValueCreator) builds.
package com.google.android.gms.wallet.wobs;

public final class LabelValue {
    final String label;
    final String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
