/*
 * Marks a navigation target as a type that is also Identifiable.
 */
package app.navigation.api

import app.list.diff.Identifiable

interface NavigationTarget : Identifiable
