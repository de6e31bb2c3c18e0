package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Holds the highest message id as an int, as returned by getUserMaxMessageId.
 */
public class MaxMessageEntity implements Serializable {
    private int messageId;//最大消息id

    public int getMessageId() {
        return messageId;
    }
}
