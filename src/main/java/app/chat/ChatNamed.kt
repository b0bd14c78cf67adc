package app.chat

/** Интерфейс именованного чата */
interface ChatNamed : ChatMarker {

    /** Заголовок чата */
    val chatTitle: String
}
