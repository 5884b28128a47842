// Stand-in for the simple-fb library (com.sromku.simple.fb): the app id, namespace, permissions and
// audience that SimpleFacebook opens its sessions with.
package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

import java.util.ArrayList;
import java.util.List;

public class SimpleFacebookConfiguration {
    private final String appId;
    private final List<String> readPermissions = new ArrayList<String>();
    private final SessionDefaultAudience defaultAudience;

    private SimpleFacebookConfiguration(Builder builder) {
        appId = builder.appId;
        defaultAudience = builder.defaultAudience;
        // Publish permissions are dropped here, unlike simple-fb, which keeps them in their own
        // list for publishing.
        for (Permissions permission : builder.permissions) {
            if (permission.getType() == Permissions.Type.READ) {
                readPermissions.add(permission.getValue());
            }
        }
    }

    String getAppId() {
        return appId;
    }

    List<String> getReadPermissions() {
        return readPermissions;
    }

    SessionDefaultAudience getDefaultAudience() {
        return defaultAudience;
    }

    public static class Builder {
        private String appId;
        private Permissions[] permissions;
        private SessionDefaultAudience defaultAudience;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * The namespace is ignored here, unlike simple-fb, which stores it in the configuration.
         */
        public Builder setNamespace(String namespace) {
            return this;
        }

        public Builder setPermissions(Permissions[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDefaultAudience(SessionDefaultAudience defaultAudience) {
            this.defaultAudience = defaultAudience;
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
