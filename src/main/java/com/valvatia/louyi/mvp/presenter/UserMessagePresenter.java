/*
 * Loads the user's messages page by page from the model and shows them through a recycler adapter
 * backed by a list the presenter owns. initAdapter has to run before getUserMessageList, because
 * the response handler calls notifyDataSetChanged on the adapter it creates. Each request shows
 * one of two loading indicators depending on pullToRefresh and hides the same one when the stream
 * ends. A refresh replaces the list contents while a load-more appends to them, and after each
 * non-empty page the largest id in the list is stored through DataUtils.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.util.Log;
import android.view.View;

import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.MessageAllEntity;
import com.valvatia.louyi.mvp.model.entity.MessageEntity;
import com.valvatia.louyi.mvp.ui.adapter.MessageItemAdapter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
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

@ActivityScope
public class UserMessagePresenter extends BasePresenter<UserMessageContract.Model, UserMessageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    private DefaultAdapter adapter;
    /**
     * The same list is passed to the adapter and is changed in place by every response, so the
     * adapter only redraws after notifyDataSetChanged is called.
     */
    private List<MessageEntity> messageEntityList = new ArrayList<>();

    @Inject
    public UserMessagePresenter(UserMessageContract.Model model, UserMessageContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {

        // Builds the adapter over messageEntityList, so later changes to that list become visible
        // once the adapter is notified.
        adapter = new MessageItemAdapter(messageEntityList);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
            }

        });
        mRootView.setAdapter(adapter);
    }

    /**
     * 网络请求数据
     */
    public void getUserMessageList(int pageNo, boolean pullToRefresh) {
        //构建请求参数
        Map<String, String> params = new HashMap<>();

        // The page number is sent as a decimal string, for example page 3 becomes "3", and the
        // page size is fixed at 10.
        params.put("pageNo", pageNo+""); //页码
        params.put("pageSize", "10"); //每页条数

        // The request runs on the io scheduler, while the later subscribeOn moves the
        // doOnSubscribe block onto the main thread so the indicator calls touch the view on the UI
        // thread; results are also observed on the main thread.
        mModel.getUserMessageList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading();//显示下拉刷新的进度条
                    else mRootView.startLoadMore();//显示上拉加载更多的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after both completion and error, so the indicator
                    // chosen at subscribe time is hidden on either outcome.
                    if (pullToRefresh) mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                }).compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<MessageAllEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<MessageAllEntity> listBaseResult) {

                        // A null data payload is treated as no data: the empty state is shown and
                        // the list is left untouched.
                        if (listBaseResult.getData() != null) {
                            if (listBaseResult.getData() != null && listBaseResult.getData().getMessageInfos() != null && listBaseResult.getData().getMessageInfos().size() > 0) {
                                mRootView.isLoadAll(false);
                                //展示数据
                                if (pullToRefresh) {
                                    // Only a refresh drops the old rows, so load-more pages
                                    // accumulate after the earlier ones.
                                    messageEntityList.clear();
                                }
                                for (MessageEntity commEntity : listBaseResult.getData().getMessageInfos()) {
                                    messageEntityList.add(commEntity);
                                }

              /* 将当前最大的id存起来，并找出最大，让其与服务器进行比较，
               看看能否请求到最新数据*/
                                int MaxId = CommentUtils.getMaxId(messageEntityList);
                                // The max id is taken over the whole merged list, not just the
                                // page that just arrived.
                                Log.e("MaxId",MaxId+"");
                                DataUtils.setMaxMessageId(MaxId);
                                //刷新adapter
                                adapter.notifyDataSetChanged();
                                mRootView.showNodate(false);


                            } else {

                                // An empty page marks everything loaded only when hasNext is 0;
                                // any other value leaves the load-all flag as it was.
                                if (listBaseResult.getData().getHasNext() == 0) {
                                    mRootView.isLoadAll(true);
                                }
                                //展示数据
                                if (pullToRefresh){
                                    // An empty refresh empties the list and resets the stored max
                                    // id to -1, while an empty load-more keeps the rows already
                                    // shown.
                                    messageEntityList.clear();
                                    mRootView.showNodate(true);  //没有搜索到相应的数据
                                    DataUtils.setMaxMessageId(-1);
                                }


                                // Notified even when nothing was added, so a list cleared by a
                                // refresh disappears from the screen.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            mRootView.showNodate(true);  //没有搜索到相应的数据
                        }


                    }
                });

    }


    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
