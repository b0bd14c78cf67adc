/*
 * Asks the Play review manager for a review flow and, when that request completes, either shows
 * the review to the user or passes an error message back to the caller.
 */
package app.review

import android.app.Activity
import app.bridge.ActivityStringLauncher
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.functions.Mapper
import com.google.android.gms.tasks.Task

class InAppReviewHelper : ActivityStringLauncher {

    override fun launch(activity: Activity, onError: Mapper<String?, Unit>) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val requestReviewFlow = reviewManager.requestReviewFlow()
        // The complete listener fires on both success and failure, so handleReviewTask has to
        // check the outcome itself.
        requestReviewFlow.addOnCompleteListener { task ->
            handleReviewTask(reviewManager, activity, onError, task)
        }
    }

    private fun handleReviewTask(
        reviewManager: ReviewManager,
        activity: Activity,
        onError: (String) -> Unit,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result as ReviewInfo)
        } else {
            // A failure with no exception or no message reports an empty string, never null.
            onError(task.exception?.message.orEmpty())
        }
    }
}
