package xc

import android.content.Context

object zoijcleaow_2 {

    // Resolves the given entry point from the application-level component.
    @JvmStatic
    fun <T> iobyxmoadg(context: Context, entryPoint: Class<T>): T {
        // Passes applicationContext rather than the caller's context, so lookups don't depend on
        // which Context is given.
        return dagger.hilt.EntryPoints.get(
            dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext),
            entryPoint
        )
    }
}
