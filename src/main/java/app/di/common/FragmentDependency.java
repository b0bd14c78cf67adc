/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.di.common;

public final class FragmentDependency {
}
