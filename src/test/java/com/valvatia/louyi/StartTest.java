package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jess.arms.utils.DataHelper;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.SplashActivity;
import com.valvatia.louyi.mvp.ui.activity.WelcomeGuideActivity;

import org.junit.Test;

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
    public void laterStartGoesStraightToMain() {
        DataHelper.SetBooleanSF(Host.app(), "guide", false);
        Host.start(SplashActivity.class);
        Activity main = Host.follow();
        assertEquals(MainActivity.class, main.getClass());
    }
}
