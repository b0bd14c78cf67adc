package checkout

/**
 * The order comment screen's component; the screen reads its view model through
 * [EditCommentDependencies].
 */
interface EditCommentComponent
