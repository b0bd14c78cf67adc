package app.banner6

import app.platform.Platform
import app.update.UpdateVersion

/**
 * The defaults give an undefined platform, the undefined version and an empty store link.
 */
public data class AppUpdateData(
    val platform: Platform = Platform.UNDEFINED,
    val version: UpdateVersion = UpdateVersion.getUndefined(),
    val storeLink: String = "",
)
