/*
 * Shows one customer's record: initData reads the customer id from the intent and asks the
 * presenter to load it, and the presenter's result arrives in updateView. updateView fills the
 * header and adviser card, builds a horizontal stage bar and a vertical timeline, and derives
 * currentStep from the newest state entry. The click handlers, the next-step button and the edit
 * button all read currentStep, so their behaviour changes each time updateView runs. After a
 * successful next step, nextStep posts a message tagged customerFragment. The subscriber on that
 * same tag reloads the record, which refreshes the screen.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.VerticalStepView;
import com.baoyachi.stepview.bean.StateBean;
import com.baoyachi.stepview.bean.StepBean;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.di.component.DaggerCustomerInfoDetailsComponent;
import com.valvatia.louyi.di.module.CustomerInfoDetailsModule;
import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoDetilEntity;
import com.valvatia.louyi.mvp.model.entity.StateEntity;
import com.valvatia.louyi.mvp.presenter.CustomerInfoDetailsPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registered under the route name CustomerInfoDetails, in the same way this screen opens
 * SubscribeInfo, SigningInfo, EdiatProgress and Report through Routers.open.
 */
@Router(value = {"CustomerInfoDetails"})
public class CustomerInfoDetailsActivity extends BaseActivity<CustomerInfoDetailsPresenter> implements CustomerInfoDetailsContract.View {

    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.im_msg)
    ImageView im_msg;
    @BindView(R.id.im_tel)
    ImageView im_tel;

    // These nine views are looked up with findViewById in initData rather than bound, so they stay
    // null until initData has run.
    TextView tx_build_name;
    ImageView aintention_im;
    TextView tx_name;
    TextView tx_tel;
    ImageView im_tel_small;
    TextView tx_state;
    HorizontalStepView step_view;
    TextView tx_desc;
    TextView tx_createTime;
    @BindView(R.id.tx_next_step_name)
    TextView tx_next_step_name;
    @BindView(R.id.ll_next_step)
    LinearLayout ll_next_step;
    @BindView(R.id.tx_step_edit)
    TextView tx_step_edit;
    @BindView(R.id.im_strong)
    ImageView im_strong;
    @BindView(R.id.tx_top_name)
    TextView tx_top_name;
    @BindView(R.id.tx_top_tel)
    TextView tx_top_tel;
    @BindView(R.id.im_edit)
    ImageView im_edit;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.verticalStep)
    VerticalStepView verticalStepView;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    // Read from the intent extra customerId and parsed with Long.valueOf for every load, so it
    // must be a decimal long; a missing or non-numeric extra throws NumberFormatException.
    private String customerId;
    // Step labels from the customer_step array. They are indexed by currentStep, and the vertical
    // timeline gets one row per entry.
    private String[] titles;
    // Stage labels from the customer_state array, one per point on the horizontal step bar.
    private String[] states;
    // State code of the last entry in the loaded state list; it stays 0 until the first
    // updateView.
    private int currentStep = 0;
    // Reused for the horizontal bar and cleared on each update, so reloads don't append duplicate
    // stages.
    private List<StepBean> steps = new ArrayList<>();
    // Index into states of the customer's current stage, as reported by the loaded record.
    private int currentState = 0;
    // Reused for the vertical timeline rows and cleared on each update.
    private List<StateBean> list = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph that fills mPresenter, and passes this activity to the module
        // as the contract's View.
        DaggerCustomerInfoDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .customerInfoDetailsModule(new CustomerInfoDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id instead of inflating it here.
        return R.layout.activity_customer_info_detail_layout; //初始化界面配置
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must be read before the last line of this method, which parses it to request the record.
        customerId = getIntent().getStringExtra("customerId");
        tx_build_name = (TextView) findViewById(R.id.tx_build_name);
        aintention_im = (ImageView) findViewById(R.id.aintention_im);
        tx_name = (TextView) findViewById(R.id.tx_name);
        tx_tel = (TextView) findViewById(R.id.tx_tel);
        im_tel_small = (ImageView) findViewById(R.id.im_tel_small);
        tx_state = (TextView) findViewById(R.id.tx_state);
        step_view = (HorizontalStepView) findViewById(R.id.step_view);
        tx_desc = (TextView) findViewById(R.id.tx_desc);
        tx_createTime = (TextView) findViewById(R.id.tx_createTime);

        im_tel_small.setVisibility(View.VISIBLE);
        titles = getResources().getStringArray(R.array.customer_step);
        states = getResources().getStringArray(R.array.customer_state);

        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap can't finish twice or stack two dialogs.
        RxView.clicks(im_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> killMyself());
        RxView.clicks(rl_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> killMyself());

        // The adviser number is read from tx_tel at click time, so it is empty before updateView
        // runs or when the record has no adviser.
        RxView.clicks(im_msg).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> CommentUtils.IntoMessage(tx_tel.getText().toString()));

        // The large phone icon dials the customer's own mobile, shown in tx_top_tel; the small one
        // below dials the adviser.
        RxView.clicks(im_tel).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showTelDialog(tx_top_tel.getText().toString()));

        RxView.clicks(im_tel_small).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showTelDialog(tx_tel.getText().toString()));

        // Only calls the presenter when the network is reachable, and passes the current step
        // code; the outcome comes back through nextStep(boolean).
        RxView.clicks(ll_next_step).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                mPresenter.nextStep(customerId, currentStep);
            } else {
                showMessage(getString(R.string.net_work_error));
            }
        });
        // Routes by currentStep: 8 opens subscription info, 12 opens signing info, 4, 16 and 20
        // open progress editing, and any other value does nothing. For example, currentStep 12
        // opens SigningInfo?state=12&customerId=<id>.
        RxView.clicks(tx_step_edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (currentStep == 8) {
                Routers.open(this, CommentUtils.UriParas("SubscribeInfo?state=" + currentStep + "&customerId=" + customerId));
            } else if (currentStep == 12) {
                Routers.open(this, CommentUtils.UriParas("SigningInfo?state=" + currentStep + "&customerId=" + customerId));
            } else if (currentStep == 4 || currentStep == 16 || currentStep == 20) {
                Routers.open(this, CommentUtils.UriParas("EdiatProgress?state=" + currentStep + "&customerId=" + customerId));
            }
        });

        // The edit icon and its surrounding layout both open the report screen in modify mode for
        // this customer.
        RxView.clicks(im_edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Routers.open(this, CommentUtils.UriParas("Report?state=modify&customerId=" + customerId));
        });
        RxView.clicks(rl_edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Routers.open(this, CommentUtils.UriParas("Report?state=modify&customerId=" + customerId));
        });

        // Both step views stay hidden until updateView has data to draw, so empty bars don't show
        // while loading.
        step_view.setVisibility(View.GONE);
        verticalStepView.setVisibility(View.GONE);
        // Starts the load. The presenter is expected to answer with updateView, or to report
        // through showMessage.
        mPresenter.getCustomerInfo(Long.valueOf(customerId));
    }

    // Two-button alert showing the number. The second button opens the system dialer with the
    // number filled in and does not place the call.
    private void showTelDialog(String tel) {
        StyledDialog.buildIosAlert(this, getString(R.string.call_phone), tel, new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialog.dismissLoading();
            }

            @Override
            public void onSecond() {
                // 直接调用拨号界面,这样不用获取拨打电话权限
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        }).setBtnText(getString(R.string.cancel), getString(R.string.confim)).setTitleSize(14)
                .setMsgSize(16).setBtnColor(R.color.menu_normal, R.color.menu_checked, R.color.menu_normal).show();
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which closes it through StyledDialog.dismissLoading.
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty snackbar.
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

    // Redraws the whole screen from one record. It can run repeatedly, since reloads after edits
    // or step changes call it again.
    @Override
    public void updateView(CustomerInfoDetilEntity data) {
        tx_top_name.setText(data.getCustomerName());
        tx_top_tel.setText(data.getCustomerMobile());
        // Intention 0, 1 and 2 set the same icon on both the header and the card. Any other value
        // leaves whatever background was there before.
        int intention = data.getIntention();
        switch (intention) {
            //强烈0
            case 0:
                aintention_im.setBackgroundResource(R.mipmap.strong);
                im_strong.setBackgroundResource(R.mipmap.strong);
                break;
            //一般1
            case 1:
                aintention_im.setBackgroundResource(R.mipmap.nomal);
                im_strong.setBackgroundResource(R.mipmap.nomal);
                break;
            //低2
            case 2:
                aintention_im.setBackgroundResource(R.mipmap.weak);
                im_strong.setBackgroundResource(R.mipmap.weak);
                break;
        }
        tx_build_name.setText(data.getBuildName());
        // A record without an adviser leaves the name and phone blank, so the message and small
        // call buttons then get an empty number.
        tx_name.setText(data.getAdviser() == null ? "" : data.getAdviser().getName());
        tx_tel.setText(data.getAdviser() == null ? "" : data.getAdviser().getMobile());
        tx_desc.setText(data.getDesc());
        tx_createTime.setText(DateUtil.getDateTime3(data.getCreateTime()));
        List<StateEntity> entities = data.getStateList();
        currentState = data.getCurrentState();
        steps.clear();
        for (int i = 0; i < states.length; i++) {
            StepBean entity = new StepBean();
            entity.setName(states[i]);
            // 1 = completed, 0 = current, -1 = not yet reached
            if (i == currentState && currentState == states.length - 1) {
                entity.setState(1);
            } else if (i == currentState) {
                entity.setState(0);
            } else if (i < currentState) {
                entity.setState(1);
            } else {
                entity.setState(-1);
            }
            steps.add(entity);
        }
        step_view.setVisibility(View.VISIBLE);
        // Stage 6 draws every text in grey with the default icon everywhere. Other stages colour
        // completed text with menu_checked and use the step_complate icon for completed and
        // current points.
        if (currentState == 6) {
            step_view.setStepViewTexts(steps)// 总步骤
                    .setTextSize(13)//set textSize
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.small_title_divider))// StepsViewIndicator completed line color 已完成还是灰色
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.small_title_divider))// StepsViewIndicator  已完成还是灰色
                    .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.text_color_grey))// StepsView text color
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.text_color_grey))// StepsView text color
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))// StepsViewIndicator complete icon
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))// StepsViewIndicator default icon
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.default_icon));//设置当前步骤的进度图片
        } else {
            step_view.setStepViewTexts(steps)// 总步骤
                    .setTextSize(13)//set textSize
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.small_title_divider))// StepsViewIndicator completed line color 已完成还是灰色
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.small_title_divider))// StepsViewIndicator  已完成还是灰色
                    .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.menu_checked))// StepsView text color
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.text_color_grey))// StepsView text color
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.mipmap.step_complate))// StepsViewIndicator complete icon
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))// StepsViewIndicator default icon
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.mipmap.step_complate));//设置当前步骤的进度图片
        }
        // Throws IndexOutOfBoundsException if the state list is empty. The resulting code must
        // also be a valid index into titles, or the next line throws.
        currentStep = entities.get(entities.size() - 1).getState();
        tx_state.setText(titles[currentStep]);

        list.clear();
        // Rows with recorded history show that entry's report and time; later rows show the step
        // title and the current time. With 3 entries, rows 0 to 2 come from the entries and rows 3
        // onward come from titles.
        for (int i = 0; i < titles.length; i++) {
            StateBean bean = new StateBean();
            if (i < entities.size()) {
                bean.setDesc(entities.get(i).getReport());
                bean.setTime(DateUtil.getDateTime3(entities.get(i).getTime()));
            } else {
                bean.setDesc(titles[i]);
                bean.setTime(DateUtil.getDateTime3(System.currentTimeMillis()));
            }
            list.add(bean);
        }
        verticalStepView.setVisibility(View.VISIBLE);
        // Marks currentStep as the reached position and draws the timeline in reverse order.
        verticalStepView.setStepsViewIndicatorComplectingPosition(currentStep)//设置当前的位置
                .reverseDraw(true)//是否反向绘制
                .setLineColor(ContextCompat.getColor(this, R.color.small_title_divider))
                .setStepViewTexts(list)//总步骤
                .setLinePaddingProportion(1)//设置indicator线与线间距的比例系数
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.small_title_divider))// StepsViewIndicator completed line color 已完成还是灰色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.small_title_divider))// StepsViewIndicator  已完成还是灰色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.menu_checked))// StepsView text color
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.text_color_grey))// StepsView text color
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))// StepsViewIndicator complete icon
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))// StepsViewIndicator default icon
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.mipmap.step_complate));//设置当前步骤的进度图片

        // Ignores the clicked position and routes by currentStep over wider ranges than the edit
        // button: 8 to 10 go to subscription info, 12 to 14 to signing info, and 4 to 6, 16 to 18
        // or 20 to 22 go to progress editing.
        verticalStepView.setOnDetilOnclikListener(new VerticalStepView.onDetilOnclikListener() {
            @Override
            public void onDetilOnclik(int position) {
                if (currentStep == 8 || currentStep == 9 || currentStep == 10) {
                    Routers.open(CustomerInfoDetailsActivity.this, CommentUtils.UriParas("SubscribeInfo?state=" + currentStep + "&customerId=" + customerId));
                } else if (currentStep == 12 || currentStep == 13 || currentStep == 14) {
                    Routers.open(CustomerInfoDetailsActivity.this, CommentUtils.UriParas("SigningInfo?state=" + currentStep + "&customerId=" + customerId));
                } else if (currentStep == 4 || currentStep == 5 || currentStep == 6 || currentStep == 16 || currentStep == 17 || currentStep == 18 || currentStep == 20 || currentStep == 21 || currentStep == 22) {
                    Routers.open(CustomerInfoDetailsActivity.this, CommentUtils.UriParas("EdiatProgress?state=" + currentStep + "&customerId=" + customerId));
                }
            }
        });
        // The next-step button appears only at codes 2, 6, 10, 14 and 18, each with its own label.
        // Its text is also reused in the failure message in nextStep.
        if (currentStep == 2) {
            ll_next_step.setVisibility(View.VISIBLE);
            tx_next_step_name.setText(getString(R.string.please_see));
        } else if (currentStep == 6) {
            ll_next_step.setVisibility(View.VISIBLE);
            tx_next_step_name.setText(getString(R.string.please_buy));
        } else if (currentStep == 10) {
            ll_next_step.setVisibility(View.VISIBLE);
            tx_next_step_name.setText(getString(R.string.please_subcribe));
        } else if (currentStep == 14) {
            ll_next_step.setVisibility(View.VISIBLE);
            tx_next_step_name.setText(getString(R.string.please_getback_money));
        } else if (currentStep == 18) {
            ll_next_step.setVisibility(View.VISIBLE);
            tx_next_step_name.setText(getString(R.string.please_finshed));
        } else {
            ll_next_step.setVisibility(View.GONE);
        }

        // Editing is enabled at codes 4, 8, 12, 16 and 20. Code 23 hides the button, and every
        // other code dims it to half opacity and makes it unclickable.
        if (currentStep == 4 || currentStep == 8 || currentStep == 12 || currentStep == 16 || currentStep == 20) {
            tx_step_edit.setClickable(true);
            tx_step_edit.setAlpha(1f);
        } else if (currentStep == 23) {
            tx_step_edit.setVisibility(View.GONE);
        } else {
            tx_step_edit.setClickable(false);
            tx_step_edit.setAlpha(0.5f);
        }

    }

    // On success, posts NEXT_STEP_CODE on the customerFragment tag, which this activity's own
    // subscriber receives and reloads from. On failure, formats the failed string with the
    // next-step button's label.
    @Override
    public void nextStep(boolean isSuccess) {
        if (isSuccess) {
            Message message = new Message();
            message.what = Constant.NEXT_STEP_CODE;
            EventBus.getDefault().post(message, "customerFragment");
        } else {
            showMessage(String.format(getString(R.string.failed), tx_next_step_name.getText().toString()));
        }
    }

    // Runs on the main thread for messages tagged customerFragment. A customer edit, a next step
    // or a successful step edit all reload the record, and other codes are ignored.
    @Subscriber(mode = ThreadMode.MAIN, tag = "customerFragment")
    private void onRecevice(Message message) {
        switch (message.what) {
            case Constant.MODIFY_CUSTOMER_CODE:
            case Constant.NEXT_STEP_CODE://下一步骤
            case Constant.EIDT_STEP_SUCCESS_CODE:
                mPresenter.getCustomerInfo(Long.valueOf(customerId));
                break;
        }
    }

}
