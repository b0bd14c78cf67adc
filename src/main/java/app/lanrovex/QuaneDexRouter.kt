/*
 * A marker interface with no members, returned by QuaneDexBuilder.build.
 */
package app.lanrovex

interface QuaneDexRouter
