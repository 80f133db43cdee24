/*
 * Turns a list of strings into JSON text with Gson and parses such text back, reading null text as
 * an empty list.
 */
package com.obralio.cartoonstickers.dbservice.typeconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FieldTypeConverter {

    public final List<String> stringToMutableList(final String data) {
        // Missing data maps to an empty list
        if (data == null) {
            return new ArrayList<String>();
        }
        // The anonymous TypeToken subclass keeps the List<String> element type, which erasure
        // would otherwise drop.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(data, type);
    }

    public final String mutableListToString(final List<String> someObjects) {
        return new Gson().toJson(someObjects);
    }
}
