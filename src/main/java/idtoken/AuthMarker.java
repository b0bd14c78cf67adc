/*
 * Empty interface that declares no methods or constants.
 */
package idtoken;

public interface AuthMarker {
}
