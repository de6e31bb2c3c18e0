/*
 * Hosts three tab fragments in R.id.content, switched by a bottom RadioGroup, and reshapes the
 * toolbar icons and texts for each tab. The second and third tabs need a logged-in user: their
 * click listeners either show the tab or re-check the previous tab and open the login route. The
 * isShowMenu2 and isShowMenu3 gates decide whether the checked-change listener may show those tabs
 * on its own. Messages tagged "intoMain" from login and other screens flip those gates, select
 * tabs and carry a picked city. The presenter reports the located city and receives the chosen
 * city for its config request. LasterIndex remembers the last shown tab so a refused tab can fall
 * back to it.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerMainComponent;
import com.valvatia.louyi.di.module.MainModule;
import com.valvatia.louyi.mvp.contract.MainContract;
import com.valvatia.louyi.mvp.presenter.MainPresenter;
import com.valvatia.louyi.mvp.ui.fragment.CustomerFragment;
import com.valvatia.louyi.mvp.ui.fragment.LoftFragment;
import com.valvatia.louyi.mvp.ui.fragment.MineFragment;
import com.valvatia.louyi.mvp.ui.widget.MenuBar;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Router("Main")
public class MainActivity extends ToolBarBaseActivity<MainPresenter> implements MainContract.View, ToobarEventListener.OnBackBtnClickListener, ToobarEventListener.OnLeftTextClickListener, ToobarEventListener.OnRightBtnClickListener{
    @BindView(R.id.rgNavigation)
    RadioGroup rgNavigation;
    @BindView(R.id.menu1)
    MenuBar menu1;
    @BindView(R.id.menu2)
    MenuBar menu2;
    @BindView(R.id.menu3)
    MenuBar menu3;
    /**
     * Gates whether a checked change on menu2 shows the customers tab; only "intoMain" messages
     * set it true.
     */
    private boolean isShowMenu2 = false;
    private boolean isShowMenu3 = false;
    public FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the quit toast. Starting at 0 makes the first press
     * always exceed 2000 ms and show the toast.
     */
    private Long firstTime = 0L;
    /**
     * Indexes 0, 1 and 2 belong to menu1, menu2 and menu3.
     */
    public Class fragmentArray[] = new Class[]{LoftFragment.class, CustomerFragment.class, MineFragment.class};
    /**
     * The last shown tab, numbered 1 to 3; it is 0 until a tab has been shown.
     */
    private int LasterIndex;
    /**
     * The fragment last returned by replaceFragment; the toolbar click handlers branch on its
     * type.
     */
    private BaseFragment currentFragment;
    /**
     * Holds the located city with "市" removed, or the picked city as received.
     */
    private String cityName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment manager is also fetched lazily inside replaceFragment, so a tab switch
        // before this line still works.
        mPresenter.startGetLocation();
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * 替换Fragment，FragmentClass不为空，tag标签为fragmentClass的class名
     *
     * @param container     容器id
     * @param fragmentClass fragmentClass
     * @param isAddStack    是否加入返回栈
     * @return BaseFragment
     */
    @SuppressWarnings("unchecked")
    public BaseFragment replaceFragment(int container, Class<? extends BaseFragment> fragmentClass, boolean isAddStack) {
        // With isAddStack, an existing fragment tagged with the class name is reused; otherwise a
        // new one is built through the no-argument constructor. Reflection failures are only
        // logged, and null is returned.
        BaseFragment base = null;
        try {
            if (mFragmentManager == null)
                mFragmentManager = getSupportFragmentManager();
            if (isAddStack)
                base = (BaseFragment) mFragmentManager.findFragmentByTag(fragmentClass.getName());
            if (base == null) {
                base = fragmentClass.newInstance();
            }
            // The instance overload looks up the tag again before committing.
            return replaceFragment(container, base, isAddStack);
        } catch (InstantiationException e) {
            LogUtils.debugInfo(e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.debugInfo(e.getMessage());
        }
        return null;
    }

    /**
     * 替换Fragment，传递的fragment不为空，则用fragment的class名作为tag标签
     *
     * @param container  容器id
     * @param fragment   fragment实例
     * @param isAddStack 是否加入返回栈
     * @return BaseFragment
     */
    public BaseFragment replaceFragment(int container, BaseFragment fragment, boolean isAddStack) {
        if (fragment != null) {
            if (mFragmentManager == null)
                mFragmentManager = getSupportFragmentManager();
            BaseFragment tempFragment = null;
            // With isAddStack, a fragment already registered under the same class-name tag wins
            // over the passed instance.
            if (isAddStack)
                tempFragment = (BaseFragment) mFragmentManager.findFragmentByTag(fragment.getClass().getName());
            if (tempFragment != null)
                fragment = tempFragment;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (isAddStack)
                transaction.addToBackStack(fragment.getClass().getName());
            transaction.replace(container, fragment, fragment.getClass().getName());
            // commitAllowingStateLoss avoids the exception thrown after state is saved, but the
            // change can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        } else {
            fragment = null;
            LogUtils.debugInfo("添加fragment失败,fragment=" + fragment);
        }
        return fragment;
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
        // Messages here appear as a snackbar through UiUtils rather than a toast.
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

    }

    @Override
    protected void setEvent() {
        //底部导航栏添加监听
        rgNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // The group's checked id is read instead of the checkedId parameter.
                switch (radioGroup.getCheckedRadioButtonId()) {//获得的是Checked的ID
                    case R.id.menu1: //首页
                        // The home tab has no gate; it shows the location icon at the back
                        // position, search at the right and the city text at the left.
                        currentFragment = replaceFragment(R.id.content, fragmentArray[0], true);
                        setMiddleTitleText(getResources().getString(R.string.menu_1));
                        isShowMiddleImage(true);
                        isShowBackIcon(true);
                        setLeftIcon(R.mipmap.location_title);
                        isShowRightIcon(true);
                        setRightIcon(R.mipmap.search);
                        isShowLeftText(true);
                        LasterIndex = 1;
                        break;
                    case R.id.menu2: //商户
                        // When the user taps this tab, the click listener below does the showing;
                        // this branch acts only after a message has set isShowMenu2.
                        if (isShowMenu2) {
                            currentFragment = replaceFragment(R.id.content, fragmentArray[1], true);
                            setMiddleTitleText(getResources().getString(R.string.menu_2));
                            isShowMiddleImage(false);
                            isShowBackIcon(false);
                            isShowRightIcon(true);
                            setRightIcon(R.mipmap.add_custom);
                            isShowLeftText(false);
                            LasterIndex = 2;
                        }
                        break;
                    case R.id.menu3: //我的
                        if (isShowMenu3) {
                            currentFragment = replaceFragment(R.id.content, fragmentArray[2], true);
                            setMiddleTitleText(getResources().getString(R.string.menu_3));
                            isShowMiddleImage(false);
                            isShowBackIcon(false);
                            isShowRightIcon(false);
                            isShowLeftText(false);
                            LasterIndex = 3;
                        }
                        break;
                }
            }
        });
        //监听“商户”按钮，若没有登录弹出登录界面
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged out: the previously shown tab is re-checked and login opens. Example: on
                // tab 1, tapping menu2 re-checks menu1. LasterIndex 2 has no case because it means
                // this tab was already showing.
                if (!UserInfoManager.getInstance().isLogin()) {
                    switch (LasterIndex) {
                        case 1:
                            menu1.setChecked(true);
                            break;
                        case 3:
                            menu3.setChecked(true);
                            break;
                    }
                    // Clearing the gate keeps a later checked change on menu2 from showing the
                    // customers tab until a login or register message sets it again.
                    isShowMenu2 = false;
                    Routers.open(MainActivity.this, CommentUtils.UriParas("Login"));
                } else {
                    // Logged in: the tab is shown directly, whatever the gate says.
                    currentFragment = replaceFragment(R.id.content, fragmentArray[1], true);
                    setMiddleTitleText(getResources().getString(R.string.menu_2));
                    isShowMiddleImage(false);
                    isShowBackIcon(false);
                    isShowRightIcon(true);
                    setRightIcon(R.mipmap.add_custom);
                    isShowLeftText(false);
                    LasterIndex = 2;
                }
            }
        });
        //监听“我的”按钮，若没有登录弹出登录界面
        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same fallback as menu2, with menu1 or menu2 re-checked depending on LasterIndex.
                if (!UserInfoManager.getInstance().isLogin()) {
                    switch (LasterIndex) {
                        case 1:
                            menu1.setChecked(true);
                            break;
                        case 2:
                            menu2.setChecked(true);
                            break;
                    }
                    isShowMenu3 = false;
                    Routers.open(MainActivity.this, CommentUtils.UriParas("Login"));
                } else {
                    currentFragment = replaceFragment(R.id.content, fragmentArray[2], true);
                    setMiddleTitleText(getResources().getString(R.string.menu_3));
                    isShowMiddleImage(false);
                    isShowBackIcon(false);
                    isShowRightIcon(false);
                    isShowLeftText(false);
                    LasterIndex = 3;
                }
            }
        });
        // This runs after the checked-change listener is attached, so that listener handles the
        // first tab.
        menu1.setChecked(true);
        // The toolbar's back icon, left text and right button all report to this activity.
        setOnBackBtnClickListener(this);
        setOnLeftTextClickListener(this);
        setOnRightBtnClickListener(this);
    }

    /**
     * 接受登录界面等发送的publish消息
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "intoMain")
    private void onRecevice(Message msg) {
        // Codes 101 and 100 fall through to the same branch: the customers tab opens. Every branch
        // leaves isShowMenu3 false, so the "我的" tab always goes through its click listener.
        switch (msg.what) {
            case Constant.LOGIN_SUCCESS_CODE: //登录成功
            case Constant.REGISTER_SUCCESS_CODE:
                isShowMenu3 = false;
                isShowMenu2 = true;
                // isShowMenu2 is set first, so checking menu2 passes the gate and the customers
                // tab shows without a tap.
                menu2.setChecked(true);
                break;
            case Constant.LOGIN_OUT_CODE: //登出
                isShowMenu3 = false;
                isShowMenu2 = false;
                menu1.setChecked(true);
                // On logout the home tab is shown, and login opens on top of it.
                Routers.open(this, CommentUtils.UriParas("Login"));
                break;
            case Constant.ADD_CUSTOMER_CODE:
                isShowMenu2 = true;
                menu2.setChecked(true);
                break;
            case Constant.FROM_CITY_PICK_CODE://选择城市传值
                // msg.obj is cast to String, so any other type throws here. The toolbar shows the
                // name without "市", while cityName and the presenter keep the full name.
                cityName = (String) msg.obj;
                Observable.just(cityName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                                setLeftText(cityName.replace("市", ""));
                            }
                        });
                // The presenter receives the picked city name for its config request.
                mPresenter.getConfig(cityName);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The double-press rule applies only while this screen is the app manager's current
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPresenter.getAppManager().getCurrentActivity() instanceof MainActivity) {
            long secondTime = System.currentTimeMillis();
            // Double-back to leave. If the first press is at T and T minus firstTime exceeds 2000,
            // a toast shows and firstTime becomes T. A second press at T+1500 gives 1500, which is
            // not over 2000, so the task moves to the back.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, R.string.another_click_to_quit, Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                moveTaskToBack(true);
            }
            // Back is consumed on both presses; super sees back only when another activity is
            // current.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 显示定位中的加载框
     */
    @Override
    public void showLocationLoading() {
        StyledDialog.buildLoading(this, getString(R.string.getlocation)).show();
    }

    @Override
    public void hideLocationLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showLocationCity(String city) {
        // The located city is shown only while the home tab is current; otherwise cityName keeps
        // its old value.
        if (currentFragment instanceof LoftFragment) {
            cityName = city.replace("市", "");
            Observable.just(cityName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {

                        @Override
                        public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                            setLeftText(cityName);
                        }
                    });
        }
    }

    @Override
    public void sendMessage() {
        // Posted under the "loftFragment" tag with the update code for subscribers registered
        // under that tag.
        Message message = new Message();
        message.what = Constant.LOFT_FRAGMENT_UPDATA_CODE;
        EventBus.getDefault().post(message, "loftFragment");
    }

    @Override
    public void onBackButtonClick() {
        if (currentFragment instanceof LoftFragment) {
            // On the home tab the back position holds the location icon, so tapping it runs
            // location again.
            mPresenter.startGetLocation();
        }
    }

    @Override
    public void onLeftTextClick() {
        if (currentFragment instanceof LoftFragment) {
            // The current cityName goes into the route query. Example: cityName "上海" gives
            // "CityPicker?cityName=上海".
            Routers.open(this, CommentUtils.UriParas("CityPicker?cityName="+ cityName));
        }
    }

    @Override
    public void onRightButtonClick() {
        if (currentFragment instanceof LoftFragment) {
            Routers.open(this, CommentUtils.UriParas("Search"));
        } else if (currentFragment instanceof CustomerFragment) {
            // Only auth value 2 opens the add-report route; any other value shows the message and
            // opens authentication.
            if (UserInfoManager.getInstance().getAuth() == 2) {
                Routers.open(this, CommentUtils.UriParas("Report?state=add"));
            } else {
                showMessage(getString(R.string.unAuthentication));
                Routers.open(this, CommentUtils.UriParas("Authentication"));
            }
        }
    }
}
