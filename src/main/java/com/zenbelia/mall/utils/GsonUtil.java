/*
 * Converts between JSON and Java objects, creating a new default Gson on every call. The list
 * helpers deserialize each array element separately with the given class, so elements become
 * instances of cls rather than generic maps. They also catch errors and return an empty or partial
 * list. The single-object and map helpers let Gson's exceptions reach the caller.
 */
package com.zenbelia.mall.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson的工具类
 *
 */
public class GsonUtil {
    /**
     * 使用GSON格式化数据的方法
     */
    public static String createGsonString(Object object) {
        // A default Gson leaves null fields out of the output, so a field that is null is absent
        // from the JSON instead of written as null.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 使用GSON格式化数据到Java Bean中
     *
     * @param <T>
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        T t;
        Gson gson = new Gson();
        t = gson.fromJson(gsonString, cls);
        return t;
    }

    /**
     * 使用GSON格式化数据到Java Bean中
     *
     * @param <T>
     */
    public static <T> T changeGsonToBean(JsonElement g, Class<T> cls) {
        T t;
        Gson gson = new Gson();
        t = gson.fromJson(g, cls);
        return t;
    }

    /**
     * 使用GSON格式化数据到Java Bean的list中
     *
     * @param <T>
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        if (gsonString == null || gsonString.equals(""))
            return new ArrayList<T>();
        List<T> list = new ArrayList<>();
        // The try wraps the whole loop, so the first element that fails stops conversion: for
        // [good, bad, good] the result holds only the first item. A string that is not an array
        // throws in getAsJsonArray and yields an empty list.
        try {
            Gson gson = new Gson();
            JsonElement g = new JsonParser().parse(gsonString);
            JsonArray array = g.getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 使用GSON格式化数据到Java Bean的list中
     *
     * @param <T>
     */
    public static <T> List<T> changeGsonToList(JsonElement gsonElement, Class<T> cls) {
        if (gsonElement == null || gsonElement.equals("") || gsonElement.toString().equals(""))
            return new ArrayList<T>();
        // A non-array element makes getAsJsonArray throw IllegalStateException, which returns an
        // empty list; for example {"a":1} gives []. Conversion failures inside the loop are caught
        // separately and keep the items already added.
        try {
            Gson gson = new Gson();
            JsonArray array = gsonElement.getAsJsonArray();
            List<T> list = new ArrayList<>();
            try {
                for (final JsonElement elem : array) {
                    list.add(gson.fromJson(elem, cls));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }catch (IllegalStateException e1){
            return new ArrayList<T>();
        }catch (JsonSyntaxException e){
            return new ArrayList<T>();
        }
    }

    /**
     * 使用GSON格式化数据到Java Bean的list中
     * T 不能是 List<Map>这些
     * @param <T>
     */
    public static <T> List<T> changeGsonToList(JsonArray array, Class<T> cls) {
        // A null array throws while iterating and is caught, so null input also returns an empty
        // list.
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 使用GSON格式化数据到Java Map的list中
     *
     *
     * TypeToken有一个带有protected修饰符的构造方法，所以我们必须由此构建一个子类
     */
    public static <T> List<Map<String, T>> changeGsonToListMaps(String gsonString) {
        Gson gson = new Gson();
        // T is erased at runtime, so Gson fills values with its own default types whatever T the
        // caller names: JSON numbers come back as Double and nested objects as maps. Malformed
        // JSON is not caught here and throws to the caller.
        List<Map<String, T>> list = gson.fromJson(gsonString,
                new TypeToken<List<Map<String, T>>>() {
                }.getType());
        return list;
    }

    /**
     * 使用GSON格式化数据到Java Map的list中
     *
     *
     *   TypeToken有一个带有protected修饰符的构造方法，所以我们必须由此构建一个子类
     */
    public static <T> List<Map<String, T>> changeGsonToListMaps(JsonElement gsonElement) {
        Gson gson = new Gson();
        List<Map<String, T>> list = gson.fromJson(gsonElement,
                new TypeToken<List<Map<String, T>>>() {
                }.getType());
        return list;
    }

    /**
     * 使用GSON格式化数据到Java Map的Map中
     *
     *
     *  TypeToken有一个带有protected修饰符的构造方法，所以我们必须由此构建一个子类
     */
    public static <T> Map<String, T> changeGsonToMaps(String gsonString) {
        Map<String, T> map;
        Gson gson = new Gson();
        // The same erasure applies as in changeGsonToListMaps; a null string makes Gson return
        // null rather than an empty map.
        map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
        return map;
    }

    /**
     * 使用GSON格式化数据到Java Map的Map中
     *
     *
     * TypeToken有一个带有protected修饰符的构造方法，所以我们必须由此构建一个子类
     */
    public static <T> Map<String, T> changeGsonToMaps(JsonElement gsonElement) {
        Map<String, T> map;
        Gson gson = new Gson();
        map = gson.fromJson(gsonElement, new TypeToken<Map<String, T>>() {
        }.getType());
        return map;
    }


    /**
     * 将list转化成json
     *
     * @param list
     * @return
     */
    public static String toJson(List list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }
}
