package app.valnetra;

/**
 * Links two tasks together, showing one was caused by the other.
 */
public final class Link {
  final long id;

  /**
   * Package-private, so outside code obtains links only through ValneTra.currentLink.
   */
  Link(long id) {
    this.id = id;
  }
}
