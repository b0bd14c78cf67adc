/*
 * Abstract type joining GeneratedComponent, ReviewProductScreen and ReviewStateSource; it adds no
 * members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.review.ui.ReviewProductScreen;
import app.review.ui.ReviewStateSource;

abstract public class ReviewProductScreenBase implements GeneratedComponent, ReviewProductScreen, ReviewStateSource {
}
