package app.effect

/**
 * Интерфейс описывающий компонент фичи
 */
interface SpecificOrderComponent
