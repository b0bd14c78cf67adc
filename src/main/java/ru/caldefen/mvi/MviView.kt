package ru.caldefen.mvi

import view.ViewEvents
import view.ViewRenderer

/**
 * Представление в MVI. Эмитит [Event] (через [ViewEvents]) и получает
 * [Model] (через [ViewRenderer]) — отрисовывает экран по текущей модели.
 */
interface MviView<Model : Any, Event : Any> : ViewRenderer<Model>,
    ViewEvents<Event>
