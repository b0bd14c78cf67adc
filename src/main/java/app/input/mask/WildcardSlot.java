/*
 * Accepts a mask character if the inherited digit check passes, or else if it equals one of the
 * wildcard chars X, x or *. Equality and hash codes depend only on the wildcard array's contents.
 */
package app.input.mask;

import java.util.Arrays;

import ru.tinkoff.decoro.slots.SlotValidators;

/**
 * {@link SlotValidators.DigitValidator}-derived class that also accepts the wildcard characters X, x and *.
 */
public class WildcardSlot extends SlotValidators.DigitValidator {

  private static final char[] WILDCARD_CHARS = {'X', 'x', '*'};
  private char[] wildcardChars = WILDCARD_CHARS;

  @Override
  public boolean validate(char value) {
    // Digits short-circuit here: '5' returns true at once, while 'x' fails the parent check and is
    // found by the loop.
    if (super.validate(value)) {
      return true;
    }
    for (char wildcardChar : wildcardChars) {
      if (wildcardChar == value) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class must match, so a subclass instance never equals this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WildcardSlot that = (WildcardSlot) o;
    return Arrays.equals(wildcardChars, that.wildcardChars);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(wildcardChars);
  }
}
