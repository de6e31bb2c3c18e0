package com.valvatia.louyi.common.base;

import com.valvatia.louyi.mvp.model.entity.LocationEntity;

/**
 * Receives the result of {@link LocationManager#startLocation()} on the main thread.
 */
public interface LocationCallBack {
    void onLoactionCallBack(LocationEntity entity);
}
