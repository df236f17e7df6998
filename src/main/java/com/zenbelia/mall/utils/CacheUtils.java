/*
 * Stores serialisable values on disk, one file per key in a CacheUtils folder under the app cache
 * directory. Each file holds an absolute expiry time in milliseconds followed by the object. A
 * read compares that time with the clock, deletes the file once it has expired and returns null.
 * Any read or write failure becomes null or a log line, so callers only ever see a value or its
 * absence.
 */
package com.zenbelia.mall.utils;

import com.zenbelia.mall.global.SPMobileApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存：每个键一个文件，保存到期时间和值，过期后视为没有
 */
public class CacheUtils {

    private static CacheUtils mInstance;

    private final File mDir;

    private CacheUtils(File dir) {
        mDir = dir;
        // Creates the folder and any parents when missing; an existing folder is left as is.
        mDir.mkdirs();
    }

    public static CacheUtils getInstance() {
        if (mInstance == null) {
            // Created lazily on first use; SPMobileApplication.getAppContext must already return a
            // context by then.
            mInstance = new CacheUtils(new File(SPMobileApplication.getAppContext().getCacheDir(), "CacheUtils"));
        }
        return mInstance;
    }

    public void put(String key, String value, int saveSeconds) {
        // The cast selects the Serializable overload; without it this method would call itself.
        put(key, (Serializable) value, saveSeconds);
    }

    public void put(String key, Serializable value, int saveSeconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // Expiry is stored as an absolute time: saving for 60 seconds at clock time T writes T
            // + 60000. The 1000L keeps the product in long arithmetic, so large second counts do
            // not overflow int.
            out.writeLong(System.currentTimeMillis() + saveSeconds * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            Lg.e("CacheUtils", e.getMessage());
        }
    }

    public Serializable getSerializable(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // An expired entry is removed on the first read after it expires, not in the
            // background.
            if (in.readLong() < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return (Serializable) in.readObject();
        } catch (Exception e) {
            // A corrupt or truncated file, or a class that can no longer be deserialised, lands
            // here and reads as a miss.
            return null;
        }
    }

    public String getString(String key, String defaultValue) {
        Object value = getSerializable(key);
        // A miss, an expired entry and a cached value that is not a String all yield defaultValue.
        return value instanceof String ? (String) value : defaultValue;
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so the same key always reaches the same
        // file; a negative hash gives a name with a leading minus sign.
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
