package app.valnetra;

/**
 * A key that can be sent with task activity to tell apart simultaneous tasks with the same name.
 */
public final class Tag {
  final String name;
  final long id;

  /**
   * Package-private, so outside code obtains tags only through ValneTra.createTag.
   */
  Tag(String name, long id) {
    this.name = name;
    this.id = id;
  }
}
