// Stand-in for SocialAuth for Android's SocialAuthAdapter: no network and no real sign-in.
// The enabled button offers the added providers in a list dialog; choosing one counts as signed
// in at once, and posted statuses are only remembered (see getLastStatus).
package org.brickred.socialauth.android;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SocialAuthAdapter {
    public enum Provider {
        FACEBOOK, TWITTER;

        /** The lower-case name, e.g. "facebook". */
        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private static String lastStatus;

    private final DialogListener listener;
    private final List<Provider> providers = new ArrayList<>();
    private Provider current;

    public SocialAuthAdapter(DialogListener listener) {
        this.listener = listener;
    }

    public void addProvider(Provider provider, int iconResId) {
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }

    public void addCallBack(Provider provider, String callbackUrl) {
    }

    public void enable(Button button) {
        button.setOnClickListener(v -> {
            String[] names = new String[providers.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = providers.get(i).toString();
            }
            new AlertDialog.Builder(v.getContext())
                    .setItems(names, (dialog, which) -> signIn(providers.get(which)))
                    .setOnCancelListener(dialog -> listener.onCancel())
                    .show();
        });
    }

    private void signIn(Provider provider) {
        current = provider;
        Bundle values = new Bundle();
        values.putString("provider", provider.toString());
        listener.onComplete(values);
    }

    /** Remembers the text as posted and answers 200 for the signed-in provider. */
    public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareAll) {
        if (current == null) {
            listener.onError(new SocialAuthError("No provider is signed in", null));
            return;
        }
        lastStatus = message;
        listener.onExecute(current.toString(), 200);
    }

    public void signOut(Context context, String providerName) {
        if (current != null && current.toString().equals(providerName)) {
            current = null;
        }
    }

    /** The text of the last successful updateStatus, or null. */
    public static String getLastStatus() {
        return lastStatus;
    }
}
