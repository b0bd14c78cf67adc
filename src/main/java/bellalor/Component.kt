/*
 * Empty marker type returned by Builder.build; it declares no members.
 */
package bellalor

interface Component
