/*
 * Shows the user's messages in a RecyclerView with pull-to-refresh and paged loading, and leaves
 * requests and adapter building to the injected presenter. initData resets the paging state and
 * asks for page 1, and setAdapter attaches the list, the refresh listener and the pager. Pulling
 * down sets pageNo back to 1 and fetches again, while scrolling to the end raises pageNo and
 * fetches the next page. The presenter reports back through startLoadMore, endLoadMore, isLoadAll
 * and showNodate, and the pager callbacks read the flags those methods set.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.SpaceItemDecoration;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.di.component.DaggerUserMessageComponent;
import com.valvatia.louyi.di.module.UserMessageModule;
import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.valvatia.louyi.mvp.presenter.UserMessagePresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.paginate.Paginate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Router("UserMessage")
public class UserMessageActivity extends ToolBarBaseActivity<UserMessagePresenter> implements UserMessageContract.View, ToobarEventListener.OnBackBtnClickListener
        , SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.message_list)
    RecyclerView message_list;
    private RelativeLayout state_layout;
    private TextView tx_state;

    /**
     * Set by the presenter through isLoadAll, and returned by hasLoadedAllItems so the pager stops
     * asking for pages; initData, startLoadMore and onRefresh clear it.
     */
    private boolean isLoadAll = false;
    /**
     * True between startLoadMore and endLoadMore; the pager's isLoading returns it, so no second
     * page is asked for while one is pending.
     */
    private boolean isLoadingMore;
    /**
     * Page to request next, starting at 1; it is raised before each load-more request and set back
     * to 1 on refresh.
     */
    private int pageNo = 1;//获取页码数
    private Paginate mPaginate;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserMessageComponent
                .builder()
                .appComponent(appComponent)
                .userMessageModule(new UserMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mine_message_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        state_layout = (RelativeLayout) findViewById(R.id.state_layout);
        tx_state = (TextView) findViewById(R.id.tx_state);
        tx_state.setText(getString(R.string.no_message));
        isLoadAll=false;
        // The adapter is set up before the first request; true is passed here and in onRefresh,
        // false only from onLoadMore.
        mPresenter.initAdapter();
        mPresenter.getUserMessageList(pageNo, true);
    }

    @Override
    public void showLoading() {
        // Switches to the main thread through RxJava, so this may be called off the UI thread;
        // hideLoading sets the spinner directly.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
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
        setMiddleTitleText(getString(R.string.mine_message));
        isShowBackIcon(true);
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mSwipeRefreshLayout.setOnRefreshListener(UserMessageActivity.this);
        message_list.setAdapter(adapter);
        message_list.setLayoutManager(new LinearLayoutManager(this));
        message_list.addItemDecoration(new SpaceItemDecoration(this, 0, adapter));
        initPaginate();
    }

    private void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Raises the page before requesting it: after page 1, the first scroll to the end
                // asks for page 2 and the next one for page 3.
                pageNo = pageNo + 1;
                mPresenter.getUserMessageList(pageNo, false);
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
        // A threshold of 0 means onLoadMore fires only once the last item is reached.
        mPaginate = Paginate.with(message_list, callbacks).setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void showNodate(boolean noData) {
        // True hides the list and shows the empty-state layout with the no-message text set in
        // initData; false does the reverse.
        if (!noData) {
            message_list.setVisibility(View.VISIBLE);
            state_layout.setVisibility(View.GONE);
        } else {
            message_list.setVisibility(View.GONE);
            state_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isLoadAll(boolean loadAll) {
        this.isLoadAll=loadAll;
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
        // Starting any load clears the all-loaded flag until the presenter sets it again through
        // isLoadAll.
        isLoadAll=false;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void onRefresh() {
        // Shows the list again in case showNodate hid it, and resets paging so the fetch starts
        // over from page 1.
        message_list.setVisibility(View.VISIBLE);
        state_layout.setVisibility(View.GONE);
        pageNo=1;
        isLoadAll=false;
        mPresenter.getUserMessageList(pageNo, true);
    }
}
