/*
 * Static setters write a FeedbackBuilder, a StringFormatter and an AuthCallback straight into
 * FeedbackFragment's componentBuilder, stringHelper and logger fields, and each call overwrites
 * whatever the field held.
 */
package app.form;

import app.deeplink.StringFormatter;

import app.sync.AuthCallback;

import ru.caldefen.presentation.screen.feedback.FeedbackFragment;

public final class FeedbackFragmentInjections {
    public static void injectPresenter(FeedbackFragment fragment, FeedbackBuilder presenter) {
        fragment.componentBuilder = presenter;
    }

    /**
     * The parameter is named router although its type is StringFormatter.
     */
    public static void injectRouter(FeedbackFragment fragment, StringFormatter router) {
        fragment.stringHelper = router;
    }

    /**
     * The AuthCallback goes into the field named logger.
     */
    public static void injectInteractor(FeedbackFragment fragment, AuthCallback interactor) {
        fragment.logger = interactor;
    }
}
