/*
 * Marker interface with no members, used as the type that ComponentBuilder.build returns.
 */
package dravito

interface DraviToResult
