/*
 * Marker interface with no members; RenroNixBuilder.build returns an instance of it.
 */
package renronix

interface RenroNixDialog
