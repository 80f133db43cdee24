/*
 * Stand-in for Firebase's FirebaseInstanceId: gives one random token for this app install
 * (this process), made on first use.
 */
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Never null here, while the real getToken can return null until a token is issued.
     */
    public String getToken() {
        return token;
    }
}
