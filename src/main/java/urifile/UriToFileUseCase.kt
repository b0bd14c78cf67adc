/*
 * Turns a Uri given as a string into a File through the UriResolver, and passes the dispatcher on
 * to the base use case.
 */
package urifile

import app.domain.base.CoroutineUseCase

import app.sdk.bridge.UriResolver

import kotlinx.coroutines.CoroutineDispatcher

import java.io.File

class UriToFileUseCase(
    private val fileUtil: UriResolver,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UriToFileUseCase.Parameters, File?>(
    coroutineDispatcher
) {

    override suspend fun execute(parameters: Parameters): File? {
        // Returns the resolver's result as it is, null included, with no check of its own.
        return fileUtil.toFile(parameters.uri)
    }

    data class Parameters(
        val uri: String
    )
}
