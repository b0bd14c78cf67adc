// Stands in for TextModuleData of Google Pay's passes API (play-services-wallet, not served): the value the
// app's parcel reader (wallet.wobs.TextModuleDataCreator) builds.
package com.google.android.gms.wallet.wobs;

public final class TextModuleData {
    final String header;
    final String body;

    public TextModuleData(String header, String body) {
        this.header = header;
        this.body = body;
    }
}
