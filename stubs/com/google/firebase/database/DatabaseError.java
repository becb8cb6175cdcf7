// Stand-in for the Firebase Realtime Database: a failed read. The in-memory tree never fails.
package com.google.firebase.database;

public class DatabaseError
{
    private final String message;

    DatabaseError(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }
}
