/*
 * Looks up the display name and the path of a Uri through the UriResolver, and passes the
 * dispatcher on to the base use case.
 */
package urifile

import android.net.Uri

import app.domain.base.CoroutineUseCase

import app.sdk.bridge.UriResolver

import kotlinx.coroutines.CoroutineDispatcher

class FileInfoUseCase(
    private val fileUtil: UriResolver,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<FileInfoUseCase.Parameters, Pair<String?, String?>>(
    coroutineDispatcher
) {

    override suspend fun execute(parameters: Parameters): Pair<String?, String?> {
        val name = fileUtil.getDisplayName(parameters.uri)
        val path = fileUtil.getPathFromContentUri(parameters.uri)
        // The first element is the display name and the second is the path, and either may be
        // null.
        return name to path
    }

    data class Parameters(
        val uri: Uri
    )
}
