// Stand-in for the Firebase Realtime Database: no server here, so the database is an in-memory
// JSON tree kept for the life of the process. Objects are mapped to and from it with Gson.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase
{
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();

    /**
     * No FirebaseApp needed, unlike Firebase.
     */
    public static synchronized FirebaseDatabase getInstance()
    {
        if (instance == null)
        {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path)
    {
        return new DatabaseReference(this, path);
    }
}
