/*
 * Provides ARouter's serialization service: JSON strings are turned into objects of the requested
 * type by one Gson instance held by the service.
 */
package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses the JSON extras of routed pages (e.g. RouteFragmentActivity's page_info) with Gson.
 */
@Route(path = "/arouter/service/serialization")
public class GsonSerializationService implements SerializationService {
    private final Gson gson = new Gson();

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Malformed JSON throws JsonSyntaxException, which reaches the caller unchanged.
        return gson.fromJson(input, clazz);
    }
}
