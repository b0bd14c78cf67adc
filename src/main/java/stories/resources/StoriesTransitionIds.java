package stories.resources;

public final class StoriesTransitionIds {
  // Assigned in a static block, so it is not a compile-time constant.
  public static final int stories_transition;

  /**
   * Unlike stories_transition, this is a compile-time constant, so it works as a switch case
   * label.
   */
  public static final int stories_exit_transition = 2132148224;

  static {
    stories_transition = 2132148225;
  }
}
