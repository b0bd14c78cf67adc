package app.form;

import app.deeplink.PriceTextFormatter;

import app.sync.AuthCallback;

import ru.caldefen.presentation.screen.feedback.FeedbackFragment;

/**
 * Static setters that write straight into FeedbackFragment's fields, so those fields must stay
 * non-private.
 */
public final class FeedbackFragmentInjections {
    /**
     * Stores the presenter on the fragment and overwrites any earlier value.
     */
    public static void injectPresenter(FeedbackFragment fragment, FeedbackBuilder presenter) {
        fragment.presenter = presenter;
    }

    /**
     * The parameter is named router although its type is PriceTextFormatter.
     */
    public static void injectRouter(FeedbackFragment fragment, PriceTextFormatter router) {
        fragment.router = router;
    }

    public static void injectInteractor(FeedbackFragment fragment, AuthCallback interactor) {
        fragment.interactor = interactor;
    }
}
