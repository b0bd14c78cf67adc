package app.system

import android.content.Context
import app.validation.Validatable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Valid when Google Play services are available on the device, which the location lookup needs.
 */
class SystemServicesImpl(private val context: Context) : Validatable {
    override fun isValid(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
