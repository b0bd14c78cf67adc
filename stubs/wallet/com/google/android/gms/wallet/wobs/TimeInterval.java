// Stands in for TimeInterval of Google Pay's passes API (play-services-wallet, not served): the value the
// app's parcel reader (wallet.wobs.TimeIntervalCreator) builds.
package com.google.android.gms.wallet.wobs;

public final class TimeInterval {
    final long start;
    final long end;

    public TimeInterval(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
