/*
 * Marks the app-level module that Glide's annotation processor uses to generate its API.
 */
package ru.caldefen.presentation.util

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
