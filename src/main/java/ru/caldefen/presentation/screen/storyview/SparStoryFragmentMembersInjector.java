/*
 * Holds one static setter that writes the given MediaSource.Factory into a SparStoryFragment's
 * mediaSourceFactory field.
 */
package ru.caldefen.presentation.screen.storyview;

import com.google.android.exoplayer2.source.MediaSource;

public final class SparStoryFragmentMembersInjector {

    public static void injectMediaSourceFactory(SparStoryFragment instance, MediaSource.Factory mediaSourceFactory) {
        instance.mediaSourceFactory = mediaSourceFactory;
    }
}
