package ru.caldefen.presentation.screen.main

import ru.caldefen.presentation.screen.container.MainTab

/**
 * Notifier, который позволяет обрабатывать действия на [MainScreen]
 */
class MainActionNotifier {

    /**
     * Список слушателей
     */
    private val listeners: MutableList<Listener> = mutableListOf()

    /**
     * Показать экран
     */
    fun show() {
        // With no listeners registered, this and the other notify methods do nothing.
        notifyVisibility(true)
    }

    /**
     * Уведомить всех о видимости экрана
     */
    private fun notifyVisibility(visible: Boolean) {
        // Listeners run in the order they were added. A listener that adds or removes listeners
        // from inside this callback changes the list during iteration, which makes the iterator
        // throw ConcurrentModificationException.
        listeners.forEach { it.onVisibilityChanged(visible) }
    }

    /**
     * Добавить слушателя
     */
    fun addListener(listener: Listener) = listeners.add(listener)

    /**
     * Удалить слушателя
     */
    fun removeListener(listener: Listener) = listeners.remove(listener)

    /**
     * Обновить контент
     */
    fun refresh() {
        listeners.forEach { it.onRefresh() }
    }

    /**
     * Выбрать таб
     */
    fun selectTab(tab: MainTab, popBackStackToRoot: Boolean = false) {
        // A listener added twice is called twice here, and one removeListener call removes only
        // its first entry.
        listeners.forEach { it.onTabSelected(tab, popBackStackToRoot) }
    }

    /**
     * Скрыть экран
     */
    fun hide() {
        // Sends the same callback as show, with false.
        notifyVisibility(false)
    }

    /**
     * Интерфейс слушателя действий на [MainScreen]
     */
    interface Listener {

        /**
         * Выбран таб
         */
        fun onTabSelected(tab: MainTab, popBackStackToRoot: Boolean)

        /**
         * Обновить контент
         */
        fun onRefresh()

        /**
         * Изменить видимость экрана
         */
        fun onVisibilityChanged(visible: Boolean)
    }
}
