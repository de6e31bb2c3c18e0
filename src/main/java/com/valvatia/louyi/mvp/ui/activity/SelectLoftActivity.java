/*
 * Shows a paged list of buildings for the user to pick from, filtered by city, area and search
 * keyword, and posts the picked entries to an event bus before closing. One SelectInfoParamsEntity
 * holds the query. Search edits, area picks, city picks and pull-to-refresh each reset its pageNo
 * to 1 and ask the presenter for a fresh list, while Paginate's onLoadMore bumps pageNo to append
 * the next page. The presenter calls back through the contract methods: setAdapter wires the list
 * and paging, startLoadMore, endLoadMore and isLoadAll feed Paginate's state, and isSelected
 * enables the confirm button.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.SpaceItemDecoration;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerSelectLoftComponent;
import com.valvatia.louyi.di.module.SelectLoftModule;
import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.model.entity.SelectInfoParamsEntity;
import com.valvatia.louyi.mvp.presenter.SelectLoftPresenter;
import com.valvatia.louyi.mvp.ui.adapter.AreaAdapter;
import com.valvatia.louyi.mvp.ui.adapter.ListDropDownAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.paginate.Paginate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Router("SelectLoft")
public class SelectLoftActivity extends ToolBarBaseActivity<SelectLoftPresenter> implements SelectLoftContract.View,
        ToobarEventListener.OnBackBtnClickListener, View.OnClickListener,
        ToobarEventListener.OnRithtTextClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Views looked up by id from the activity layout; the ViewBinding class assigns them and
     * clears them again on unbind.
     */
    @BindView(R.id.loft_list)
    RecyclerView loft_list;
    @BindView(R.id.im_location)
    ImageView im_location;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.tx_all)
    TextView tx_all;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.im_select)
    ImageView im_select;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LayoutInflater inflater;
    private RelativeLayout state_layout;//无数据时显示的一个界面
    private EditText et_search;
    private TextView tx_state;
    private ImageView bt_clear;
    private Paginate mPaginate;
    /**
     * Returned to Paginate through isLoading, so no second onLoadMore fires while a page request
     * is running; set by startLoadMore and endLoadMore.
     */
    private boolean isLoadingMore;
    /**
     * Query parameters shared by every fetch; pageNo, keyword, areaCode and city are changed in
     * place before each getBuildList call.
     */
    private SelectInfoParamsEntity entity;
    private PopupWindow mPopupWindow;
    /**
     * Backing list of the area popup's adapter; index 0 is always the "全部" entry with code 0, so a
     * clicked position indexes this list directly.
     */
    private List<AreaEntity> areaEntities = new ArrayList<>();
    private ListDropDownAdapter areaAdapter;
    private Gson mGson;
    /**
     * Returned to Paginate through hasLoadedAllItems; cleared by onRefresh and startLoadMore, set
     * by the presenter through isLoadAll.
     */
    private boolean isLoadAll = false;
    /**
     * Stays 0 unless the launching intent carries a non-empty "currentCount" string extra; handed
     * to the presenter through getCurrentCount.
     */
    private int currentCount = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectLoftComponent
                .builder()
                .appComponent(appComponent)
                .selectLoftModule(new SelectLoftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_loft_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra arrives as a string, so it is parsed only when present and non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("currentCount"))) {
            currentCount = Integer.valueOf(getIntent().getStringExtra("currentCount"));
        }

        isLoadAll = false;
        inflater = LayoutInflater.from(this);
        et_search = (EditText) findViewById(R.id.et_search);
        bt_clear = (ImageView) findViewById(R.id.iv_search_clear);
        state_layout = (RelativeLayout) findViewById(R.id.state_layout);
        tx_state = (TextView) findViewById(R.id.tx_state);

        String name = WEApplication.currentCity;
        // Drops every "市" character for display only; a name "X市" shows as "X".
        if (name.contains("市")) {
            name = name.replace("市", "");
        }
        cityName.setText(name);
        cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker with request code 0, passing the shown city name and
                // type=1; the pick comes back in onActivityResult.
                Routers.openForResult(SelectLoftActivity.this,CommentUtils.UriParas("CityPicker?cityName=" + cityName.getText().toString() + "&type=1"), 0);
            }
        });

        //区域选择
        entity = new SelectInfoParamsEntity();
        // List shown inside the area popup; the popup created below sizes it to 30% of the screen
        // height.
        ListView areaView = new ListView(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20);
        areaView.setLayoutParams(params);
        areaView.setDividerHeight(0);
        areaView.setVerticalScrollBarEnabled(false);
        areaAdapter = new AreaAdapter(SelectLoftActivity.this, areaEntities);
        areaView.setAdapter(areaAdapter);
        // Seeds the list with the code-0 "全部" entry followed by the locally stored areas;
        // updateArea later rebuilds it the same way.
        areaEntities.clear();
        areaEntities.add(0, new AreaEntity(0, "全部"));
        areaEntities.addAll(DataUtils.getAreaData(mGson));
        areaAdapter.notifyDataSetChanged();
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking position 0 sets areaCode to 0, the same value onActivityResult resets it
                // to.
                entity.areaCode = areaEntities.get(position).getAreaCode();
                tx_all.setTextColor(getResources().getColor(R.color.text_color_grey));
                im_select.setBackgroundResource(R.mipmap.drop_unselect);

                if (position == 0) {
                    tx_all.setText(areaEntities.get(position).getAreaName());
                } else {
                    tx_all.setText(areaEntities.get(position).getAreaName());
                }
                // Dismissing also runs the onDismiss listener, which resets the arrow and text
                // colour; selectDate then reloads from page 1 with the new area.
                mPopupWindow.dismiss();
                selectDate();
            }
        });

        // Focusable popup, full width, 30% of screen height; on a 1920-pixel-high screen that is
        // 576 pixels.
        mPopupWindow = new PopupWindow(areaView, AbsListView.LayoutParams.MATCH_PARENT, (int) (UiUtils.getScreenHeidth(this) * 0.3), true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background lets the popup close on outside touches on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                im_select.setBackgroundResource(R.mipmap.drop_unselect);
                tx_all.setTextColor(getResources().getColor(R.color.text_color_grey));
            }
        });
        mPresenter.initAdapter();


        rl_area.setOnClickListener(this);
        // The first load asks for page 1 with no keyword, area or city set on the query.
        entity.pageNo = 1;
        mPresenter.getBuildList(entity, true);
    }

    @Override
    public void showLoading() {
        // 显示下拉刷新的进度条
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                });
    }

    @Override
    public void hideLoading() {
        // 隐藏下拉刷新的进度条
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
        setMiddleTitleText(getString(R.string.select_report_loft));
        isShowRightText(true);
        setRightText(getString(R.string.confim));
        setRightTextColor(getResources().getColor(R.color.menu_checked));
        setRightTextClickable(false);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Every edit, including clearing, restarts at page 1, clears the current
                // selection and refetches.
                if (TextUtils.isEmpty(keyword)) {
                    bt_clear.setVisibility(View.GONE);
                    mPresenter.clearSelectState();

                    state_layout.setVisibility(View.GONE);
                    loft_list.setVisibility(View.VISIBLE);
                    entity.pageNo = 1;
                    // Empty string, not null, so onRefresh can leave the keyword as it is when the
                    // box is empty.
                    entity.keyword = "";
                    mPresenter.getBuildList(entity, true);
                } else {
                    bt_clear.setVisibility(View.VISIBLE);
                    loft_list.setVisibility(View.VISIBLE);
                    entity.pageNo = 1;
                    entity.keyword = keyword;
                    mPresenter.clearSelectState();
                    mPresenter.getBuildList(entity, true);
                }
            }
        });

    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        bt_clear.setOnClickListener(this);
        setOnRithtTextClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    @Override
    public void setGson(Gson mGson) {
        this.mGson = mGson;
    }


    @Override
    public void setAdapter(DefaultAdapter selectLoftAdapter) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        loft_list.setAdapter(selectLoftAdapter);
        loft_list.setLayoutManager(new LinearLayoutManager(this));
        loft_list.addItemDecoration(new SpaceItemDecoration(this, 0, selectLoftAdapter));
        initPaginate();
    }


    /**
     * 初始化Paginate，用于加载更多
     */
    private void initPaginate() {
        // Paginate calls onLoadMore when the list end is reached, but only while isLoading and
        // hasLoadedAllItems both return false.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so after page 1 the next scroll to the end asks
                // for page 2; every reset path passes true where this append passes false.
                entity.pageNo++;
                mPresenter.getBuildList(entity, false);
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
        mPaginate = Paginate.with(loft_list, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        // Starts with Paginate's loading row hidden.
        mPaginate.setHasMoreDataToLoad(false);
    }


    @Override
    public void isShowNoDate(boolean noData) {
        if (noData) {
            state_layout.setVisibility(View.VISIBLE);
            loft_list.setVisibility(View.GONE);
        } else {
            state_layout.setVisibility(View.GONE);
            loft_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isSelected(final boolean selected) {
        // Posted to the main thread because toolbar views may only be changed there.
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        setRightTextClickable(selected);

                    }
                });
    }


    @Override
    public void updateDate(List<BuildEntity> selectedItem) {
        Message message = new Message();
        message.what = Constant.SELECT_LOFT_CODE;
        message.obj = selectedItem;
        EventBus.getDefault().post(message, "addCustomer");
        killMyself();
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
        isLoadAll = false;

    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;

    }

    @Override
    public void isLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    @Override
    public void showLoadingWait() {
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void hideLoadingWait() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void updateArea(List<AreaEntity> areaEntities) {
        this.areaEntities.clear();
        this.areaEntities.add(0, new AreaEntity(0, "全部"));
        this.areaEntities.addAll(areaEntities);
        areaAdapter.notifyDataSetChanged();
        tx_all.setText(this.areaEntities.get(0).getAreaName());
    }

    @Override
    public int getCurrentCount() {
        return currentCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                et_search.setText("");
                bt_clear.setVisibility(View.GONE);
                state_layout.setVisibility(View.GONE);
                loft_list.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_area:
                // The highlight set here is undone by the popup's onDismiss listener.
                mPopupWindow.showAsDropDown(rl_area);
                tx_all.setTextColor(getResources().getColor(R.color.menu_checked));
                im_select.setBackgroundResource(R.mipmap.drop_select);
                break;
        }
    }

    /**
     * Reloads page 1 with the current area and keyword after clearing the current selection.
     */
    private void selectDate() {
        mPresenter.clearSelectState();
        loft_list.setVisibility(View.VISIBLE);
        state_layout.setVisibility(View.GONE);
        entity.pageNo = 1;
        mPresenter.getBuildList(entity, true);
    }

    @Override
    public void onRightTextClick() {
        mPresenter.getSelectItem();
    }

    @Override
    public void onRefresh() {
        loft_list.setVisibility(View.VISIBLE);
        state_layout.setVisibility(View.GONE);
        entity.pageNo = 1;
        isLoadAll = false;
        if (!TextUtils.isEmpty(et_search.getText()))
            entity.keyword = et_search.getText().toString();
        mPresenter.getBuildList(entity, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 100) {
            String city = data.getStringExtra("cityName");
            entity.pageNo = 1;
            entity.city = city;
            if (city.contains("市")) {
                city = city.replace("市", "");
            }
            entity.areaCode = 0;
            cityName.setText(city);
            mPresenter.clearSelectState();
            mPresenter.getBuildList(entity, true);
            mPresenter.getAreaList(entity.city);
        }

    }
}
