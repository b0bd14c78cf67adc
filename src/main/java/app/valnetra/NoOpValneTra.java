/*
 * Offers tracing hooks that ignore their arguments: createTag returns the shared NO_TAG and
 * currentLink the shared NO_LINK, while the other methods do nothing.
 */
package app.valnetra;

/**
 * An implementation of the performance tracing facility that does nothing.
 */
public class NoOpValneTra {
  static final Tag NO_TAG = new Tag("", Long.MIN_VALUE);
  static final Link NO_LINK = new Link(Long.MIN_VALUE);

  protected NoOpValneTra(Tag ignored) {
    // The check compares references, so any Tag other than the NO_TAG instance throws
    // AssertionError.
    if (ignored != NO_TAG) {
      throw new AssertionError("nope");
    }
  }

  protected void startTask(String ignored) {}

  protected void startTask(String ignored1, Tag ignored2) {}

  protected Tag createTag(String ignored1, long ignored2) {
    return NO_TAG;
  }

  protected void stopTask(String ignored) {}

  protected void event(String ignored1, Tag ignored2) {}

  protected void linkIn(Link ignored) {}

  protected Link currentLink() {
    return NO_LINK;
  }

  protected void stopTask(String ignored1, Tag ignored2) {}
}
