package review;

/**
 * Members injector the graph calls for InAppReviewDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class InAppReviewDialogFragment_MembersInjector {
  private InAppReviewDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's animationUtils. */
  public static void injectReviewLauncher(ru.caldefen.presentation.screen.review.InAppReviewDialogFragment instance, app.deeplink.SplashAnimator animationUtils) {
    instance.animationUtils = animationUtils;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectBuilder(ru.caldefen.presentation.screen.review.InAppReviewDialogFragment instance, app.review.ui.ReviewDialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
