// Stand-in for the simple-fb library (com.sromku.simple.fb), which no registry serves. It hands its
// work on to the Facebook SDK's Session: login opens the active session for read.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;

public class SimpleFacebook {

    /** The callbacks that every action shares. */
    public interface OnActionListener {
        void onFail(String reason);

        void onException(Throwable throwable);

        void onThinking();
    }

    public interface OnLoginListener extends OnActionListener {
        void onLogin();

        void onNotAcceptingPermissions();
    }

    /**
     * No method in this stub takes an OnLogoutListener or OnPublishListener, whereas the library's
     * logout and publish do.
     */
    public interface OnLogoutListener extends OnActionListener {
        void onLogout();
    }

    public interface OnPublishListener extends OnActionListener {
        void onComplete(String postId);
    }

    private static SimpleFacebookConfiguration configuration;
    private static final SimpleFacebook instance = new SimpleFacebook();
    private Activity activity;

    public static SimpleFacebook getInstance(Activity activity) {
        instance.activity = activity;
        return instance;
    }

    public static void setConfiguration(SimpleFacebookConfiguration simpleFacebookConfiguration) {
        configuration = simpleFacebookConfiguration;
    }

    public boolean isLogin() {
        Session session = Session.getActiveSession();
        return session != null && session.isOpened();
    }

    public void login(final OnLoginListener listener) {
        Session session = new Session.Builder(activity).setApplicationId(configuration.getAppId()).build();
        Session.setActiveSession(session);
        Session.OpenRequest request = new Session.OpenRequest(activity)
                .setPermissions(configuration.getReadPermissions())
                .setDefaultAudience(configuration.getDefaultAudience())
                .setCallback(new Session.StatusCallback() {
                    @Override
                    public void call(Session session, SessionState state, Exception exception) {
                        if (exception instanceof FacebookOperationCanceledException) {
                            listener.onNotAcceptingPermissions();
                        } else if (exception != null) {
                            listener.onException(exception);
                        } else if (state.isOpened()) {
                            listener.onLogin();
                        } else if (state.isClosed()) {
                            listener.onFail("Login failed: " + state);
                        }
                    }
                });
        listener.onThinking();
        session.openForRead(request);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
