// Stands in for UriData of Google Pay's passes API (play-services-wallet, not served): the value the
// app's parcel reader (wallet.wobs.UriDataCreator) builds.
package com.google.android.gms.wallet.wobs;

public final class UriData {
    final String uri;
    final String description;

    public UriData(String uri, String description) {
        this.uri = uri;
        this.description = description;
    }
}
