/*
 * Declares an empty final class with no members.
 */
package imagewriter;

public final class ImageWriterStub {
}
