/*
 * One message with an int id, a title, content and a time in milliseconds.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    /**
     * This id is an int, like messageId in MaxMessageEntity, so the two can be compared directly.
     */
    private int messageId;//消息id
    private String title;//标题
    private long time;//时间 毫秒
    private String content;//内容

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
