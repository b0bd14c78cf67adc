/*
 * Marker type with no members, used for items in the favorites list.
 */
package app.favorites.ui

interface FavoritesItem
