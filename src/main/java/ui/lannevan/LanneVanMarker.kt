package ui.lannevan

/**
 * Type returned by LanneVanBuilder.build.
 */
interface LanneVanMarker
