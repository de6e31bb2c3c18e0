/*
 * Shows a profile page: a header with avatar, display name and phone number, and rows that each
 * open another screen through Routers, using a route string built by CommentUtils.UriParas.
 * setupFragmentComponent injects the MinePresenter. initData wires one throttled click handler per
 * row and then asks the presenter for message and state info. onResume and the "mineFragment"
 * event handler both refill the header from UserInfoManager. The presenter reaches the page
 * through the MineContract.View methods, such as showRedPoint for the new-message dot and
 * showLoading/hideLoading for a StyledDialog spinner.
 */
package com.valvatia.louyi.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerMineComponent;
import com.valvatia.louyi.di.module.MineModule;
import com.valvatia.louyi.mvp.contract.MineContract;
import com.valvatia.louyi.mvp.presenter.MinePresenter;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.rl_mine_info)
    AutoRelativeLayout rl_mine_info;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.rl_person_count)
    AutoRelativeLayout rl_person_count;
    @BindView(R.id.rl_bill_state_1)
    AutoRelativeLayout rl_bill_state_1;
    @BindView(R.id.rl_bill_state_2)
    AutoRelativeLayout rl_bill_state_2;
    @BindView(R.id.rl_bill_state_3)
    AutoRelativeLayout rl_bill_state_3;
    @BindView(R.id.rl_bill_state_4)
    AutoRelativeLayout rl_bill_state_4;
    @BindView(R.id.rl_bill_state_5)
    AutoRelativeLayout rl_bill_state_5;
    @BindView(R.id.ll_customer_report)
    AutoLinearLayout ll_customer_report;
    @BindView(R.id.ll_mine_message)
    AutoLinearLayout ll_mine_message;
    @BindView(R.id.ll_feedback)
    AutoLinearLayout ll_feedback;
    @BindView(R.id.ll_about_us)
    AutoLinearLayout ll_about_us;
    @BindView(R.id.im_new_msg)
    ImageView im_new_msg;
    /**
     * Kept from onAttach; Glide loading and the Authentication route use it, while the other
     * routes use getContext().
     */
    private Context context;
    private ImageLoader mImageLoader;

    /**
     * 我的Fragment
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Stores the host context here because onResume and the event handler load images with it, and
     * both run after attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a MineModule that holds this
        // fragment, then injects into this fragment; mPresenter, which initData calls at its end,
        // comes from this injection.
        DaggerMineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("MineFragment","initView");
        // Inflates with a null parent, so the root element's layout_ attributes are not turned
        // into layout params for container.
        return inflater.inflate(R.layout.fragment_mine_layout, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every row wired below gets its own click stream with throttleFirst(1, SECONDS): the
        // first tap passes and any further tap in the next second is dropped. For example, taps at
        // 0 ms, 400 ms and 1200 ms open the screen twice, not three times.
        Log.e("MineFragment","initData"+UserInfoManager.getInstance().getHeadImg());

        /**
         * 我的资料
         */
        RxView.clicks(rl_mine_info)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("PersonalInfo"));

                });
        // Opens the same route as the five state rows, but without a state parameter.
        RxView.clicks(rl_person_count)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("CustomerInfoByState"));
                });
        // The five rows from here to rl_bill_state_5 share one route and differ only in the state
        // value in its query string.
        RxView.clicks(rl_bill_state_1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("CustomerInfoByState?state=6"));
                });
        RxView.clicks(rl_bill_state_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("CustomerInfoByState?state=10"));
                });
        RxView.clicks(rl_bill_state_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("CustomerInfoByState?state=14"));
                });
        RxView.clicks(rl_bill_state_4)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("CustomerInfoByState?state=18"));
                });
        RxView.clicks(rl_bill_state_5)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("CustomerInfoByState?state=22"));
                });
        /**
         * 顾客报备
         */
        RxView.clicks(ll_customer_report)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Only an auth value of exactly 2 opens the report route; any other value
                    // shows the unAuthentication message and sends the user to the Authentication
                    // route instead.
                    if(UserInfoManager.getInstance().getAuth() == 2) {
                        Routers.open(getContext(), CommentUtils.UriParas("Report?state=report"));
                    }else {
                        showMessage(getString(R.string.unAuthentication));
                        Routers.open(context,CommentUtils.UriParas("Authentication"));
                    }
                });
        /**
         * 消息
         */
        RxView.clicks(ll_mine_message)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Hides the new-message dot when the row is tapped, before the message screen
                    // opens; it stays hidden on return until showRedPoint(true) is called again.
                    showRedPoint(false);
                    Routers.open(getContext(), CommentUtils.UriParas("UserMessage"));
                });
        /**
         * 意见反馈
         */
        RxView.clicks(ll_feedback)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("FeedBack"));
                });
        /**
         * 关于我们
         */
        RxView.clicks(ll_about_us)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(getContext(), CommentUtils.UriParas("About"));
                });
        // Called once per initData; onResume does not repeat it, so showing the page again
        // refreshes only the header and not this info.
        mPresenter.getMsgAndStateInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made to UserInfoManager while another screen was in
        // front show here on return. An empty head image URL skips Glide and leaves headImg
        // showing whatever it already had.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getHeadImg())) {
            Glide.with(context).load(UserInfoManager.getInstance().getHeadImg()).into(headImg);
        }
        // With name "" and nick name "abc", the name is empty, so "abc" is shown.
        nickName.setText(TextUtils.isEmpty(UserInfoManager.getInstance().getName()) ? UserInfoManager.getInstance().getNickName() : UserInfoManager.getInstance().getName());
        mobile.setText(getContext().getString(R.string.phone) + UserInfoManager.getInstance().getMobile());
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Built on the host activity and shown at once; hideLoading closes it through
        // StyledDialog's static dismissLoading, not through a stored reference.
        StyledDialog.buildLoading(getActivity(), getString(R.string.loading)).show();

    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any snackbar is attempted.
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

    }

    @Override
    public void setImageLoader(ImageLoader mImageLoader) {
        this.mImageLoader = mImageLoader;
    }

    @Override
    public void showRedPoint(boolean show) {
        // Uses GONE rather than INVISIBLE, so a hidden dot also gives up its space in the layout.
        im_new_msg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main thread for events posted with the tag "mineFragment" and a Message payload.
     * Only Constant.UPDATE_BASEINFO_CODE is handled; any other what value is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "mineFragment")
    private void onRecevice(Message message) {
        switch (message.what) {
            case Constant.UPDATE_BASEINFO_CODE:
                // Same header refresh as onResume, run on demand so the page updates without
                // waiting for a resume.
                if (!TextUtils.isEmpty(UserInfoManager.getInstance().getHeadImg())) {
                    Glide.with(context).load(UserInfoManager.getInstance().getHeadImg()).into(headImg);
                }
                // As in onResume, the name, or the nick name when the name is null or empty.
                nickName.setText(TextUtils.isEmpty(UserInfoManager.getInstance().getName()) ? UserInfoManager.getInstance().getNickName() : UserInfoManager.getInstance().getName());
                mobile.setText(getContext().getString(R.string.phone) + UserInfoManager.getInstance().getMobile());

                break;

        }
    }
}
