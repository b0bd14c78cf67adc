package ru.caldefen.presentation.util

import o0.iobyxmoadg_2

/**
 * Marked with its own annotation so the image loader picks up this module.
 */
@ru.caldefen.presentation.util.GlideModule
class GlideModule : iobyxmoadg_2()
