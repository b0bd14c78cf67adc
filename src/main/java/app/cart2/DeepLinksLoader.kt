/*
 * Loads deep-link banner groups for the screen, controlled by a params flag.
 */
package app.cart2

import app.banner6.BannerGroup

private suspend fun GetBannersCaldeFenScreenUseCase.loadDeepLinks(
    params: GetBannersCaldeFenScreenUseCase.Params,
): List<BannerGroup> {
    return if (params.needLoadDeepLinks) {
        // With no arguments this resolves to a different loadDeepLinks overload, so the function
        // does not recurse.
        loadDeepLinks()
    } else {
        listOf()
    }
}
