/*
 * A delegate reads and writes one typed value in a nullable Bundle under a fixed key, so a
 * property declared with `by` maps straight onto a Bundle entry. Each subclass pairs the Bundle
 * getter and putter for its type. A read falls back to the default when the Bundle is null or the
 * entry is absent. A write to a null Bundle is silently dropped.
 */
package app.bundle2

import android.os.Bundle
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Every subclass reads the shared key and default, so two properties given the same key overwrite
 * each other's entry.
 */
sealed class BundleProperty<T : Any?> protected constructor(
    protected val key: String,
    protected val defaultValue: T
) : ReadWriteProperty<Bundle?, T> {

    class BooleanBundleProperty(key: String, defaultValue: Boolean = false): BundleProperty<Boolean>(key, defaultValue) {

        override fun getValue(thisRef: Bundle?, property: KProperty<*>): Boolean = thisRef?.getBoolean(key, defaultValue) ?: defaultValue
        override fun setValue(thisRef: Bundle?, property: KProperty<*>, value: Boolean) { thisRef?.putBoolean(key, value) }

    }

    class LongBundleProperty(key: String, defaultValue: Long = 0L): BundleProperty<Long>(key, defaultValue) {

        override fun getValue(thisRef: Bundle?, property: KProperty<*>): Long = thisRef?.getLong(key, defaultValue) ?: defaultValue
        override fun setValue(thisRef: Bundle?, property: KProperty<*>, value: Long) { thisRef?.putLong(key, value) }

    }

    class StringBundleProperty(key: String, defaultValue: String = ""): BundleProperty<String>(key, defaultValue) {

        override fun getValue(thisRef: Bundle?, property: KProperty<*>): String = thisRef?.getString(key, defaultValue) ?: defaultValue
        override fun setValue(thisRef: Bundle?, property: KProperty<*>, value: String) { thisRef?.putString(key, value) }

    }

    class StringListBundleProperty(key: String, defaultValue: List<String> = listOf()): BundleProperty<List<String>>(key, defaultValue) {

        /**
         * getStringArrayList gives null for a missing key, and that null becomes the default.
         */
        override fun getValue(thisRef: Bundle?, property: KProperty<*>): List<String>
                = thisRef?.getStringArrayList(key) ?: defaultValue

        override fun setValue(thisRef: Bundle?, property: KProperty<*>, value: List<String>) {
            // The list is copied into a new ArrayList because the Bundle putter only accepts that
            // type.
            thisRef?.putStringArrayList(key, ArrayList(value))
        }

    }

    class ParcelableBundleProperty<T: Parcelable?>(key: String, defaultValue: T? = null)
        : BundleProperty<T?>(key, defaultValue) {

        @Suppress("UNCHECKED_CAST") // T is Parcelable
        override fun getValue(thisRef: Bundle?, property: KProperty<*>): T? = thisRef?.getParcelable(key) ?: defaultValue
        /**
         * A stored null reads back as the default, because getValue treats a null from
         * getParcelable as missing.
         */
        override fun setValue(thisRef: Bundle?, property: KProperty<*>, value: T?) { thisRef?.putParcelable(key, value) }

    }

}
