// Stand-in for the fraud-prevention SDK's keep marker (the SDK is not served): marks an SDK type
// that code shrinking must keep.
package com.lormero.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Preserve {
}
