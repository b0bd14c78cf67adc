/*
 * Extension on AppHolder returning the default FirebaseApp from the Firebase SDK.
 */
package app.firebase

import com.google.firebase.FirebaseApp

internal fun AppHolder.getFirebaseInstance(): FirebaseApp = FirebaseApp.getInstance()
