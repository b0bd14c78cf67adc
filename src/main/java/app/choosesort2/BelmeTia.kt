/*
 * Marker interface with no members; ChooseSortBuilder.build returns an instance of it.
 */
package app.choosesort2

interface BelmeTia
