/*
 * Contract the activity component must implement; HiltSparStoriesActivity.inject() casts to it.
 */
package ru.caldefen.presentation.screen.storyview;

public interface SparStoriesActivityComponent {
    void injectSparStoriesActivity(SparStoriesActivity activity);
}
