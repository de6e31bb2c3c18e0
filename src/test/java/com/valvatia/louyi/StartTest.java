/*
 * Runs SplashActivity under Robolectric and checks which activity it leads to. With no "guide"
 * flag stored, it leads to WelcomeGuideActivity, and leaving the guide leads to MainActivity. A
 * refused camera permission still leads to the guide. Storing the flag as false through DataHelper
 * sends the splash straight to MainActivity. Each test starts the splash through Host and checks
 * the class of each activity that Host.follow() returns.
 */
package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.jess.arms.utils.DataHelper;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.SplashActivity;
import com.valvatia.louyi.mvp.ui.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppCase {
    @Test
    public void firstStartShowsTheGuideThenMain() {
        Host.start(SplashActivity.class);
        Activity guide = Host.follow();
        assertEquals(WelcomeGuideActivity.class, guide.getClass());
        AppHost.leaveGuide(guide);
        Activity main = Host.follow();
        assertEquals(MainActivity.class, main.getClass());
        AppHost.waitForProjects(main);
    }

    @Test
    public void refusedPermissionsStillLeadToTheGuide() {
        shadowOf(Host.app()).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Host.start(SplashActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(Host.app()).getNextStartedActivity(); // the system's permission dialog, answered below
        // The denied result is passed back by hand with the request's own code and permissions, so
        // SplashActivity reacts as it would to the real answer.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(WelcomeGuideActivity.class, Host.follow().getClass());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // The flag is stored as false before the splash starts; this is the only setup step that
        // sets this test apart from the first.
        DataHelper.SetBooleanSF(Host.app(), "guide", false);
        Host.start(SplashActivity.class);
        Activity main = Host.follow();
        assertEquals(MainActivity.class, main.getClass());
    }
}
