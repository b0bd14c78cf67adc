/*
 * Refreshes the bug report screen in a fixed order. It restores saved state when a restore model
 * is given, then lists the reports directory and sorts the files, treating a null listing as
 * empty. Next it drops selected names whose files are gone and fetches reports only if none are
 * loaded. Last, it pushes the updated state.
 */
package app.bugreport

import app.debug.ImplementationHolder
import com.qualevan.beagle.core.util.model.RestoreModel
import storage.ComponentBuilder

internal class RefreshBugReports(
    private val restoreModel: RestoreModel?,
    private val viewModel: BugReportViewModel,
) {
    suspend operator fun invoke() {
        restoreModel?.run { ImplementationHolder.implementation.restore(this) }
        // Update file list
        val files = ComponentBuilder.getDirectory(path = viewModel.getBugReportsDirectory())
            .listFiles()
            .orEmpty()
            .toList()
            .sortedWith(BugReportFileFilter())
        // This must run before the name filter below, which checks names against viewModel.files.
        viewModel.setFiles(newFiles = files)
        // Remove names of files that don't exist anymore
        viewModel.setFileNames(newFileNames = viewModel.fileNames.filter { fileName ->
            viewModel.files.any { file -> file.name == fileName }
        })
        // Fetch happens only while bugReports is null, so later refreshes reuse the list already
        // loaded.
        if (viewModel.bugReports == null) {
            viewModel.setBugReports(bugReports = ImplementationHolder.implementation.fetchBugReports())
        }
        viewModel.updateState()
    }
}
