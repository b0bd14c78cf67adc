/*
 * Distinguishes image content from video content, with two constants.
 */
package app.common2

enum class MediaType { Image, Video }
