package auth2;

import com.google.android.gms.common.api.Api.ApiOptions.Optional;

/**
 * Marker implementation of the optional API options, with no members.
 */
public final class AuthOptionsMarker implements Optional {

}
