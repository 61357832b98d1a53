// Stand-in for Firebase, whose server can't be had here: the database it serves lives in memory.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
