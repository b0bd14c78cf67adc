package app.platform

/**
 * The store platform this build runs on; update data from the server is matched against it.
 */
object CurrentPlatform {
    val platform: Platform = Platform.GOOGLE
}
