package app.identity3;

import app.reactive.Observable;

/**
 * Returns the given instance unchanged.
 */
public final class Identity {
    /**
     * Passes source through, null included; subscribing to the result subscribes to source.
     */
    public static <T> Observable<T> identity(final Observable<T> source) {
        return source;
    }
}
