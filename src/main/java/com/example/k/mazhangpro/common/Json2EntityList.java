/*
 * A list that fastjson fills from JSON text holding either one object or an array of objects of
 * the given class. The JSONObject overloads first pick out a field, row by default, and pass its
 * text to the String overload.
 */
package com.example.k.mazhangpro.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Json2EntityList<E> extends ArrayList<E> {

    public Json2EntityList() {
    }

    public E get() {
        // Returns the first element, or null when the list is empty, for callers that expect a
        // single object.
        return size() > 0 ? get(0) : null;
    }

    public static <E> Json2EntityList<E> parse(@Nullable JSONObject json, @NonNull Class<E> clazz) throws JSONException {
        return parse(json, clazz, "row");
    }

    public static <E> Json2EntityList<E> parse(@Nullable JSONObject json, @NonNull Class<E> clazz, String field) throws JSONException {
        String string = null;
        if (json != null) {
            if (field != null) {
                // org.json throws JSONException when the field is missing. A null json skips this
                // step and yields an empty list.
                string = json.getString(field);
            } else {
                string = json.toString();
            }
        }
        return parse(string, clazz);
    }

    public static <E> Json2EntityList<E> parse(@Nullable String json, @NonNull Class<E> clazz) throws JSONException {
        Json2EntityList<E> json2Model = new Json2EntityList<>();
        if (json != null) {
            // Only the first character decides the shape. {...} gives one element and
            // [{...},{...}] gives two. Text starting with anything else, leading whitespace
            // included, gives an empty list.
            if (json.startsWith("{")) {
                json2Model.add(JSON.parseObject(json, clazz));
            } else if (json.startsWith("[")) {
                json2Model.addAll(JSON.parseArray(json, clazz));
            }
        }
        return json2Model;
    }

}
