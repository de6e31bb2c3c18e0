// Replaces ActivityRouter's Routers (com.github.mzule.activityrouter): opens "scheme://Name?k=v&..."
// as the manifest activity whose @Router holds Name, with the query as String extras. The route
// table is read at run time from the manifest's activities and their annotations.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.github.mzule.activityrouter.annotation.Router;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Routers {
    private static final String TAG = "Routers";

    private static Map<String, Class<?>> sRoutes;

    /** Returns false when no activity has the route. */
    public static boolean open(Context context, String url) {
        return open(context, url, -1);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, url, requestCode);
    }

    private static boolean open(Context context, String url, int requestCode) {
        int schemeEnd = url.indexOf("://");
        String rest = schemeEnd < 0 ? url : url.substring(schemeEnd + 3);
        int queryStart = rest.indexOf('?');
        // A route matches only when its name equals the whole path before '?'. ActivityRouter
        // itself also matches routes with ':name' placeholders, such as "main/:color", and fills
        // those parts of the path in as extras.
        String name = queryStart < 0 ? rest : rest.substring(0, queryStart);
        Class<?> target = routes(context).get(name);
        if (target == null) {
            Log.w(TAG, "no activity for " + url);
            return false;
        }
        Intent intent = new Intent(context, target);
        // Values arrive unencoded, so only the first '=' of a pair splits it.
        if (queryStart >= 0) {
            for (String pair : rest.substring(queryStart + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // Every query value goes in as a String extra here, whereas ActivityRouter's
                    // @Router can declare typed parameters (intParams, longParams, booleanParams
                    // and others) that are put in as those types.
                    intent.putExtra(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    /** Query decoding that leaves a '%' not followed by two hex digits as it is. */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    private static synchronized Map<String, Class<?>> routes(Context context) {
        if (sRoutes != null) {
            return sRoutes;
        }
        Map<String, Class<?>> routes = new HashMap<>();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    Class<?> c;
                    try {
                        c = Class.forName(info.name, false, context.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        Log.w(TAG, "activity class not found: " + info.name);
                        continue;
                    }
                    Router router = c.getAnnotation(Router.class);
                    if (router != null) {
                        for (String route : router.value()) {
                            routes.put(route, c);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "cannot read the activities", e);
            return routes;
        }
        sRoutes = routes;
        return routes;
    }
}
