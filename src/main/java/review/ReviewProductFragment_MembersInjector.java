package review;

/**
 * Members injector the graph calls for ReviewProductFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ReviewProductFragment_MembersInjector {
  private ReviewProductFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectBuilder(ru.caldefen.presentation.screen.review.ReviewProductFragment instance, app.review.ui.ReviewProductBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
