package com.valvatia.louyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonParser;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.mvp.ui.activity.CustomerInfoDetailsActivity;

import org.junit.Before;
import org.junit.Test;

public class ProgressTest extends AppCase {

    /**
     * RxJava 1 (under RxBinding's throttleFirst) looks for android.os.Build$VERSION through the system class loader,
     * where the host's uninstrumented android-all cannot initialise it; its computation scheduler is given here as
     * the immediate one, whose clock is all that throttleFirst reads.
     */
    @Before
    public void clock() {
        try {
            rx.plugins.RxJavaPlugins.getInstance().registerSchedulersHook(new rx.plugins.RxJavaSchedulersHook() {
                @Override
                public rx.Scheduler getComputationScheduler() {
                    return rx.schedulers.Schedulers.immediate();
                }

                @Override
                public rx.Scheduler getIOScheduler() {
                    return rx.schedulers.Schedulers.immediate();
                }

                @Override
                public rx.Scheduler getNewThreadScheduler() {
                    return rx.schedulers.Schedulers.immediate();
                }
            });
        } catch (IllegalStateException once) {
            // registered by an earlier test in this sandbox
        }
    }

    /** Logs in, verifies the identity and reports a customer to project 1; returns its customerId. */
    private static long customer() throws Exception {
        Host.logIn();
        UserInfoManager me = UserInfoManager.getInstance();
        String who = "userId=" + me.getUserId() + "&token=" + me.getToken();
        Host.backend("uploadAuthImg", who + "&type=0&resourceKey=seed/b1.png");
        Host.backend("uploadAuthImg", who + "&type=1&resourceKey=seed/b1.png");
        Host.backend("authUser", who + "&role=0&information=110101199003077777&storeNum=1");
        Host.backend("addCustomerV", who + "&name=张三&mobile=13912345678&buildIds=1&intention=0");
        String list = Host.backend("getCustomerInfoByState", who + "&state=-1&pageNo=1&pageSize=10");
        return JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("customerId").getAsLong();
    }

    private static Activity open(String route) {
        Routers.open(Host.app(), CommentUtils.UriParas(route));
        return Host.follow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followAndAdvance() throws Exception {
        long id = customer();
        Activity d = open("CustomerInfoDetails?customerId=" + id);
        Host.waitFor(() -> text(d, R.id.tx_state).length() > 0);
        System.out.println("TEXTS " + Host.texts(d.getWindow().getDecorView()));
        assertEquals("报备成功", text(d, R.id.tx_state));
        d.findViewById(R.id.ll_next_step).performClick();
        Host.waitFor(() -> text(d, R.id.tx_state).equals("待带看"));
    }
}
