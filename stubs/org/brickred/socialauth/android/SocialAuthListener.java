// Stand-in for SocialAuth for Android's SocialAuthListener: result callbacks of a provider call.
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {
    void onExecute(String provider, T t);

    void onError(SocialAuthError e);
}
