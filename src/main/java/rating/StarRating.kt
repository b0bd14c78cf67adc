/*
 * Maps star ratings to server strings and back.
 */
package rating

enum class StarRating(val rate: Float, val serverValue: String) {
    ONE_STAR(1f, "Очень плохо"),
    TWO_STAR(2f, "Плохо"),
    THREE_STAR(3f, "Нормально"),
    FOUR_STAR(4f, "Хорошо"),
    FIVE_STAR(5f, "Отлично"),

    // На случай если ничего не нашлось
    UNDEFINED(0f, "неопределено");

    companion object {
        fun fromServerValue(value: String): StarRating {
            // An exact match is needed, so any other string, including differently cased text,
            // gives UNDEFINED with rate 0.
            return values().find { it.serverValue == value } ?: UNDEFINED
        }
    }
}
