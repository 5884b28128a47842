// Stand-in for the simple-fb library (com.sromku.simple.fb): a story for a wall, built field by field
// into the parameters of Facebook's feed dialog.
package com.sromku.simple.fb.entities;

import android.os.Bundle;

/**
 * Builds a Feed by storing each setter's string in a shared Bundle under a fixed key; the built
 * Feed keeps that Bundle but offers no way to read it.
 */
public class Feed {
    private final Bundle bundle;

    private Feed(Builder builder) {
        bundle = builder.bundle;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder setMessage(String message) {
            bundle.putString("message", message);
            return this;
        }

        public Builder setName(String name) {
            bundle.putString("name", name);
            return this;
        }

        public Builder setCaption(String caption) {
            bundle.putString("caption", caption);
            return this;
        }

        public Builder setDescription(String description) {
            bundle.putString("description", description);
            return this;
        }

        public Builder setPicture(String picture) {
            bundle.putString("picture", picture);
            return this;
        }

        public Builder setLink(String link) {
            bundle.putString("link", link);
            return this;
        }

        public Feed build() {
            return new Feed(this);
        }
    }
}
