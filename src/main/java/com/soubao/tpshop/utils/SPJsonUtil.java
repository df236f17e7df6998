/*
 * Fills plain Java objects from org.json values by reflection. fromJsonToModel builds the object
 * through its no-argument constructor. It then walks each non-static field from the class up
 * through its superclasses and picks the JSON key, which is the field name unless an SPModel
 * remaps it. convert coerces each value to the field's type and calls fromJsonToModel again for
 * nested objects and list elements. fromJsonArrayToList applies the same mapping to every element
 * of an array.
 */
package com.soubao.tpshop.utils;

import com.zenbelia.mall.model.SPModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * org.json 转 JavaBean：按属性名取值，实现 {@link SPModel} 的类按其映射改用响应中的键名
 */
public class SPJsonUtil {

    public static <T> T fromJsonToModel(JSONObject json, Class<T> clazz) throws JSONException {
        T model;
        try {
            // Needs an accessible no-argument constructor; any failure, for example on an abstract
            // class, becomes a JSONException naming the class.
            model = clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JSONException("cannot create " + clazz.getName());
        }
        Map<String, String> keys = new HashMap<>();
        if (model instanceof SPModel) {
            String[] pairs = ((SPModel) model).replaceKeyFromPropertyName();
            // Reads flat property/key pairs, e.g. {"goodsId","goods_id"} maps field goodsId to key
            // goods_id; a trailing unpaired entry is ignored and a later pair for the same
            // property wins.
            for (int i = 0; pairs != null && i + 1 < pairs.length; i += 2) {
                keys.put(pairs[i], pairs[i + 1]);
            }
        }
        // Subclass fields are filled before inherited ones; Object's own fields are never visited.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String key = keys.containsKey(field.getName()) ? keys.get(field.getName()) : field.getName();
                // A missing key or JSON null leaves the field at the value the constructor gave
                // it.
                if (!json.has(key) || json.isNull(key)) {
                    continue;
                }
                Object value = convert(json.get(key), field.getType(), field.getGenericType());
                // Null from convert means no rule matched, so the field is left as it was rather
                // than cleared.
                if (value != null) {
                    field.setAccessible(true);
                    try {
                        field.set(model, value);
                    } catch (IllegalAccessException e) {
                        throw new JSONException(e.getMessage());
                    }
                }
            }
        }
        return model;
    }

    public static <T> List<T> fromJsonArrayToList(JSONArray array, Class<T> clazz) throws JSONException {
        List<T> list = new ArrayList<>();
        // A null array gives an empty list; every element must be an object, otherwise
        // getJSONObject throws.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(fromJsonToModel(array.getJSONObject(i), clazz));
        }
        return list;
    }

    /**
     * Rules are tried in order, so a String target takes the text of any value, even a nested
     * object rendered as JSON.
     */
    private static Object convert(Object value, Class<?> type, Type genericType) throws JSONException {
        String text = String.valueOf(value);
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            // Parsing through double lets decimal text fill an int or long: "12.7" becomes 12.
            // Empty text becomes 0, and other non-numeric text throws NumberFormatException.
            return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
        } else if (type == long.class || type == Long.class) {
            return text.isEmpty() ? 0L : (long) Double.parseDouble(text);
        } else if (type == double.class || type == Double.class) {
            return text.isEmpty() ? 0d : Double.parseDouble(text);
        } else if (type == float.class || type == Float.class) {
            return text.isEmpty() ? 0f : Float.parseFloat(text);
        } else if (type == boolean.class || type == Boolean.class) {
            // Only "1" or "true" in any case gives true; 0, "yes" or "false" give false.
            return "1".equals(text) || "true".equalsIgnoreCase(text);
        } else if (List.class.isAssignableFrom(type) && value instanceof JSONArray) {
            // The element type is the field's first type argument; a raw List or a wildcard
            // argument keeps the elements as raw org.json values.
            Type item = genericType instanceof ParameterizedType
                    ? ((ParameterizedType) genericType).getActualTypeArguments()[0] : Object.class;
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Class<?> itemClass = item instanceof Class ? (Class<?>) item : Object.class;
                list.add(itemClass == Object.class ? array.get(i) : convert(array.get(i), itemClass, itemClass));
            }
            return list;
        } else if (value instanceof JSONObject && type != Object.class && !type.isInterface()) {
            return fromJsonToModel((JSONObject) value, type);
        } else if (type.isInstance(value)) {
            return value;
        }
        return null;
    }
}
