/*
 * Common Parcelable supertype; FavoritesFooter and LoadingBase implement it as singletons.
 */
package ru.caldefen.domain.model

import android.os.Parcelable

interface BaseProduct : Parcelable
