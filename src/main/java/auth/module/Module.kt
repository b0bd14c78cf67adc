package auth.module

/**
 * Маркерный интерфейс модулей
 */
interface Module
