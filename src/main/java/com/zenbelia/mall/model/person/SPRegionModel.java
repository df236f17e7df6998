/*
 * One province, city or district entry; the JSON key id is mapped onto regionID, while name has no
 * entry in the key map.
 */
package com.zenbelia.mall.model.person;

import com.zenbelia.mall.model.SPModel;

/**
 * 省、市、区（SPPersonRequest.getRegion）
 */
public class SPRegionModel implements SPModel {

    private String regionID;
    private String name;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{"regionID", "id"};
    }

    public String getRegionID() {
        return regionID;
    }

    public String getName() {
        return name;
    }
}
