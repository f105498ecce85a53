/* Stand-in for Firebase App (com.google.firebase), which no registry here serves: initializeApp only hands back the one app object; nothing connects anywhere. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
