package com.valvatia.louyi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test of the app as a user runs it: the device is set up before, the screens end after. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    @Before
    public void device() throws Exception {
        Host.device();
    }

    @After
    public void end() {
        Host.end();
    }
}
