/*
 * Member-less marker type, returned by Builder.build.
 */
package filters

interface Command
