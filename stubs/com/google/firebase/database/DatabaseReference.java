// Stand-in for the Firebase Realtime Database: a path in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference
{
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path)
    {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString)
    {
        // Keys are not checked, unlike Firebase, which rejects . # $ [ ].
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Stores the value at this path, replacing what was there; null removes it. */
    public void setValue(Object value)
    {
        String[] keys = keys();
        JsonObject node = database.root;
        for (int i = 0; i < keys.length - 1; i++)
        {
            if (!(node.get(keys[i]) instanceof JsonObject))
            {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        if (value == null)
        {
            node.remove(keys[keys.length - 1]);
        }
        else
        {
            node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    /** Reads the value at this path now and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener)
    {
        JsonElement node = database.root;
        for (String key : keys())
        {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] keys()
    {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
