/*
 * Loads a paged list of buildings for a set of filters, a keyword and a city, and lets the user
 * pick buildings from it. Pull-to-refresh replaces the shared buildEntities list and load-more
 * appends to it. The adapter made in initAdapter wraps that same list, so each result is shown by
 * changing the list and notifying the adapter. initAdapter must run before getBuildList,
 * clearSelectState or getSelectItem, since all of them use selectLoftAdapter. Picking is capped at
 * 6 when the view's current count is added to the adapter's selection. getAreaList fetches the
 * areas of a city by name, and getSelectItem hands the selected buildings to the view.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.valvatia.louyi.mvp.model.entity.SelectInfoParamsEntity;
import com.valvatia.louyi.mvp.ui.adapter.SelectLoftAdapter;
import com.valvatia.louyi.mvp.ui.holder.SelectLoftHolder;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SelectLoftPresenter extends BasePresenter<SelectLoftContract.Model, SelectLoftContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Created in initAdapter over buildEntities; getBuildList, clearSelectState and getSelectItem
     * all depend on it.
     */
    private SelectLoftAdapter selectLoftAdapter;

    //用于存放楼盘的集合
    private List<BuildEntity> buildEntities = new ArrayList<>();

    /**
     * mRootView can be used here because super has already stored it; the view gets the Gson
     * instance at once.
     */
    @Inject
    public SelectLoftPresenter(SelectLoftContract.Model model, SelectLoftContract.View rootView, RxErrorHandler handler, Application application,
                               ImageLoader imageLoader, AppManager appManager, Gson mGson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        mRootView.setGson(mGson);
    }

    /**
     * 获取楼盘的集合
     *
     * @param paramsEntity  筛选的条件
     * @param pullToRefresh 如果为true则刷新  反之加载更多
     */
    public void getBuildList(SelectInfoParamsEntity paramsEntity, boolean pullToRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("averAgeId", "" + paramsEntity.averAgeId);
        params.put("distanceId", "" + paramsEntity.distanceId);
        params.put("classifyId", "" + paramsEntity.classifyId);
        params.put("areaCode", "" + paramsEntity.areaCode);
        params.put("lon", "" + WEApplication.lon);
        params.put("lat", "" + WEApplication.lat);
        params.put("pageNo", "" + paramsEntity.pageNo);
        // Page number and page size both come from the caller, so paging is driven entirely by
        // paramsEntity; the city is sent along with the filters.
        params.put("pageSize", "" + paramsEntity.pageSize);
        params.put("keyword", "" + paramsEntity.keyword);
        params.put("city", "" + paramsEntity.city);

        // Network on io with 3 retries; the later subscribeOn(main) runs doOnSubscribe on the main
        // thread; results arrive on main. Both the start and the end indicator depend on the same
        // pullToRefresh value, so each request hides the indicator it showed, even after an error.
        mModel.getBuildList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();//显示下拉刷新的进度条
                    } else {
                        mRootView.startLoadMore();//显示上拉加载更多的进度条
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BuildListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<BuildListEntity> result) {
                        // Any non-null list, even an empty one, hides the no-data view; hasNext
                        // 0 marks it as the last page.
                        if (result.getData() != null && result.getData().getList() != null) {
                            // hasNext equal to 0 marks the last page; any other value, such as 1,
                            // resets the load-more control.
                            mRootView.isLoadAll(result.getData().getHasNext() == 0);//最后一页显示加载完毕,否则加载更多控件复位初始状态
                            List<BuildEntity> entities = result.getData().getList();
                            // Refresh clears before adding; load-more appends, so 20 rows plus a
                            // page of 20 gives 40.
                            if (pullToRefresh)
                                buildEntities.clear();//刷新清空数据,然后重新加载
                            buildEntities.addAll(entities);
                            mRootView.isShowNoDate(false);
                        } else {
                            // With no list, a load-more call keeps the rows already shown and
                            // leaves the no-data view alone; only a refresh empties the list and
                            // shows that view.
                            if (result.getData() != null && result.getData().getHasNext() == 0)
                                mRootView.isLoadAll(true);//最后一页,加载更多控件显示加载完毕字样
                            if (pullToRefresh) {
                                buildEntities.clear();//刷新清空数据,然后重新加载
                                mRootView.isShowNoDate(true);//刷新且数据为空,显示无数据视图
                            }
                        }
                        // Runs on every path, so a cleared list also clears the rows on screen.
                        selectLoftAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 清除楼盘选择状态
     */
    public void clearSelectState() {
        // Only the adapter's selection is reset; the view's own count is not changed here.
        selectLoftAdapter.clearSelectState();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // The presenter's list reference is dropped along with the helpers.
        this.buildEntities = null;
    }

    public void initAdapter() {
        // The adapter shares buildEntities with getBuildList and gets a row-click listener that
        // enforces the selection cap.
        selectLoftAdapter = new SelectLoftAdapter(buildEntities, new SelectLoftHolder.ItemLayoutClickListener() {
            @Override
            public void onItemLayoutClickListener(int position) {
                // The cap adds the adapter's selection to the view's count. For example, a count
                // of 2 plus 4 selected makes 6, so tapping another row shows the message. A row
                // for which isCurrentPosition is true still reaches setSelectItem. Only a sum
                // equal to 6 is tested.
                int size = selectLoftAdapter.getSelectedItem().size();
                if (mRootView.getCurrentCount() + size == 6 && !selectLoftAdapter.isCurrentPosition(position)) {
                    UiUtils.SnackbarText("最多选择6个楼盘");
                } else {
                    selectLoftAdapter.setSelectItem(position);
                    // After each toggle the view learns whether anything is now checked.
                    mRootView.isSelected(selectLoftAdapter.isChecked());
                }
            }
        });
        mRootView.setAdapter(selectLoftAdapter);
    }

    /**
     * 获取区域
     */
    public void getAreaList(String cityName) {
        // Unlike getBuildList, this request has no retry and shows no loading indicator.
        Map<String, String> params = new HashMap<>();
        params.put("cityName", cityName);
        mModel.getAreaList(params)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<AreaEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<List<AreaEntity>> listBaseResult) {
                        // The areas reach the view only when the code is 0 and the list has at
                        // least one entry; otherwise nothing is updated.
                        if (listBaseResult != null && listBaseResult.getCode() == 0) {
                            if (listBaseResult.getData().size() > 0) {
                                mRootView.updateArea(listBaseResult.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 获取选定的楼盘
     */
    public void getSelectItem() {
        // Hands the adapter's current selection straight to the view.
        mRootView.updateDate(selectLoftAdapter.getSelectedItem());
    }
}
