/*
 * Each call pairs the given task and c_2 with a new d_2 inside an f_2.
 */
package com.yandex.metrica.networktasks.impl

import com.yandex.metrica.networktasks.api.NetworkTask

class e_2 {
    fun a(networkTask: NetworkTask, rootThreadStateSource: c_2): f_2 {
        val threadStateHolder = d_2()
        return f_2(networkTask, rootThreadStateSource, threadStateHolder)
    }
}
