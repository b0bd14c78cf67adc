package checkout

import javax.inject.Provider

/**
 * Entry point of the order comment screen's component: hands out the screen's view model.
 */
interface EditCommentDependencies {
    val viewState: Provider<EditCommentBinder>
}
