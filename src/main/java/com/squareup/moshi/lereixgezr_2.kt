/*
 * Exposes Types.getRawType as a property on any reflection Type.
 */
package com.squareup.moshi

import java.lang.reflect.Type

internal val Type.rawType: Class<*>
  get() {
    return Types.getRawType(this)
  }
