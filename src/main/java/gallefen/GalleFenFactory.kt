/*
 * Declares an interface with no members, so it requires nothing of implementers.
 */
package gallefen

interface GalleFenFactory {

}
