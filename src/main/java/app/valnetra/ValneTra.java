package app.valnetra;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Entry point for performance tracing. Delegates to the io.valnetra implementation when it can be
 * loaded, otherwise to {@link NoOpValneTra}.
 */
public final class ValneTra {
  private static NoOpValneTra impl;

  static {
    // A missing class is an expected case and is logged at FINE. Every other load or construction
    // failure stays at WARNING.
    Level level = Level.WARNING;
    Throwable t = null;
    Class<? extends NoOpValneTra> implClass = null;
    try {
      // The cast is unchecked. A class that is not a NoOpValneTra subclass fails later at
      // asSubclass, and that Throwable is caught below.
      @SuppressWarnings("unchecked")
      Class<NoOpValneTra> tmpClass =
          (Class<NoOpValneTra>) Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl");
      implClass = tmpClass;
    } catch (ClassNotFoundException cnfe) {
      t = cnfe;
      level = Level.FINE;
    } catch (Throwable thr) {
      t = thr;
    }

    NoOpValneTra tmpImpl = null;
    if (implClass != null) {
      try {
        // This needs a public constructor taking a Tag, and NO_TAG is passed because the base
        // constructor accepts only that instance.
        tmpImpl = implClass.asSubclass(NoOpValneTra.class)
            .getConstructor(Tag.class)
            .newInstance(NoOpValneTra.NO_TAG);;
      } catch (Throwable thr) {
        t = thr;
      }
    }

    // Any failure falls back to the no-op instance, so impl is never null once the class is
    // initialized.
    if (tmpImpl != null) {
      impl = tmpImpl;
    } else {
      impl = new NoOpValneTra(NoOpValneTra.NO_TAG);
    }

    if (t != null) {
      Logger
          .getLogger(ValneTra.class.getName())
          .log(level, "Error during ValneTra.<clinit>", t);
    }
  }

  /**
   * Traces an event qualified by the {@link Tag}.
   */
  public static void event(String subTaskName, Tag token) {
    impl.event(subTaskName, token);
  }

  /**
   * Returns a {@link Link} for the current task.
   */
  public static Link currentLink() {
    return impl.currentLink();
  }

  /**
   * Traces the beginning of a task.
   */
  public static void startTask(String taskName) {
    impl.startTask(taskName);
  }

  /**
   * Creates a token for use within {@link #startTask(String, Tag)} or {@link #stopTask(String,
   * Tag)}.
   */
  public static Tag createTag(String tagName) {
    // This uses the same id, Long.MIN_VALUE, as NO_TAG.
    return impl.createTag(tagName, Long.MIN_VALUE);
  }

  /**
   * Traces the beginning of the subTask qualified by the {@link Tag}.
   */
  public static void startTask(String subTaskName, Tag tag) {
    impl.startTask(subTaskName, tag);
  }

  /**
   * Traces the ending of a task.
   */
  public static void stopTask(String taskName) {
    impl.stopTask(taskName);
  }

  /**
   * Traces the ending of a subTask qualified by the {@link Tag}
   */
  public static void stopTask(String subTaskName, Tag token) {
    impl.stopTask(subTaskName, token);
  }

  /**
   * Attaches a {@link Link} to the current task, relating another task to it.
   */
  public static void linkIn(Link link) {
    impl.linkIn(link);
  }

  /**
   * Creates a token with an explicit identifier for use within {@link #startTask(String, Tag)}
   * or {@link #stopTask(String, Tag)}.
   *
   * @param id       identifier associated with the tag
   */
  public static Tag createTag(String tagName, long id) {
    return impl.createTag(tagName, id);
  }

  private ValneTra() {}
}
