package store

import app.dispatchers2.AppDispatchers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers

/** Runs executor work in place, so a store has settled when accept returns. */
object InlineDispatchers : AppDispatchers {
    override fun background() = Dispatchers.Unconfined
    override fun main() = Dispatchers.Unconfined
}

/**
 * An interface whose named methods answer through [answers] (given the call's arguments; a
 * suspend method answers at once); any other call fails.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        val answer = answers.toMap()[m.name] ?: throw IllegalStateException("not faked: ${m.name}")
        answer(args?.toList().orEmpty())
    } as T
