package app.error2

/**
 * Lists the gender options, each carrying a fixed string code.
 */
enum class Gender(val code: String) {
    MALE("male"),
    FEMALE("female"),
    NONE("")
}
