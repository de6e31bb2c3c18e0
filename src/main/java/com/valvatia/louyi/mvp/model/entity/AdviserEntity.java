/*
 * Getter-only adviser reference with an int id, name and phone. It serves as the nullable adviser
 * field of the customer report records.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class AdviserEntity implements Serializable {
    private int adviserId;//顾问id
    private String name;//顾问名
    private String mobile;//顾问电话

    public int getAdviserId() {
        return adviserId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
