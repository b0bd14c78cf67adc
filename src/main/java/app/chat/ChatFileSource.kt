package app.chat

import java.io.File

/** Интерфейс источника файла для вложения в чат */
interface ChatFileSource : ChatMarker {

    /** Файл */
    val file: File
}
