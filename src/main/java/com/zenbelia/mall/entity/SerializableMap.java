/*
 * Wraps a string map so it can travel as a Serializable. The map passed in must itself be
 * serializable, as HashMap is.
 */
package com.zenbelia.mall.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 可放入 Intent 的 Map（规格名 → 所选规格项 id）
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
