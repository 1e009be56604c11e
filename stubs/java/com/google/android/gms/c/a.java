// Stands in for Google Play services' push InstanceID (minified com.google.android.gms.c.a): a(String) gives a
// token made once and kept in the app's preferences, so it stays the same.
package com.google.android.gms.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class a {
    private final SharedPreferences prefs;

    private a(Context context) {
        prefs = context.getSharedPreferences("gms_instance_id", Context.MODE_PRIVATE);
    }

    /** The instance of this app (getInstance). */
    public static a a(Context context) { return new a(context); }

    /** The token for the sender (getToken). */
    public String a(String senderId) throws IOException {
        synchronized (a.class) {
            String token = prefs.getString("token", null);
            if (token == null) prefs.edit().putString("token", token = UUID.randomUUID().toString()).commit();
            return token;
        }
    }
}
