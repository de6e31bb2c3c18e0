/*
 * Runs one location attempt at a time through a main-looper Handler. startLocation first cancels
 * any earlier attempt, then either posts a cached fix or registers for single updates guarded by a
 * timeout. Every outcome, including failures, is posted through the handler, so the callback never
 * fires inside startLocation itself. onLocationChanged ends the attempt and reverse-geocodes on an
 * io thread. The handler, the geocoding Disposable and the single callback field are shared by all
 * paths, and stopLocation resets all three kinds of pending work.
 */
package com.valvatia.louyi.common.base;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.mvp.model.entity.LocationEntity;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One-shot location over android.location: the last known fix of the GPS, network or passive
 * provider, else a single update, with the city from Geocoder. The result reaches the
 * {@link LocationCallBack} on the main thread; state 1 means failure, with the reason in describe.
 */
public class LocationManager implements LocationListener {
    /**
     * Order matters: the first provider with a cached fix wins, so a GPS fix is preferred over a
     * network one.
     */
    private static final String[] PROVIDERS = {android.location.LocationManager.GPS_PROVIDER,
            android.location.LocationManager.NETWORK_PROVIDER, android.location.LocationManager.PASSIVE_PROVIDER};
    /**
     * Milliseconds. The timeout runnable ends the attempt 15 s after the update requests go out.
     */
    private static final long TIMEOUT = 15000;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile LocationManager instance;

    /**
     * Only one listener is held: a later setLocationCallBack replaces the earlier one, and while
     * it is null, results are dropped.
     */
    private LocationCallBack locationCallBack;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Unregisters the providers before failing, so a fix that arrives late cannot deliver a second
     * result.
     */
    private Runnable timeout = () -> {
        stopLocation();
        fail(new LocationEntity(), "定位超时");
    };
    /**
     * Pending reverse geocode. Disposing it in stopLocation keeps a stopped or restarted attempt
     * from delivering a stale city.
     */
    private Disposable geocoding;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    public void startLocation() {
        // Clears any attempt in flight, including its timeout and geocoding, so two attempts never
        // race to the callback.
        stopLocation();
        android.location.LocationManager manager = systemManager();
        try {
            for (String provider : PROVIDERS) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    handler.post(() -> onLocationChanged(last));
                    return;
                }
            }
            boolean requested = false;
            // getProviders(true) lists only enabled providers. Passive is skipped because it only
            // relays fixes that other requests produce.
            for (String provider : manager.getProviders(true)) {
                if (!android.location.LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // The same listener is registered with each provider. The first answer reaches
                    // onLocationChanged, whose stopLocation unregisters the rest.
                    manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                    requested = true;
                }
            }
            if (requested) {
                handler.postDelayed(timeout, TIMEOUT);
            } else {
                // Reached when no enabled provider other than passive exists.
                handler.post(() -> fail(new LocationEntity(), "定位服务未开启"));
            }
        } catch (SecurityException e) {
            // Any call in the try can throw this when location permission is missing.
            handler.post(() -> fail(new LocationEntity(), "没有定位权限"));
        }
    }

    public void stopLocation() {
        // A null token removes every pending post on this handler, including queued deliveries and
        // the timeout.
        handler.removeCallbacksAndMessages(null);
        systemManager().removeUpdates(this);
        if (geocoding != null) {
            geocoding.dispose();
            geocoding = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        stopLocation();
        // Coordinates are set before geocoding, so a geocoding failure still reports them, with
        // state 1 and an empty city.
        LocationEntity entity = new LocationEntity();
        entity.setLatitude(location.getLatitude());
        entity.setLongitude(location.getLongitude());
        geocoding = Observable.fromCallable(() -> city(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(city -> {
                    entity.setCity(city);
                    deliver(entity);
                }, e -> fail(entity, "无法获取所在城市"));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private android.location.LocationManager systemManager() {
        return (android.location.LocationManager) WEApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Runs off the main thread: Geocoder blocks.
     */
    private String city(Location location) throws Exception {
        if (!Geocoder.isPresent()) {
            throw new IllegalStateException("no geocoder");
        }
        List<Address> addresses = new Geocoder(WEApplication.getContext(), Locale.CHINA)
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) {
            throw new IllegalStateException("no address");
        }
        Address address = addresses.get(0);
        // Municipalities such as Beijing may come without a locality; the province level is the city then.
        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        // When both names are missing, the result is delivered as a success with an empty city,
        // not as a failure.
        return city == null ? "" : city;
    }

    private void fail(LocationEntity entity, String describe) {
        entity.setCity("");
        entity.setState(1);
        entity.setDescribe(describe);
        deliver(entity);
    }

    private void deliver(LocationEntity entity) {
        if (locationCallBack != null) {
            locationCallBack.onLoactionCallBack(entity);
        }
    }
}
