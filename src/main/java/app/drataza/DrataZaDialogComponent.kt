/*
 * An empty marker interface for the component that DrataZaBuilder.build returns.
 */
package app.drataza

interface DrataZaDialogComponent
