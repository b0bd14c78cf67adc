/*
 * Empty type that builder constructors in this package take as a marker argument.
 */
package barcode.model;

final class BuilderMarker {}
