/*
 * Exposes the Firebase Dynamic Links singleton as an extension on AppHolder.
 */
package app.dynamiclinks

import app.firebase.AppHolder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

fun AppHolder.dynamicLinks(): FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
