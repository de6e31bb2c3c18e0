/*
 * A search screen where the user types a keyword and presses confirm to load the first page of
 * matching results into a RecyclerView. initData wires throttled click streams for back, clear and
 * confirm. It also adds a text watcher that hides the clear button, the empty-state panel and the
 * result list whenever the box becomes empty. The presenter is injected by Dagger and builds the
 * search request. The View methods setAdapter, showNodate and showLoading/hideLoading let it
 * attach the list adapter, switch between results and the "nothing found" panel, and show
 * progress. One SelectInfoParamsEntity is reused across searches.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.SpaceItemDecoration;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.di.component.DaggerSearchComponent;
import com.valvatia.louyi.di.module.SearchModule;
import com.valvatia.louyi.mvp.contract.SearchContract;
import com.valvatia.louyi.mvp.model.entity.SelectInfoParamsEntity;
import com.valvatia.louyi.mvp.presenter.SearchPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.concurrent.TimeUnit;

@Router("Search")
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search_clear)
    ImageView bt_clear;
    @BindView(R.id.confim)
    TextView confim;
    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.searchResult)
    RecyclerView searchResult;
    /**
     * The empty-result panel and its message are looked up by hand in initData instead of being
     * bound with the fields above.
     */
    private RelativeLayout state_layout;
    private TextView tx_state;
    /**
     * Created on the first valid search and reused afterwards; each search overwrites pageNo and
     * keyword on the same object.
     */
    private SelectInfoParamsEntity selectInfoParamsEntity;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // SearchModule receives this activity as its view, and inject fills mPresenter, which
        // initData calls into.
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        state_layout = findViewById(R.id.state_layout);
        tx_state=findViewById(R.id.tx_state);
        // The empty-state text is set once here; showNodate later only changes visibility.
        tx_state.setText(getString(R.string.cp_nothing_found));
        mPresenter.initAdapter();
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap finishes or searches once.
        RxView.clicks(rl_back).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> killMyself());//退出

        RxView.clicks(bt_clear).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    //清除搜索框
                    et_search.setText("");
                    // Clearing the text also fires afterTextChanged with an empty string, which
                    // hides these same views.
                    bt_clear.setVisibility(View.GONE);
                    state_layout.setVisibility(View.GONE);
                    searchResult.setVisibility(View.GONE);
                });


        RxView.clicks(confim).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    //搜索
                    if (checkParams()) {
                        if(CommentUtils.isNetworkAccessiable(getApplicationContext())){
                            if(selectInfoParamsEntity==null)
                                selectInfoParamsEntity=new SelectInfoParamsEntity();
                            // A new keyword always starts from page 1, rather than continuing the
                            // paging of an earlier search.
                            selectInfoParamsEntity.pageNo=1;
                            selectInfoParamsEntity.keyword=et_search.getText().toString();
                            mPresenter.getBuildList(selectInfoParamsEntity);//根据关键词搜索
                        }else {
                            showMessage(getString(R.string.net_work_error));
                        }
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
                String keyword=s.toString();
                // Only an emptied box resets the result views; typing new text shows the clear
                // button but leaves old results visible until confirm is pressed.
                if (TextUtils.isEmpty(keyword)) {
                    bt_clear.setVisibility(View.GONE);
                    state_layout.setVisibility(View.GONE);
                    searchResult.setVisibility(View.GONE);
                } else {
                    bt_clear.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private boolean checkParams() {
        // Only an empty string is rejected; a keyword like " " passes, because TextUtils.isEmpty
        // checks length, not content.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            showMessage(getString(R.string.input_keyword));
            return false;
        }
        return true;
    }


    @Override
    public void showLoading() {
        // Pairs with hideLoading, which dismisses the dialog built here through
        // StyledDialog.dismissLoading.
        StyledDialog.buildLoading(this,getString(R.string.searching)).show();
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
    public void setAdapter(DefaultAdapter adapter) {
        searchResult.setAdapter(adapter);
        // The list is vertical, and the spacing decoration is built with a reference to the same
        // adapter.
        searchResult.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                this, 0, adapter);
        searchResult.addItemDecoration(spaceItemDecoration);
    }

    @Override
    public void showNodate(boolean status) {
        // true means no results: the list is hidden and the "nothing found" panel shown; false
        // does the reverse.
        if(status) {
            searchResult.setVisibility(View.GONE);
            state_layout.setVisibility(View.VISIBLE);
        }else {
            searchResult.setVisibility(View.VISIBLE);
            state_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reused parameters so a later search would start from a fresh object.
        selectInfoParamsEntity=null;
    }
}
