/*
 * Declares one dispatch step for an image request result, plus a factory that builds it from a
 * target and a Coil ImageResult. The shared instance makes ResultDispatcher objects.
 */
package landera

import coil.request.ImageResult

interface LandeRa {

    fun dispatch()

    interface LandeRaFactory {

        fun create(target: ResultTarget, result: ImageResult): LandeRa

        companion object {
            @JvmField
            val instance: LandeRaFactory = ResultDispatcher.ResultDispatcherFactory()
        }

    }
}
