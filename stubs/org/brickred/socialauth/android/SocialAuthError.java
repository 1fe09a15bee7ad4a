// Stand-in for SocialAuth for Android's SocialAuthError: a plain exception.
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
    public SocialAuthError(String message, Exception cause) {
        super(message, cause);
    }
}
