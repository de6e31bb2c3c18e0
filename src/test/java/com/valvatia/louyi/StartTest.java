package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.utils.DataHelper;
import com.valvatia.louyi.mvp.ui.activity.MainActivity;
import com.valvatia.louyi.mvp.ui.activity.SplashActivity;
import com.valvatia.louyi.mvp.ui.activity.WelcomeGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void device() throws Exception {
        Host.device();
    }

    /** The projects tab of Main shows the projects of the backend stand-in. */
    static void assertProjectsListed(Activity main) {
        Host.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void firstStartShowsTheGuideThenMain() {
        Host.start(SplashActivity.class);
        Activity guide = Host.follow();
        assertEquals(WelcomeGuideActivity.class, guide.getClass());
        ViewPager pages = guide.findViewById(R.id.guidePages);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Host.waitFor(() -> true);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.tx_welcom);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }
        Activity main = Host.follow();
        assertEquals(MainActivity.class, main.getClass());
        assertProjectsListed(main);
    }

    @Test
    public void laterStartGoesStraightToMain() {
        DataHelper.SetBooleanSF(Host.app(), "guide", false);
        Host.start(SplashActivity.class);
        Activity main = Host.follow();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.findViewById(R.id.content) != null);
    }
}
