package app.chat

/** Базовый интерфейс чата */
interface ChatMarker
