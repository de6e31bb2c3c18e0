/*
 * Builds the app-wide AppComponent once in onCreate and exposes the application Context plus a few
 * static values that screens read and write. The Retrofit instance parses bodies with the same
 * Gson that gson() hands out, and RepositoryManager wraps that Retrofit. The anonymous component
 * returns these same objects on every call. Static members can be reached before onCreate, but
 * until then they hold only their defaults.
 */
package com.valvatia.louyi.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valvatia.louyi.common.utils.Constant;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: builds the one AppComponent (Retrofit on the backend, Gson, error handler, image
 * loader, activity tracking) and holds the values the screens share.
 */
public class WEApplication extends Application implements App {
    private static final String TAG = "WEApplication";

    /**
     * Assigned in onCreate, so getContext() returns null until then. Any static helper that calls
     * it must therefore run after the application is created.
     */
    private static Context mContext;
    /**
     * Shared across screens but never written in this class. lat and lon read 0.0 and currentCity
     * reads "" until some caller assigns them.
     */
    public static double lat;
    public static double lon;
    public static String currentCity = "";
    /**
     * Stays null if the package lookup below throws, because the failure is only logged.
     */
    public static String APP_VERSION;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        try {
            APP_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        StyledDialog.init(this);

        // One Gson serves both the Retrofit converter and gson(), so JSON handled elsewhere
        // through the component uses the same settings as network responses.
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_REQUEST_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        // Screens show their own messages; every stream error is logged here.
        RxErrorHandler rxErrorHandler = new RxErrorHandler(t -> Log.w(TAG, "request failed", t));
        ImageLoader imageLoader = new ImageLoader();
        AppManager appManager = new AppManager(this);
        // A plain anonymous class over the locals above, so each accessor returns the single
        // instance built in this call rather than a new one.
        mAppComponent = new AppComponent() {
            @Override
            public Application Application() {
                return WEApplication.this;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }
        };
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static Context getContext() {
        return mContext;
    }
}
