package ru.caldefen.presentation.screen.talbevio

import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs

/**
 * Builds the component of the restaurant product dialog for the product the arguments name;
 * args returns the builder, so the call chains before build.
 */
interface ComponentBuilder {
    fun args(args: TalbeVioArgs): ComponentBuilder

    fun build(): Any
}
