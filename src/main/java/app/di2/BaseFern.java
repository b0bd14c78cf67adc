package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import review.ReviewMarker;
import app.review.ui.ReviewFormStateSource;

/**
 * Component surface for the review marker and the review form state source.
 */
abstract public class BaseFern implements GeneratedComponent, ReviewMarker, ReviewFormStateSource {
}
