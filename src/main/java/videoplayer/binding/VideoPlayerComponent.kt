/*
 * Marker interface with no members, returned by VideoPlayerBuilder.build.
 */
package videoplayer.binding

interface VideoPlayerComponent
