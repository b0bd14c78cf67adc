package app.error

/**
 * Missing parameters error generated when passing [StoriesInputParams] failed.
 */
object MissingStoriesParamsException : Throwable(
    "Required parameter for StoriesBaseActivity " +
            "StoriesInputParams#startStoryPosition is missing." +
            "You must pass StoriesInputParams by calling StoriesBaseActivity.newStoryIntent" +
            "and start activity with this intent."
)
