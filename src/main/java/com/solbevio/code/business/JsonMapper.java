package com.solbevio.code.business;

import com.google.gson.Gson;

/**
 * JSON text to and from objects, through Gson.
 */
public class JsonMapper {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
