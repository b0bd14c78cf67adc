package app.input.mask;

import java.io.Serializable;

/**
 * Interface for char transforming
 */
public interface CharTransform extends Serializable {
  /**
   * It uses boxed Character, so null can be passed in or returned.
   */
  Character transform(Character symbol);
}
