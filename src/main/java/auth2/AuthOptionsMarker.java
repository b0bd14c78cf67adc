package auth2;

import apioptions.AuthOptions;

/**
 * Marker implementation of AuthOptions with no members.
 */
public final class AuthOptionsMarker implements AuthOptions {

}
