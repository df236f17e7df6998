/*
 * Push-message payload with five read-only string fields. replaceKeyFromPropertyName returns a
 * flat array of property and key pairs, so each field is filled from a differently named key; for
 * example, messageDataDiscription comes from description.
 */
package com.zenbelia.mall.model;

/**
 * 推送消息的内容（自定义消息的 data）
 */
public class SPMessageListData implements SPModel {

    private String messageDataTitle;
    private String messageDataDiscription;
    private String messageDataGoodsId;
    private String messageDataChangeType;
    private String messageDataCover;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // Even positions hold property names and the odd position after each holds its JSON key,
        // so a new field needs both entries added next to each other.
        return new String[]{
                "messageDataTitle", "title",
                "messageDataDiscription", "description",
                "messageDataGoodsId", "goods_id",
                "messageDataChangeType", "change_type",
                "messageDataCover", "cover"
        };
    }

    public String getMessageDataTitle() {
        return messageDataTitle;
    }

    public String getMessageDataDiscription() {
        return messageDataDiscription;
    }

    public String getMessageDataGoodsId() {
        return messageDataGoodsId;
    }

    public String getMessageDataChangeType() {
        return messageDataChangeType;
    }

    public String getMessageDataCover() {
        return messageDataCover;
    }
}
