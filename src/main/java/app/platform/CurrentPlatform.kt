package app.platform

import app.config2.AppConfig

/**
 * Evaluated once, on first access to this file's top-level properties, so later config changes are
 * not picked up.
 */
val platform = Platform.fromServerPlatform(AppConfig.instance.platform)
