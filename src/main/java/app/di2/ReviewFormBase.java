/*
 * Abstract type joining GeneratedComponent, ScreenComponent and ReviewFormStateSource; it declares
 * no members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.review.ui.ScreenComponent;
import app.review.ui.ReviewFormStateSource;

abstract public class ReviewFormBase implements GeneratedComponent, ScreenComponent, ReviewFormStateSource {
}
