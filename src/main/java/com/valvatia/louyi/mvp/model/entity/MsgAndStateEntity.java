/*
 * Serializable container pairing one MaxMessageEntity with a list of per-state counts held as
 * StateNumEntity records; both references stay null until their setters run.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class MsgAndStateEntity implements Serializable{
    private MaxMessageEntity maxMessageEntity;
    private List<StateNumEntity> stateNumEntities;

    public MaxMessageEntity getMaxMessageEntity() {
        return maxMessageEntity;
    }

    public void setMaxMessageEntity(MaxMessageEntity maxMessageEntity) {
        this.maxMessageEntity = maxMessageEntity;
    }

    public List<StateNumEntity> getStateNumEntities() {
        return stateNumEntities;
    }

    public void setStateNumEntities(List<StateNumEntity> stateNumEntities) {
        this.stateNumEntities = stateNumEntities;
    }
}
