package com.belsavik.businessbao.activitys.base;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request body built from key/value pairs; toString gives the pairs as one JSON object.
 */
public class BaseReqBean {

    private Map<String, Object> map = new LinkedHashMap<>();

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return new Gson().toJson(map);
    }
}
