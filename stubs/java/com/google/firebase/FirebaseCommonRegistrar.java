// Stand-in for Firebase's FirebaseCommonRegistrar.safeValue: a value safe for a user agent.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
