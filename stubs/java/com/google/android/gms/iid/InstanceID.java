// Stands in for Google Play services' push InstanceID: getToken gives a token made once and kept in the app's
// preferences, so it stays the same.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getSharedPreferences("gms_instance_id", Context.MODE_PRIVATE);
    }

    /** The instance of this app. */
    public static InstanceID getInstance(Context context) { return new InstanceID(context); }

    /** The token for the sender and scope. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        synchronized (InstanceID.class) {
            String token = prefs.getString("token", null);
            if (token == null) prefs.edit().putString("token", token = UUID.randomUUID().toString()).commit();
            return token;
        }
    }
}
