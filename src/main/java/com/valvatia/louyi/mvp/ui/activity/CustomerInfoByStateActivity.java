/*
 * Lists customers filtered by a state and an optional name keyword, with pull-to-refresh, paging
 * and a drop-down picker of states with their counts. Every query goes through one
 * SelectCusByStateParamsEntity. Each filter change resets pageNo to 1, clears isLoadAll and calls
 * the presenter with true, while the paging callback raises pageNo and calls it with false. The
 * presenter answers through the contract methods: it toggles isLoadingMore and isLoadAll, which
 * the Paginate callbacks read, and it can swap in the empty layout or refresh the popup. initData
 * must run before setEvent, because setEvent uses views that initData looks up.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerCustomerInfoByStateComponent;
import com.valvatia.louyi.di.module.CustomerInfoByStateModule;
import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.valvatia.louyi.mvp.model.entity.SelectCusByStateParamsEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.valvatia.louyi.mvp.presenter.CustomerInfoByStatePresenter;
import com.valvatia.louyi.mvp.ui.adapter.ListDropDownAdapter;
import com.valvatia.louyi.mvp.ui.adapter.StateNumListAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.paginate.Paginate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Router("CustomerInfoByState")
public class CustomerInfoByStateActivity extends ToolBarBaseActivity<CustomerInfoByStatePresenter> implements CustomerInfoByStateContract.View, ToobarEventListener.OnBackBtnClickListener,ToobarEventListener.OnMiddleClickListener{
    /**
     * Built once in initPaginate and kept for the life of the activity.
     */
    private Paginate mPaginate;
    private ImageView bt_clear;
    private EditText et_search;
    /**
     * True while a next page is being fetched. Paginate reads it through isLoading, so it won't
     * fire a second onLoadMore meanwhile.
     */
    private boolean isLoadingMore;
    private Gson mGson;
    private PopupWindow mPopupWindow;
    private RelativeLayout state_layout;
    private ListView statView;
    private TextView tx_state;
    /**
     * Shares stateNumEntities with the popup list, so refilling that list and calling
     * notifyDataSetChanged updates the choices.
     */
    private ListDropDownAdapter stateAdapter;
    @BindView(R.id.swipeRefreshLayout)
    @Nullable
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.state_list)
    RecyclerView state_list;
    /**
     * Not bound by ButterKnife. It is looked up in initData and used as the anchor for the popup.
     */
    AutoToolbar baseToolBar;
    /**
     * Holds the current query (state, name, pageNo) and is reused for every request rather than
     * rebuilt.
     */
    private SelectCusByStateParamsEntity entity=new SelectCusByStateParamsEntity();
    /**
     * Set through isLoadAll when no pages remain. Paginate reads it via hasLoadedAllItems.
     */
    private boolean isLoadAll=false;
    private List<StateNumEntity> stateNumEntities = new ArrayList<>();
    /**
     * Stays -1 when no "state" extra is given; entity.state then keeps its own default.
     */
    private int state=-1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view for the module, then injects
        // mPresenter.
        DaggerCustomerInfoByStateComponent
                .builder()
                .appComponent(appComponent)
                .customerInfoByStateModule(new CustomerInfoByStateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customerinfo_bystate_layout;
    }

    /**
     * 初始化view
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The "state" extra arrives as a string and must be a decimal integer, since
        // Integer.valueOf throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("state"))){
            state=Integer.valueOf(getIntent().getStringExtra("state"));
            entity.state=state;
        }
        mPresenter.initAdapter();
        et_search=(EditText) findViewById(R.id.et_search);
        bt_clear=(ImageView)findViewById(R.id.iv_search_clear);
        state_layout=(RelativeLayout) findViewById(R.id.state_layout);
        tx_state=(TextView) findViewById(R.id.tx_state);
        baseToolBar=(AutoToolbar)findViewById(R.id.baseToolBar);
        // The popup's list is built in code, and its adapter is bound to the same stateNumEntities
        // list that updatePop and onMiddleTextClick refill.
        statView = new ListView(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, 20);
        statView.setLayoutParams(params);
        statView.setDividerHeight(0);
        statView.setVerticalScrollBarEnabled(false);
        stateAdapter = new StateNumListAdapter(CustomerInfoByStateActivity.this,stateNumEntities);
        statView.setAdapter(stateAdapter);

        statView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Picking a state updates the filter, puts its description in the title, closes
                // the popup and reloads from page 1 through selectDate.
                entity.state= (int) stateNumEntities.get(position).getState();
                // A zero count shows the description alone; otherwise the count is appended, so a
                // state described as "X" with num 3 reads "X(3)".
                if (stateNumEntities.get(position).getNum()==0l)
                    setMiddleTitleText(stateNumEntities.get(position).getStateDesc(), R.mipmap.drop_unselect, 2);
                else
                    setMiddleTitleText( stateNumEntities.get(position).getStateDesc()+"("+stateNumEntities.get(position).getNum()+")", R.mipmap.drop_unselect, 2);
                mPopupWindow.dismiss();
                selectDate();
            }
        });
        // The first load asks for page 1 with an empty name, using the state from the intent if
        // one was given.
        isLoadAll=false;
        entity.pageNo=1;
        entity.name="";
        mPresenter.getCustomerInfoByState(entity,true);
    }

    @Override
    public void showLoading() {
        // setRefreshing is routed onto the main thread through an Observable, so this call works
        // from whatever thread the presenter uses.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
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
        isShowBackIcon(true);
        // Initial title with the unselected drop icon. onItemClick later replaces it with the
        // chosen state.
        setMiddleTitleText("全部", R.mipmap.drop_unselect, 2);
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        // Clearing the search hides the clear icon and the empty layout, empties the name filter
        // and reloads page 1.
        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                bt_clear.setVisibility(View.GONE);
                state_layout.setVisibility(View.GONE);
                state_list.setVisibility(View.VISIBLE);
                entity.name="";
                entity.pageNo=1;
                isLoadAll=false;
                mPresenter.getCustomerInfoByState(entity,true);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke resets to page 1 and issues a fresh
                // first-page query.
                String keyword = s
                        .toString();
                // An empty keyword hides the clear icon and drops the name filter; any other text
                // shows the icon and filters by that text.
                if (TextUtils.isEmpty(keyword)) {
                    bt_clear.setVisibility(View.GONE);
                    state_layout.setVisibility(View.GONE);
                    state_list.setVisibility(View.VISIBLE);
                    entity.name="";
                    entity.pageNo=1;
                    isLoadAll=false;
                } else {
                    bt_clear.setVisibility(View.VISIBLE);
                    state_layout.setVisibility(View.GONE);
                    state_list.setVisibility(View.VISIBLE);
                    isLoadAll=false;
                    entity.pageNo=1;
                    entity.name=keyword;
                }
                mPresenter.getCustomerInfoByState(entity,true);

            }
        });
        setOnMiddleClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    @Override
    public  void setAdapter(DefaultAdapter adapter){
        // Also sets up refresh and paging. initPaginate builds Paginate only once, so repeated
        // calls don't attach it again.
        state_list.setAdapter(adapter);
        initRecycleView();
        initPaginate();
    }

    @Override
    public void startLoadMore(){
        // Also clears isLoadAll, so a page fetch in progress isn't treated as the end of the list.
        isLoadingMore=true;
        isLoadAll=false;
    }

    @Override
    public void endLoadMore(){
        isLoadingMore=false;
    }

    @Override
    public void setGson(Gson mGson) {
        this.mGson = mGson;
    }

    /**
     *  更新popwindow内容
     */
    @Override
    public void updatePop() {
        // Refills the shared list in place rather than replacing it, because stateAdapter holds
        // this same list. A null result leaves the list empty when the popup opens.
        stateNumEntities.clear();
        if (DataUtils.getStateNumData(mGson)!=null)
            stateNumEntities.addAll(DataUtils.getStateNumData(mGson));
        stateAdapter.notifyDataSetChanged();
        showPop();
    }

    @Override
    public void MsgClick(String mobile) {
        CommentUtils.IntoMessage(mobile);
    }

    @Override
    public void TelClick(String mobile) {
        // Asks for confirmation before dialing. The first button only calls dismissLoading; the
        // second opens the dialer with the number filled in.
        StyledDialog.buildIosAlert(this, getString(R.string.call_phone),  mobile, new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialog.dismissLoading();
            }

            @Override
            public void onSecond() {
                // The dialer opens without the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        }).setBtnText(getString(R.string.cancel), getString(R.string.confim)).setTitleSize(14).setMsgSize(16).setBtnColor(R.color.menu_normal,R.color.menu_checked,R.color.menu_normal).show();

    }

    @Override
    public void showNodate() {
        // Swaps the list for the empty-state layout; every reload path shows the list again.
        state_list.setVisibility(View.GONE);
        state_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void isLoadAll(boolean loadAll) {
        // The flag stays as given until a reset path or startLoadMore clears it.
        isLoadAll=loadAll;
    }

    @Override
    public void showLoadView() {
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void disLoadView() {
        StyledDialog.dismissLoading();
    }

    private void initRecycleView() {
        // A pull-to-refresh keeps the state filter and the current search text but starts again
        // from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                state_list.setVisibility(View.VISIBLE);
                state_layout.setVisibility(View.GONE);
                entity.pageNo=1;
                entity.name=et_search.getText().toString();
                isLoadAll=false;
                mPresenter.getCustomerInfoByState(entity,true);

            }
        });
        UiUtils.configRecycleView(state_list, new LinearLayoutManager(this));
    }
    private void initPaginate() {
        if (mPaginate == null) {
            // Paginate calls onLoadMore only while isLoading and hasLoadedAllItems both return
            // false.
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Moves ahead one page and passes false, so the request is treated as a next
                    // page rather than a first-page reload.
                    entity.pageNo=entity.pageNo+1;
                    mPresenter.getCustomerInfoByState(entity,false);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadAll;
                }
            };
            mPaginate = Paginate.with(state_list, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Starts without a loading row at the end of the list.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }
    @Override
    public void onMiddleTextClick() {
        // With no cached state counts, the presenter is asked to fetch them. Otherwise the cached
        // counts fill the list and the popup opens at once.
        if (DataUtils.getStateNumData(mGson)==null)
            mPresenter.getStateNumList();
        else{
            stateNumEntities.clear();
            stateNumEntities.addAll(DataUtils.getStateNumData(mGson));
            stateAdapter.notifyDataSetChanged();
            showPop();
        }
    }
    private void showPop() {
        if (mPopupWindow == null) {
            // Built once: full width, half the screen height, and focusable so that it takes
            // touches.
            mPopupWindow = new PopupWindow(statView,
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (UiUtils.getScreenHeidth(this) * 0.5), true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable, even an empty one, lets a touch outside close the popup on
            // older Android versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            // On dismiss, the title icon returns to unselected and the window is no longer dimmed.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                            setMiddleTitleText( R.mipmap.drop_unselect, 2);
                        }
                    });
                    setBackgroundAlpha(1f);
                }
            });
        }
        // Title updates go through the main thread. The popup then opens below the toolbar, with
        // the rest of the window dimmed to half.
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                setMiddleTitleText( R.mipmap.drop_select, 2);
            }
        });
        setBackgroundAlpha(0.5f);
        mPopupWindow.showAsDropDown(baseToolBar);
    }

    private void selectDate() {
        // Reloads for a new state choice while keeping the current name filter.
        state_list.setVisibility(View.VISIBLE);
        state_layout.setVisibility(View.GONE);
        isLoadAll=false;
        entity.pageNo=1;
        mPresenter.getCustomerInfoByState(entity,true);
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it while the popup is open, and
        // 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list and the query object once base teardown has run.
        stateNumEntities = null;
        entity = null;
    }

}
