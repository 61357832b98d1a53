// Stand-in for the Firebase Realtime Database, whose server can't be had here: no read is refused.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
