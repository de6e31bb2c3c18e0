/*
 * Read-only adviser record holding a position, name and phone. It has no setters or constructor,
 * so its fields can be filled only reflectively, for example by a JSON parser.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class AdviserAllInfoEntity implements Serializable {
    private String position;//职位
    private String name;//顾问名
    private String mobile;//顾问电话

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
