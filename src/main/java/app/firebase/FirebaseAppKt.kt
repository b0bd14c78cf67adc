package app.firebase

import app.firebase.FirebaseApp

/**
 * Returns the default FirebaseApp; it must already be initialized.
 */
internal fun AppHolder.getFirebaseInstance(): FirebaseApp = FirebaseApp.getInstance()
