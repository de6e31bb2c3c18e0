package com.valvatia.louyi;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvatia.louyi.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app in its host, Robolectric: the README's start command runs this. It starts the stand-ins, lets the
 * Application come up from the manifest, grants the permissions, launches the launcher activity and follows
 * the screens it opens as a first-time user would, printing each screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        Host.device();
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        Activity screen = Host.start(Host.screen(launch), launch);
        while (!(screen instanceof MainActivity)) {
            print(screen);
            leaveGuide(screen);
            screen = Host.follow();
        }
        waitForProjects(screen);
        print(screen);
    }

    /** Waits until the projects tab of Main lists the projects that the backend serves. */
    static void waitForProjects(Activity main) {
        Host.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    /** On the guide, pages to the last page and taps its button, as the user does. */
    static void leaveGuide(Activity screen) {
        ViewPager pages = screen.findViewById(R.id.guidePages);
        if (pages == null) return;
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Host.waitFor(() -> true);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.tx_welcom);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Host.texts(screen.getWindow().getDecorView()));
    }
}
