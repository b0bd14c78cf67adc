/*
 * Sealed parcelable base for the saved-cards list row kinds.
 */
package ru.caldefen.domain.model.savedcards

import android.os.Parcelable

sealed class SavedCardListItem: Parcelable
