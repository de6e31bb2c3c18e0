/*
 * Shows an alphabetical city list with a side letter bar and a keyword search, and ends by handing
 * over the tapped city. Taps in the full list and in the search results lead to the same two
 * outcomes. When the "type" extra is 1, the name goes back to the caller as result code 100 under
 * "cityName". Otherwise it becomes WEApplication.currentCity and is posted on the event bus under
 * the "intoMain" tag. The screen finishes in both cases, and the injected Gson is used by both the
 * list adapter and the keyword query, so setGson must have stored it before initData builds them.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerCityPickerComponent;
import com.valvatia.louyi.di.module.CityPickerModule;
import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.valvatia.louyi.mvp.model.entity.CityInfoEntity;
import com.valvatia.louyi.mvp.presenter.CityPickerPresenter;
import com.valvatia.louyi.mvp.ui.adapter.CityListAdapter;
import com.valvatia.louyi.mvp.ui.adapter.ResultListAdapter;
import com.valvatia.louyi.mvp.ui.widget.SideLetterBar;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 城市列表界面
 */
@Router("CityPicker")
public class CityPickerActivity extends ToolBarBaseActivity<CityPickerPresenter> implements CityPickerContract.View, ToobarEventListener.OnBackBtnClickListener, View.OnClickListener {
    /**
     * Found by id in initData rather than bound, and visible only while the search box holds text.
     */
    ImageView clearBtn;

    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.tx_cityName)
    TextView tx_cityName;
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.im_location)
    ImageView im_location;

    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private ViewGroup emptyView;
    /**
     * Looked up in initData; its text drives the result list through the watcher registered there.
     */
    TextView searchBox;
    private Gson mGson;
    private String cityName;
    /**
     * Parsed from the string extra "type"; any value other than 1, including the default 0, sends
     * picks through the event bus instead of returning a result.
     */
    private int type=0;//为1时把所选城市作为结果返回

    /**
     * 依赖注入的入口
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCityPickerComponent
                .builder()
                .appComponent(appComponent)
                .cityPickerModule(new CityPickerModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_city_list_layout;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        cityName = getIntent().getStringExtra("cityName");
        // The type arrives as a string, so "1" gives type 1, an absent or empty extra keeps 0, and
        // a non-numeric one makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type=Integer.valueOf(getIntent().getStringExtra("type"));
        }

        tx_cityName.setText(cityName);
        searchBox = (TextView) findViewById(R.id.et_search);
        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        emptyView = (ViewGroup) findViewById(R.id.empty_view);


        // The adapter receives whatever mGson holds at this moment.
        mCityAdapter = new CityListAdapter(this, mGson);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                // Type 1 means a caller is waiting for a result: the name is written into the
                // launching intent and returned with result code 100, and nothing is posted.
                if (type==1){
                    Intent intent = getIntent();
                    intent.putExtra("cityName", name);
                    CityPickerActivity.this.setResult(100, intent);
                    killMyself();
                }else {
                    // The choice is stored globally first, then sendMessage posts it and closes
                    // the screen.
                    WEApplication.currentCity=name;
                    sendMessage(name);
                }

            }
        });
        // Starts without data; rows appear only once a search calls changeData.
        mResultAdapter = new ResultListAdapter(this, null);
        mListView.setAdapter(mCityAdapter);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // getLetterPosition maps the touched letter to its row index in the full list, and
                // setSelection jumps the list to that row.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);

            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty box hides the clear button, the empty hint and the result list, which
                // uncovers the full list again.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    List<CityInfoEntity> result = DataUtils.queryCitysByKeyWord(keyword, mGson);
                    // A null or empty result shows the empty hint without calling changeData, so
                    // the adapter keeps its earlier rows; otherwise the hint hides and the rows
                    // are replaced.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type==1){
                    Intent intent = getIntent();
                    // The tapped row's entity supplies the name, and the two outcomes mirror the
                    // full-list click handler.
                    intent.putExtra("cityName", mResultAdapter.getItem(position).getCityName());
                    CityPickerActivity.this.setResult(100, intent);
                    killMyself();
                }else {
                    WEApplication.currentCity=mResultAdapter.getItem(position).getCityName();
                    sendMessage(mResultAdapter.getItem(position).getCityName());
                }
            }
        });

        clearBtn.setOnClickListener(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        setMiddleTitleText(getString(R.string.city_list));
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);

    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }
    /**
     * 注入GSON
     *
     * @param mGson
     */
    @Override
    public void setGson(Gson mGson) {
        this.mGson = mGson;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCityAdapter = null;
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_search_clear:
                // Clearing the text also fires afterTextChanged, which hides the same three views,
                // so the calls below repeat that step.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 发送选中城市的消息并关闭界面
     */
    private void sendMessage(String msg) {
        // The Message carries FROM_CITY_PICK_CODE in what and the city name in obj; only
        // subscribers on the "intoMain" tag receive it, and then this screen finishes.
        Message message = new Message();
        message.what = Constant.FROM_CITY_PICK_CODE;
        message.obj = msg;
        EventBus.getDefault().post(message, "intoMain");
        killMyself();
    }
}
