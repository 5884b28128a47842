// Stand-in for the simple-fb library (com.sromku.simple.fb): the Facebook permissions an app asks
// for, each one for reading or for publishing.
package com.sromku.simple.fb;

public enum Permissions {
    BASIC_INFO("basic_info", Type.READ),
    EMAIL("email", Type.READ),
    USER_PHOTOS("user_photos", Type.READ),
    USER_BIRTHDAY("user_birthday", Type.READ),
    USER_LOCATION("user_location", Type.READ),
    PUBLISH_ACTION("publish_actions", Type.PUBLISH),
    PUBLISH_STREAM("publish_stream", Type.PUBLISH);

    enum Type {
        READ, PUBLISH
    }

    private final String value;
    private final Type type;

    Permissions(String value, Type type) {
        this.value = value;
        this.type = type;
    }

    String getValue() {
        return value;
    }

    Type getType() {
        return type;
    }
}
