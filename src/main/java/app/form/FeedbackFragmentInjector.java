/*
 * Declares a single method that performs member injection on a given FeedbackFragment.
 */
package app.form;

import ru.caldefen.presentation.screen.feedback.FeedbackFragment;

public interface FeedbackFragmentInjector {
    void inject(FeedbackFragment fragment);
}
