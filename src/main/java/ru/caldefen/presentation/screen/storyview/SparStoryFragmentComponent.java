/*
 * Contract the fragment component must implement; Hilt_SparStoryFragment.inject() casts to it.
 */
package ru.caldefen.presentation.screen.storyview;

public interface SparStoryFragmentComponent {
    void injectSparStoryFragment(SparStoryFragment fragment);
}
