/*
 * Looks up the provider keyed by ident and chains a(context).a() to get a Bundle; an unknown or
 * null ident yields null.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context
import android.os.Bundle

class h_2(
    private val providers: Map<String, i_2> = mapOf(
        "google" to k_2(),
        "huawei" to r_2(),
        "yandex" to o_2()
    )
) {

    fun a(context: Context, ident: String?): Bundle? =
        providers[ident]?.a(context)?.a()
}
