/*
 * Glide-based helpers that load a URI string, drawable resource or bitmap into the ImageView,
 * optionally with circle crop, cross-fade, a placeholder or a caller's RequestListener, plus a
 * pair that toggles the view's enabled state together with its image alpha.
 */
package app.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener

/**
 * Показывает изображение, обрезанное по кругу
 */
@SuppressLint("CheckResult")
fun ImageView.loadCircleCrop(uri: String?) = Glide.with(this)
    .load(uri)
    .circleCrop()
    .into(this)

/**
 * Загружает изображение по ссылке
 */
@SuppressLint("CheckResult")
fun ImageView.loadImage(uri: String?) = Glide.with(this)
    .load(uri)
    .into(this)

fun ImageView.loadImageWithListener(
    uri: String?,
    listener: RequestListener<Drawable>
) = Glide.with(this)
    .load(uri)
    .listener(listener)
    .into(this)

fun ImageView.disableImage() {
    isEnabled = false
    // An alpha of 63 out of 255 shows the image at about a quarter opacity while disabled;
    // enableImage restores the full 255.
    imageAlpha = 63
}

fun ImageView.enableImage() {
    isEnabled = true
    imageAlpha = 255
}

/**
 * Загружает изображение из [url] или устанавливает изображение по умолчанию
 */
fun ImageView.loadImageOrPlaceholder(url: String?, @DrawableRes placeholder: Int) {
    // A null or empty url skips the remote load and shows the placeholder resource directly;
    // otherwise the placeholder shows while loading and again if the load fails.
    if (!url.isNullOrEmpty()) {
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(this)
    } else {
        Glide.with(this)
            .load(placeholder)
            .into(this)
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadBitmap(uri: String?) = Glide.with(this)
    .asBitmap()
    .load(uri)
    .into(this)

/**
 * Загружает изображение, используя обычный внутренний ресурс
 */
@SuppressLint("CheckResult")
fun ImageView.loadResourceWithFade(@DrawableRes resId: Int) = Glide.with(this)
    .load(resId)
    .transition(withCrossFade())
    .into(this)

fun ImageView.loadResourceWithListener(
    @DrawableRes resId: Int,
    listener: RequestListener<Drawable>
) = Glide.with(this)
    .load(resId)
    .listener(listener)
    .into(this)
