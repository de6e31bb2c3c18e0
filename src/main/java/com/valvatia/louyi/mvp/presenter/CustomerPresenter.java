/*
 * Drives the customer list screen and its keyword search. initAdapter wraps the presenter's
 * entities and results lists in two sectioned adapters and hands both to the view. getCustomerList
 * loads customers through the model, saves them with DataUtils and Gson, and reloads entities from
 * there. queryCustomer fills results from a DataUtils keyword search. The adapters share these
 * lists with the presenter, so the lists are only cleared and refilled in place and the adapter is
 * then notified. initAdapter must run before a successful load, a search or a letter lookup, since
 * those use the adapter fields.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoEntity;
import com.valvatia.louyi.mvp.ui.adapter.CustomerItemAdapter;
import com.valvatia.louyi.mvp.ui.adapter.CustomerSearchResultAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 客户
 * ================================================
 */

@ActivityScope
public class CustomerPresenter extends BasePresenter<CustomerContract.Model,CustomerContract.View> {
    private CustomerItemAdapter adapter;
    private CustomerSearchResultAdapter searchAdapter;
    /**
     * Backing list shared with adapter; reassigning it would detach the adapter from later
     * updates.
     */
    private List<CustomerInfoEntity> entities = new ArrayList<>();
    /**
     * Backing list shared with searchAdapter, changed only in queryCustomer.
     */
    private List<CustomerInfoEntity> results = new ArrayList<>();
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;
    @Inject
    public CustomerPresenter(CustomerContract.Model model,CustomerContract.View rootView,RxErrorHandler handler,Application application,
                              ImageLoader imageLoader,
                              AppManager appManager,Gson mGson){
        super(model,rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = mGson;
    }

    public void initAdapter(){
        adapter = new CustomerItemAdapter(entities);
        searchAdapter = new CustomerSearchResultAdapter(results);
        // The tapped customer is read back through adapter.getItem(position) rather than the data
        // argument. For name A and mobile 1, UriParas receives "CustomerInfo?customerName=A" and
        // "&customerMobile=1" is appended to its result before Routers opens the route.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Routers.open(mApplication.getApplicationContext(), CommentUtils.UriParas(
                        "CustomerInfo?customerName="+adapter.getItem(position).getName())+"&customerMobile="+adapter.getItem(position).getMobile());
            }
        });
        // Same routing as the main list, but reads the customer from the search results adapter.
        searchAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Routers.open(mApplication.getApplicationContext(), CommentUtils.UriParas(
                        "CustomerInfo?customerName="+searchAdapter.getItem(position).getName())+"&customerMobile="+searchAdapter.getItem(position).getMobile());
            }
        });
        mRootView.setAdapter(adapter,searchAdapter);
    }
    public void getCustomerList(){
        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map. The request runs on the io scheduler. The later
        // subscribeOn moves the doOnSubscribe callback, and so showLoading, onto the main thread.
        // Results are then delivered on the main thread. doAfterTerminate hides loading after both
        // success and error. The lifecycle binding ties the subscription to the view.
        mModel.getCustomerList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<CustomerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<List<CustomerEntity>> listBaseResult) {
                        // A null or empty list shows the no-data view.
                        if (listBaseResult.getData() == null || listBaseResult.getData().size() <= 0) {
                            mRootView.isShowNodate(true);
                        }else {
                            // Entities come from what DataUtils returns after storing the
                            // response, not straight from the response list.
                            DataUtils.setCustomerData(listBaseResult.getData(), mGson);
                            entities.clear();
                            entities.addAll(DataUtils.getCustomerDate(mGson));
                            // Sections are rebuilt before notifying so section headers match the
                            // new rows. When the response is empty, entities keep their previous
                            // contents and only the no-data view is shown.
                            adapter.initSections();
                            adapter.notifyDataSetChanged();
                            mRootView.isShowNodate(false);
                        }

                    }
                });
    }

    public void queryCustomer(String keyWord){
        // This local list hides the field of the same name; only results is written here.
        List<CustomerInfoEntity> entities = DataUtils.queryCustomersByKeyWord(keyWord,mGson);
        // When nothing matches, results and searchAdapter keep the previous search's rows; only
        // hasResult(false) is signalled.
        if (entities.size() > 0) {
            results.clear();
            results.addAll(entities);
            searchAdapter.initSections();
            searchAdapter.notifyDataSetChanged();
            mRootView.hasResult(true);
        }else {
            mRootView.hasResult(false);
        }
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; then the references held for this screen are
        // released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Delegates to the main adapter, so initAdapter must have run; the returned value is whatever
     * the adapter reports for that letter.
     */
    public int getLetterPosition(String letter){
        return adapter.getLetterPosition(letter);
    }

    /**
     * Same lookup against the search results adapter.
     */
    public int getSearcjLetterPosition(String letter){
        return searchAdapter.getLetterPosition(letter);
    }
}
