/*
 * Turns a bound service's IBinder into the interface through the generated Stub.asInterface.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal val n_2: (IBinder) -> YandexAdvIdInterface = {
    YandexAdvIdInterface.Stub.asInterface(it)
}
