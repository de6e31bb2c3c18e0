/*
 * Shows one customer's name and phone with a list of that customer's property records, and offers
 * back, report, text message and call actions. The name and phone come from the launching intent
 * and are displayed at once; updateView may overwrite them when the presenter returns data. The
 * presenter side hands over the list adapter through setAdapter and switches between the list and
 * the no-data layout through showNodate. When an event on the "customerFragment" tag reports a
 * customer or step change, the records are fetched again with the original extras.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.SpaceItemDecoration;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerCustomerInfoComponent;
import com.valvatia.louyi.di.module.CustomerInfoModule;
import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildInfoEntity;
import com.valvatia.louyi.mvp.presenter.CustomerInfoPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 客户楼盘详情列表
 */
@Router("CustomerInfo")
public class CustomerInfoActivity extends BaseActivity<CustomerInfoPresenter> implements CustomerInfoContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.im_msg)
    ImageView im_msg;
    @BindView(R.id.im_tel)
    ImageView im_tel;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.tx_tel)
    TextView tx_tel;
    @BindView(R.id.tx_name)
    TextView tx_name;
    @BindView(R.id.loft_list)
    RecyclerView loft_list;

    // 无数据时显示的Layout
    private RelativeLayout state_layout;
    private String customerMobile;//客户手机号
    private String customerName;//客户名称


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout-fullscreen and layout-stable flags let content draw under a
        // fully transparent status bar. KitKat offers only a translucent status bar, so that flag
        // is ORed into the existing window flags and the others are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams windowParams = getWindow().getAttributes();
            windowParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | windowParams.flags;
        }
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCustomerInfoComponent
                .builder()
                .appComponent(appComponent)
                .customerInfoModule(new CustomerInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.customer_loft_info_layout;
    }
    @Override
    public void initToolBar() {

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        customerName = getIntent().getStringExtra("customerName");
        customerMobile = getIntent().getStringExtra("customerMobile");
        // state_layout is looked up only here, so showNodate depends on initData having run first.
        state_layout=(RelativeLayout)findViewById(R.id.state_layout);
        // Empty or missing extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(customerName)) {
            tx_name.setText(customerName);
        }
        if (!TextUtils.isEmpty(customerMobile)) {
            tx_tel.setText(customerMobile);
        }
        // 点击后退
        RxView.clicks(rl_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> killMyself());
        // As with each button here, throttleFirst lets through only the first click in every
        // one-second window, so a double tap cannot finish twice or open two screens.
        RxView.clicks(im_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> killMyself());
        RxView.clicks(ll_recommend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid ->{
                    // Only auth level 2 may report. The Report route gets state=add plus the name
                    // and phone currently displayed, which updateView may already have replaced;
                    // any other level gets a notice and is sent to the Authentication route
                    // instead.
                    if (UserInfoManager.getInstance().getAuth()==2){
                        Routers.open(this, CommentUtils.UriParas("Report?state=add&name=" + tx_name.getText().toString()+"&tel="+tx_tel.getText().toString()));
                    }else {
                        showMessage(getString(R.string.unAuthentication));
                        Routers.open(this, CommentUtils.UriParas("Authentication"));
                    }

                });
        // Messaging and calling both use the phone text as displayed, not the original extra.
        RxView.clicks(im_msg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CommentUtils.IntoMessage(tx_tel.getText().toString()));

        RxView.clicks(im_tel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid ->showTelDialog(tx_tel.getText().toString()));

        mPresenter.initAdapter();
        // 获取楼盘详情
        mPresenter.getBuildInfo(customerName,customerMobile);


    }

    private void showTelDialog(String tel) {
        // The first button (cancel) only dismisses through StyledDialog.dismissLoading; the second
        // (confirm) opens the dialer with the given number.
        StyledDialog.buildIosAlert(this, getString(R.string.call_phone), tel, new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialog.dismissLoading();
            }

            @Override
            public void onSecond() {
                // The dial intent opens the dialer, which needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        }).setBtnText(getString(R.string.cancel), getString(R.string.confim)).setTitleSize(14)
                .setMsgSize(16)
                .setBtnColor(R.color.menu_normal, R.color.menu_checked, R.color.menu_normal).show();
    }

    @Override
    public void showLoading() {
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();

    }
    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();

    }
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Attaches the adapter, then sets spacing and layout; initRecycleView adds one more decoration
     * on each call, so a second call would stack spacing.
     */
    @Override
    public void setAdapter(DefaultAdapter adapter) {
        loft_list.setAdapter(adapter);
        initRecycleView(adapter);

    }

    @Override
    public void updateView(CustomerBuildInfoEntity data) {
        // With null data, or a null name or phone, what is already shown stays unchanged.
        if (data != null) {
            // Observable.just hands its single value to subscribe synchronously, so the text is
            // set on the calling thread before updateView returns.
            if (data.getcMobile() != null)
                Observable.just(data.getcMobile())
                        .subscribe(mobile -> {
                            tx_tel.setText(mobile);
                        });
            if (data.getcName() != null)
                Observable.just(data.getcName())
                        .subscribe(name -> {
                            tx_name.setText(name);
                        });

        }
    }

    @Override
    public void showNodate(boolean noData) {
        // The record list and the no-data layout swap visibility, so exactly one of them is
        // visible.
        if (noData) {
            loft_list.setVisibility(View.GONE);
            state_layout.setVisibility(View.VISIBLE);
        } else {
            loft_list.setVisibility(View.VISIBLE);
            state_layout.setVisibility(View.GONE);
        }
    }
    private void initRecycleView(DefaultAdapter adapter) {
        loft_list.addItemDecoration(
                new SpaceItemDecoration(this, 0, adapter));
        // The LinearLayoutManager's default vertical orientation stacks the records top to bottom.
        UiUtils.configRecycleView(loft_list, new LinearLayoutManager(CustomerInfoActivity.this));
    }
    /**
     * Receives events tagged "customerFragment" on the main thread. For added or modified
     * customers and for step changes it fetches again with the name and phone from the intent, not
     * the values updateView may have shown, and it ignores all other codes.
     */
    @Subscriber(tag = "customerFragment", mode = ThreadMode.MAIN)
    private void onRecevice(Message message) {
        switch (message.what) {
            case Constant.ADD_CUSTOMER_CODE:
            case Constant.MODIFY_CUSTOMER_CODE:
            case Constant.NEXT_STEP_CODE:
            case Constant.EIDT_STEP_SUCCESS_CODE:
                mPresenter.getBuildInfo(customerName, customerMobile);
                break;
        }
    }
}
