/*
 * Declares an abstract base class with no members of its own.
 */
package app.coroutines.core

public abstract class DispatcherTask {

}
