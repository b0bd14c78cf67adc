/*
 * Rewrites an http URL to https once, at construction, and a() returns the stored result. Null,
 * empty and other-scheme URLs are kept as they are.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri

class b_2(url: String?) {
    private val a: String? = a(url)

    fun a(): String? = a

    private fun a(url: String?): String? =
        if (url.isNullOrEmpty()) {
            url
        } else {
            val uri = Uri.parse(url)
            when (uri.getScheme()) {
                "http" -> uri.buildUpon().scheme("https").build().toString()
                else -> url
            }
        }
}
