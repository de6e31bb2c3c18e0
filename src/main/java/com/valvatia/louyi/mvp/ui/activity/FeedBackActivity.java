/*
 * Shows a feedback form whose one text box is sent through the injected presenter when the confirm
 * button is tapped. setupActivityComponent fills mPresenter, initView supplies the layout, and
 * setEvent wires the toolbar back button and the submit clicks. A submit needs non-blank trimmed
 * text, then a reachable network, and only then passes the trimmed text to the presenter. Each
 * failed check shows a snackbar message instead. The contract's view methods below show and hide a
 * loading dialog, show messages, start activities and finish the screen.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.di.component.DaggerFeedBackComponent;
import com.valvatia.louyi.di.module.FeedBackModule;
import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.valvatia.louyi.mvp.presenter.FeedBackPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.concurrent.TimeUnit;

@Router("FeedBack")
public class FeedBackActivity extends ToolBarBaseActivity<FeedBackPresenter> implements FeedBackContract.View, ToobarEventListener.OnBackBtnClickListener {
  @BindView(R.id.bt_confim_up)
  Button bt_confim_up;
  @BindView(R.id.et_feedback)
  EditText et_feedback;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Must run before mPresenter is used, because inject is what sets that field from this
    // component.
    DaggerFeedBackComponent.builder()
        .appComponent(appComponent)
        .feedBackModule(new FeedBackModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_feedback_layout;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }


  @Override
  public void showLoading() {
    StyledDialog.buildLoading(this, getString(R.string.feedback_ing)).show();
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

  @Override
  protected void setIconOrText() {
    setMiddleTitleText(getString(R.string.feedback));
    isShowBackIcon(true);
  }

  @Override
  protected void setEvent() {
    setOnBackBtnClickListener(this);
    // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
    // sends the feedback once.
    RxView.clicks(bt_confim_up)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(aVoid -> {
          if (checkParasm()) {
            if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
              mPresenter.feedBack(et_feedback.getText().toString().trim());
            } else {
              showMessage(getString(R.string.net_work_error));
            }
          }
        });
  }

  /**
   * Returns false and shows a message when the trimmed text is empty, so input of only spaces such
   * as "   " counts as empty and is not sent.
   */
  private boolean checkParasm() {
    boolean result = true;
    if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
      showMessage(getString(R.string.feedback_content_not_null));
      result = false;
    }
    return result;
  }

  @Override
  public void onBackButtonClick() {
    killMyself();
  }

}
