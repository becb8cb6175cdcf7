// Stand-in for the Firebase Realtime Database: the value read at a path, mapped with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot
{
    private final JsonElement value;

    DataSnapshot(JsonElement value)
    {
        this.value = value;
    }

    /** The stored value as the given class, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType)
    {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
