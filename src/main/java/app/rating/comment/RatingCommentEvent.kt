/*
 * Defines the closed set of actions the rating comment view reports: rating and comment edits
 * carry a value, while clear and send are stateless objects.
 */
package app.rating.comment

sealed class RatingCommentEvent {
    data class RatingChanged(val rating: Int) : RatingCommentEvent(){
        override fun toString(): String {
            return "OnRatingChange(rating=$rating)"
        }
    }

    data class CommentChanged(val comment: String) : RatingCommentEvent(){
        override fun toString(): String {
            return "OnCommentChange(comment=$comment)"
        }
    }

    object ClearClicked : RatingCommentEvent()
    object SendClicked : RatingCommentEvent()
}
