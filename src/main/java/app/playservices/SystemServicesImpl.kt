/*
 * Reports valid only when GoogleApiAvailability says Play services are usable on the device. The
 * check runs again on every call.
 */
package app.playservices

import android.content.Context
import app.validation.Validatable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class SystemServicesImpl(private val context: Context) : Validatable {

    override fun isValid(): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(context)
            // Any other result code, such as missing or outdated services, counts as invalid.
            return result == ConnectionResult.SUCCESS
        }
}
