/*
 * Empty marker type returned by the filters screen builder's build step.
 */
package app.filters

interface FiltersScreen
