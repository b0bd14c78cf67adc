/*
 * Keeps files whose name is among the view model's fileNames, read on each call.
 */
package app.bugreport

import java.io.File

internal class FileNameInSetFilter(
    private val viewModel: BugReportViewModel
) : (File) -> Boolean {
    override fun invoke(file: File) = file.name in viewModel.fileNames
}
