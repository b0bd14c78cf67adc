package app.model4

/**
 * Маркерный интерфейс моделей Entity
 */

interface Entity
