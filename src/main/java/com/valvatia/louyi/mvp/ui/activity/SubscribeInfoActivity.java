/*
 * Shows and edits one customer's subscription record: buyers, seller, agency, building, prices,
 * payment type, dates and photos of the signed subscription papers. The integer "state" extra
 * picks the mode. State 8 opens an empty editable form, 9 loads the record read-only with an edit
 * action, and 10 loads it read-only with no action. updateView writes every loaded value into both
 * a display TextView and a hidden EditText, so edit mode only swaps visibility and getEntity reads
 * those EditTexts for the request. Photos go from camera or album through onActivityResult,
 * uploadPhoto and the presenter to uploadSuccess and showResult, which keep imgIds,
 * Bimp.tempSelectBitmap and the grid in the same order.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.Bimp;
import com.valvatia.louyi.common.utils.BitmapUtils;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.di.component.DaggerSubscribeInfoComponent;
import com.valvatia.louyi.di.module.SubscribeInfoModule;
import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.valvatia.louyi.mvp.model.entity.BuyerEntity;
import com.valvatia.louyi.mvp.model.entity.BuyerInfoEntity;
import com.valvatia.louyi.mvp.model.entity.ImageItem;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.ImgInfoEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoParmerEntity;
import com.valvatia.louyi.mvp.presenter.SubscribeInfoPresenter;
import com.valvatia.louyi.mvp.ui.adapter.GridAdapter;
import com.valvatia.louyi.mvp.ui.widget.MyGridView;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Registered with the activity router under "SubscribeInfo". The extras "customerId" and "state"
 * must both be strings: customerId is parsed with Long.valueOf wherever a request is built, and
 * state with Integer.valueOf in initData.
 */
@Router("SubscribeInfo")
public class SubscribeInfoActivity extends ToolBarBaseActivity<SubscribeInfoPresenter> implements SubscribeInfoContract.View,
        ToobarEventListener.OnBackBtnClickListener,
        ToobarEventListener.OnRithtTextClickListener {
    /**
     * Most form fields come as a TextView and EditText pair on the same row. View mode shows the
     * TextView, edit mode shows the EditText, and updateView fills both with the same value.
     */
    @BindView(R.id.tx_agency)
    TextView tx_agency;
    @BindView(R.id.tx_agency_contract)
    TextView tx_agency_contract;
    @BindView(R.id.tx_agency_contract_tel)
    TextView tx_agency_contract_tel;
    private LayoutInflater inflater;
    @BindView(R.id.tx_contract)
    TextView tx_contract;
    @BindView(R.id.tx_contract_tel)
    TextView tx_contract_tel;
    @BindView(R.id.tx_building_name)
    TextView tx_building_name;
    @BindView(R.id.tx_building_addr)
    TextView tx_building_addr;
    @BindView(R.id.tx_inner_area)
    TextView tx_inner_area;
    @BindView(R.id.tx_out_area)
    TextView tx_out_area;
    @BindView(R.id.tx_unit_price)
    TextView tx_unit_price;
    @BindView(R.id.tx_total_price)
    TextView tx_total_price;
    @BindView(R.id.tx_deposit)
    TextView tx_deposit;
    @BindView(R.id.tx_compact_date)
    TextView tx_compact_date;
    @BindView(R.id.tx_sign_date)
    TextView tx_sign_date;
    /**
     * Divider and row for the instalment percentage, shown only while the stages radio button is
     * checked; the amount row and divider below follow the same rule.
     */
    @BindView(R.id.line_pay_percent)
    View line_pay_percent;
    @BindView(R.id.line_money)
    View line_money;
    @BindView(R.id.rl_pay_percent)
    RelativeLayout rl_pay_percent;
    @BindView(R.id.tx_pay_percent)
    TextView tx_pay_percent;
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;
    @BindView(R.id.tx_money)
    TextView tx_money;
    @BindView(R.id.edit_contract)
    EditText edit_contract;
    @BindView(R.id.edit_contract_tel)
    EditText edit_contract_tel;
    @BindView(R.id.edit_building_name)
    EditText edit_building_name;
    @BindView(R.id.edit_building_addr)
    EditText edit_building_addr;
    @BindView(R.id.edit_inner_area)
    EditText edit_inner_area;
    @BindView(R.id.edit_out_area)
    EditText edit_out_area;
    @BindView(R.id.edit_unit_price)
    EditText edit_unit_price;
    @BindView(R.id.edit_total_price)
    EditText edit_total_price;
    @BindView(R.id.edit_deposit)
    EditText edit_deposit;
    @BindView(R.id.edit_agency)
    EditText edit_agency;
    @BindView(R.id.edit_agency_contract)
    EditText edit_agency_contract;
    @BindView(R.id.edit_agency_contract_tel)
    EditText edit_agency_contract_tel;
    @BindView(R.id.edit_pay_percent)
    EditText edit_pay_percent;
    @BindView(R.id.edit_money)
    EditText edit_money;
    /**
     * Photo grid backed by mResults through GridAdapter; its tile positions line up with imgIds
     * and Bimp.tempSelectBitmap.
     */
    @BindView(R.id.grid_add_subscription_book)
    MyGridView gridView;
    /**
     * The header rows rl_seller, rl_compact and rl_agent toggle their sections ll_seller,
     * ll_compact and ll_agent; each icon shows close while its section is open and open while it
     * is collapsed.
     */
    @BindView(R.id.rl_seller)
    RelativeLayout rl_seller;
    @BindView(R.id.im_seller)
    ImageView im_seller;
    @BindView(R.id.rl_compact)
    RelativeLayout rl_compact;
    @BindView(R.id.rl_agent)
    RelativeLayout rl_agent;
    @BindView(R.id.im_agent)
    ImageView im_agent;
    @BindView(R.id.tx_agent_name)
    TextView tx_agent_name;
    @BindView(R.id.edit_agent_name)
    EditText edit_agent_name;
    @BindView(R.id.im_compact)
    ImageView im_compact;
    @BindView(R.id.im_buyer_add)
    ImageView im_buyer_add;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tx_seller)
    TextView tx_seller;
    @BindView(R.id.edit_seller)
    EditText edit_seller;
    @BindView(R.id.tx_buyer_id_card)
    TextView tx_buyer_id_card;
    @BindView(R.id.edit_buyer_id_card)
    EditText edit_buyer_id_card;
    @BindView(R.id.tx_buyer_contract)
    TextView tx_buyer_contract;
    @BindView(R.id.edit_buyer_contract)
    EditText edit_buyer_contract;
    @BindView(R.id.tx_buyer_contract_tel)
    TextView tx_buyer_contract_tel;
    @BindView(R.id.edit_buyer_contract_tel)
    EditText edit_buyer_contract_tel;
    @BindView(R.id.edit_agent_card)
    EditText edit_agent_card;
    @BindView(R.id.tx_agent_card)
    TextView tx_agent_card;
    /**
     * Container for every buyer after the first. Rows are inflated from buyer_item_layout, and
     * getEntity reads them in child order, so child order is buyer order in the request.
     */
    @BindView(R.id.ll_buyer_add)
    LinearLayout ll_buyer_add;
    @BindView(R.id.ll_agent)
    LinearLayout ll_agent;
    @BindView(R.id.ll_compact)
    LinearLayout ll_compact;
    @BindView(R.id.ll_seller)
    LinearLayout ll_seller;
    /**
     * Record date: today in new and edit mode, the stored record time after updateView. getEntity
     * parses it as yyyy-MM-dd.
     */
    @BindView(R.id.tx_current_date)
    TextView tx_current_date;
    @BindView(R.id.rb_once)
    RadioButton rb_once;
    @BindView(R.id.rb_stages)
    RadioButton rb_stages;
    @BindView(R.id.radio_pay_type)
    RadioGroup radio_pay_type;
    /**
     * The calendar icons beside the dates are visible only in edit mode, and the row click
     * handlers test this visibility, so tapping a date row in view mode does nothing.
     */
    @BindView(R.id.im_compact_date)
    ImageView im_compact_date;
    @BindView(R.id.rl_compact_date)
    RelativeLayout rl_compact_date;
    @BindView(R.id.im_sign_date)
    ImageView im_sign_date;
    @BindView(R.id.rl_sign_date)
    RelativeLayout rl_sign_date;
    /**
     * MIME type for the album pick intent, matching any image type.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int PICK_PHOTO = 0x000001;
    /**
     * The image being handled: first the camera target file, then replaced by the album file or
     * the downsampled file before upload, and read by showResult for the tile path.
     */
    private File photoFile;
    /**
     * Kept as the raw extra string and parsed with Long.valueOf at each request, so a non-numeric
     * value fails only when a request is built.
     */
    private String customerId;
    /**
     * Mode from the intent, branched on in initData and onRightTextClick; isSuccess adds one after
     * a successful add.
     */
    private int currentState;
    private GridAdapter adapter;
    /**
     * Bitmap for the add-photo tile, decoded from R.mipmap.get_pic in initData; being static, it
     * belongs to the class rather than this instance.
     */
    public static Bitmap bimap;
    /**
     * Uri given to the camera or returned from the album; on the camera path with no result
     * Intent, a non-null value shows a capture was started here.
     */
    private Uri iconUri;
    /**
     * Chooser dialog, built on first use and reused on later taps.
     */
    private SelectDialog mSelectDialog;
    /**
     * True only in state 8 until a successful submit. It lets the last tile open the photo chooser
     * and makes a back press delete the uploaded images.
     */
    private boolean isNew;
    /**
     * Grid items in display order. In new mode the last entry is always the add-photo placeholder;
     * updateView replaces the whole list with URL entries and no placeholder, and onDestroy sets
     * it to null.
     */
    private List<ImageItem> mResults = new ArrayList<ImageItem>();
    /**
     * Server ids of images uploaded on this screen, in upload order, so index i matches photo tile
     * i when a tile is deleted.
     */
    private List<ImgIdEntity> imgIds = new ArrayList<>();
    /**
     * In state 9 it decides whether the right toolbar text submits an update (true) or switches
     * the form to edit mode (false).
     */
    private boolean isEditing;
    private int type;//一次性或分期0：一次性；1：分期
    /**
     * Set by updateView and sent by getEntity only on an update.
     */
    private long subscribeId;//认购修改时的id
    /**
     * Set through setGson; getEntity needs it to turn the buyer list into JSON, so it must be set
     * before any submit.
     */
    private Gson mGson;
    /**
     * Rebuilt on every date tap; the select callback dismisses the picker through this field.
     */
    private TimePickerView pvTime;

    /**
     * Builds the Dagger component from the app component and a module that wraps this view, then
     * injects mPresenter, which every presenter call here relies on.
     */
    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        DaggerSubscribeInfoComponent
                .builder()
                .appComponent(appComponent)
                .subscribeInfoModule(new SubscribeInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Keeps the inflater for buyer rows and returns the layout id for the base activity to
     * inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        return R.layout.activity_subcribeinfo_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras are read with no default. A missing or non-numeric "state" makes
        // Integer.valueOf throw NumberFormatException.
        customerId = getIntent().getStringExtra("customerId");
        currentState = Integer.valueOf(getIntent().getStringExtra("state"));
        // The placeholder tile is the only item at first, so a new form shows just the add-photo
        // tile at position 0.
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.get_pic);
        ImageItem takePhoto = new ImageItem();
        takePhoto.setBitmap(bimap);
        mResults.add(takePhoto);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(SubscribeInfoActivity.this, mResults);
        // Deleting tile i asks the server to delete imgIds[i]. The local lists are trimmed only
        // when deleteSuccess reports back with the same position.
        adapter.setOnPhotoDeletedListener(new GridAdapter.OnPhotoDeletedListener() {
            @Override
            public void onPhotoDeleted(int position) {
                mPresenter.deleteImg(imgIds.get(position).getImgId(), Long.valueOf(customerId), position);
            }
        });
        adapter.update();
        // Delete buttons are shown for photos added here; updateView turns them off for stored
        // images.
        adapter.setShowDel(true);
        gridView.setAdapter(adapter);
        adapter.setOnPhotoClickdListener(new GridAdapter.OnPhotoClickdListener() {
            @Override
            public void onPhotoClick(int position, ImageView imageView) {
                // Example: after one upload, mResults is [photo, placeholder] and
                // Bimp.tempSelectBitmap holds one item, so position 1 passes both tests and opens
                // the chooser. Tapping position 0 does nothing in new mode.
                if ((position == mResults.size() - 1 || position == Bimp.tempSelectBitmap.size()) && isNew) {
                    showPhotoDialog();
                }
                // In view mode every tile opens the full-screen viewer with its stored image path.
                if(!isNew){
                    startPhotoDetil(((ImageItem)adapter.getItem(position)).getImagePath(),imageView);
                }
            }
        });
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // builds only one picker. This row opens the compact-date picker only while its icon is
        // visible, which means edit mode.
        RxView.clicks(rl_compact_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (im_compact_date.getVisibility() == View.VISIBLE) {
                        showDatePickerDiaglog(0);
                    }
                });
        // The icon opens the picker without a check; it is GONE in view mode, so it cannot be
        // tapped there.
        RxView.clicks(im_compact_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> showDatePickerDiaglog(0));
        // Selector 1 writes the chosen date to tx_sign_date and selector 0 writes it to
        // tx_compact_date.
        RxView.clicks(im_sign_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> showDatePickerDiaglog(1));
        RxView.clicks(rl_sign_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (im_sign_date.getVisibility() == View.VISIBLE) {
                        showDatePickerDiaglog(1);
                    }
                });
        // type follows the checked button and decides whether checkEditParams and getEntity
        // include the percentage and amount.
        radio_pay_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_once:
                        type = 0;
                        rl_pay_percent.setVisibility(View.GONE);
                        line_pay_percent.setVisibility(View.GONE);
                        rl_money.setVisibility(View.GONE);
                        line_money.setVisibility(View.GONE);
                        break;
                    case R.id.rb_stages:
                        type = 1;
                        rl_pay_percent.setVisibility(View.VISIBLE);
                        line_pay_percent.setVisibility(View.VISIBLE);
                        rl_money.setVisibility(View.VISIBLE);
                        line_money.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The form starts on single payment. When this call changes the check, the listener sets
        // type 0 and hides the instalment rows.
        rb_once.setChecked(true);
        tx_current_date.setText(DateUtil.getCurrentDate());
        // Adds an editable buyer row at position index and then advances index: the first tap
        // inserts at 0 and sets index to 1, the next inserts at 1. Deleting such a row removes the
        // view and steps index back, keeping it equal to the count of rows added this way.
        RxView.clicks(im_buyer_add)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    final View view = inflater.inflate(R.layout.buyer_item_layout, null);
                    ImageView im_del = (ImageView) view.findViewById(R.id.im_del);
                    im_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_buyer_add.removeView(view);
                            index--;
                        }
                    });
                    // These locals shadow the activity's rl_agent, im_agent and ll_agent fields,
                    // so each row toggles its own client section.
                    RelativeLayout rl_agent = (RelativeLayout) view.findViewById(R.id.rl_agent);
                    ImageView im_agent = (ImageView) view.findViewById(R.id.im_agent);
                    LinearLayout ll_agent = (LinearLayout) view.findViewById(R.id.ll_agent);
                    rl_agent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_agent.setVisibility(ll_agent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            im_agent.setBackgroundResource(ll_agent.getVisibility() == View.VISIBLE ? R.mipmap.close : R.mipmap.open);
                        }
                    });
                    view.setTag(index);
                    ll_buyer_add.addView(view, index++);
                });
        RxView.clicks(rl_compact)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ll_compact.setVisibility(ll_compact.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    im_compact.setBackgroundResource(ll_compact.getVisibility() == View.VISIBLE ? R.mipmap.close : R.mipmap.open);
                });
        RxView.clicks(rl_agent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ll_agent.setVisibility(ll_agent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    im_agent.setBackgroundResource(ll_agent.getVisibility() == View.VISIBLE ? R.mipmap.close : R.mipmap.open);
                });
        RxView.clicks(rl_seller)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ll_seller.setVisibility(ll_seller.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    im_seller.setBackgroundResource(ll_seller.getVisibility() == View.VISIBLE ? R.mipmap.close : R.mipmap.open);
                });
        // States 9 and 10 load the stored record and start read-only; state 8 starts editable with
        // nothing loaded. Any other value leaves both flags false and loads nothing.
        if (currentState == 10 || currentState == 9) {
            isEditing = false;
            isNew = false;

            if (currentState == 9) {
                // Observable.just with observeOn(mainThread) queues the toolbar change as a later
                // main-thread task instead of running it inline. In state 9 the edit action is
                // shown; in state 10 the right text is hidden.
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(@NonNull String s) throws Exception {
                                isShowRightText(true);
                                setRightText(getString(R.string.edit));
                            }
                        });
            } else {
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(@NonNull String s) throws Exception {
                                isShowRightText(false);
                                setRightText(getString(R.string.edit));
                            }
                        });
            }
            /**
             * 初始化后台数据
             */
            mPresenter.getSubscribeInfo(customerId, currentState);
        } else if (currentState == 8) {
            // New form: fields stay editable, the grid accepts photos and the right toolbar text
            // submits.
            isEditing = true;
            isNew = true;
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            isShowRightText(true);
                            setRightText(getString(R.string.confim));
                        }
                    });
        }
    }

    /**
     * @explain 显示图片选择框
     */
    private void showPhotoDialog() {
        // The listener sends the first option to the camera and the second to the album; the third
        // option does nothing and cancel only dismisses.
        if (mSelectDialog == null) {
            mSelectDialog = new SelectDialog(this, Gravity.BOTTOM);
            mSelectDialog.setCancleText(R.string.cancel);
            mSelectDialog.setTitleVisableOrGone(false);
            mSelectDialog.setSelectOneText(R.string.take_photos);
            mSelectDialog.setSelectTwoText(R.string.choose_from_album);
            mSelectDialog.setOnSelectClickListener(new SelectDialog.OnSelectClickListener() {
                @Override
                public void onFirstClick() {
                    takeOrChoosePhotos(true);
                }

                @Override
                public void onTwoClick() {
                    takeOrChoosePhotos(false);
                }

                @Override
                public void onThreeClick() {

                }

                @Override
                public void cancleClick() {
                    if (mSelectDialog != null && mSelectDialog.isShowing()) {
                        mSelectDialog.dismiss();
                    }
                }
            });
        }
        mSelectDialog.show();
    }

    /**
     * @param clickFirst
     * @explain 拍照或者从相册选择
     */
    private void takeOrChoosePhotos(boolean clickFirst) {
        // Closes the chooser first, so it is no longer showing when the camera or gallery result
        // comes back.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
        if (clickFirst) {//拍照
            // The camera writes to a file under Constant.PHOTO_PATH, so without mounted external
            // storage only a message is shown.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                showMessage(getString(R.string.no_sd_card));
            } else {
                File dir = new File(Constant.PHOTO_PATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Every capture targets the same Constant.PHOTO_PATH_SELECT file, so a new photo
                // overwrites the previous capture.
                photoFile = new File(Constant.PHOTO_PATH_SELECT);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    iconUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        StyledDialog.context.grantUriPermission(packageName, iconUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                } else {
                    // Before API 24 the plain file Uri is accepted by the camera app.
                    iconUri = Uri.fromFile(photoFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
                startActivityForResult(intent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        } else {
            Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
            getAlbum.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
            startActivityForResult(getAlbum, Constant.REQUEST_CODE_CHOOSE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches downsample with BitmapUtils.decodeFileSampledToFile at 400 and 800 and
        // then upload. The camera branch also needs RESULT_OK; the album branch only needs a
        // returned Uri.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_TAKE_PHOTO:
                    if (resultCode == RESULT_OK) {
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;
                case Constant.REQUEST_CODE_CHOOSE_IMAGE:
                    if (data.getData() != null) {
                        iconUri = data.getData();
                        // The content Uri is turned into a File because the upload and showResult
                        // both work on a file path.
                        photoFile = CommentUtils.uri2File(iconUri, this);
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;
            }
        } else {
            // Camera apps given EXTRA_OUTPUT may return a null Intent. The photo is then already
            // in photoFile, so request 800 is handled here on iconUri and a camera not cancelled.
            if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK && iconUri != null) {
                photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                uploadPhoto();
            }
        }

    }

    /**
     * Uploads photoFile through the presenter with a completion handler from the Qiniu SDK. On
     * success the response "key" is saved through DataUtils and then attached to the customer with
     * addCustomerImg; the grid changes only when uploadSuccess arrives. A missing key or a failed
     * response hides the loading dialog and shows the upload failure message.
     */
    private void uploadPhoto() {
        mPresenter.uploadImg(Long.valueOf(customerId), photoFile, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        DataUtils.setReportKey(response.getString("key"), mGson);
                        mPresenter.addCustomerImg(Long.valueOf(customerId), response.getString("key"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoading();
                        showMessage(getString(R.string.upload_photo_failed));
                    }
                } else {
                    hideLoading();
                    showMessage(getString(R.string.upload_photo_failed));
                }
            }
        });
    }

    /**
     * Re-adds the placeholder at the end after each new photo. Example: [placeholder] becomes
     * [photo1, placeholder], and a second photo gives [photo1, photo2, placeholder]. The grid
     * entry carries only the path, while the Bimp.tempSelectBitmap entry also carries a bitmap
     * decoded at 400 by 500, so the shared list holds one entry per photo in upload order.
     */
    private void showResult() {
        if(mResults == null){
            mResults = new ArrayList<>();
        }
        if (photoFile != null) {
            mResults.remove(mResults.size() - 1);
        }
        String path = photoFile.getPath();
        Bitmap bm = BitmapUtils.decodeSampledBitmapFromFd(path, 400, 500);

        ImageItem takePhoto = new ImageItem();
        takePhoto.setImagePath(photoFile.getPath());
        mResults.add(takePhoto);


        ImageItem newItem = new ImageItem();
        newItem.setBitmap(bm);
        newItem.setImagePath(photoFile.getPath());
        Bimp.tempSelectBitmap.add(newItem);


        ImageItem placeholder = new ImageItem();
        placeholder.setBitmap(BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.get_pic));
        mResults.add(placeholder);
        adapter.notifyDataSetChanged();
        // Posted so it runs after the current main-thread work, once the grid has the new row,
        // letting fullScroll reach the new bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows StyledDialog's shared loading dialog, which hideLoading dismisses; uploadPhoto
        // dismisses it on its own failure paths.
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {
        // Rejects a null message through Preconditions, then shows a snackbar through UiUtils; the
        // presenter and the upload callback use this for feedback.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@android.support.annotation.NonNull Intent intent) {
        // Rejects a null Intent, then starts it through UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Reached after a successful submit and from the toolbar back outside new mode.
        finish();
    }

    @Override
    protected void setIconOrText() {
        // Sets the default toolbar: back icon, title and the confim_up right text in menu_checked
        // colour. The mode branches in initData, onRightTextClick and isSuccess replace the right
        // text afterwards.
        setMiddleTitleText(getString(R.string.edit));
        isShowRightText(true);
        isShowBackIcon(true);
        setRightText(getString(R.string.confim_up));
        setRightTextColor(getResources().getColor(R.color.menu_checked));
    }

    @Override
    protected void setEvent() {
        // Routes the toolbar back icon to onBackButtonClick and the right text to
        // onRightTextClick.
        setOnBackBtnClickListener(this);
        setOnRithtTextClickListener(this);
    }

    @Override
    public void onRightTextClick() {
        // In state 9 the right text submits an update while editing, and otherwise switches the
        // form to edit mode. In state 8 it submits a new record, which needs valid fields and at
        // least one uploaded image. In state 10 a tap does nothing.
        if (currentState == 9) {
            if (isEditing) {//在正确的情况下点击确定
                if (checkEditParams()) {
                    mPresenter.comfimOrUpdate(getEntity(1), 1);
                }
            } else {//点击编辑
                // Edit mode swaps each display TextView for its EditText, which updateView already
                // filled, so editing starts from the stored values.
                isEditing = true;
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(@NonNull String s) throws Exception {
                                isShowRightText(true);
                                setRightText(getString(R.string.confim));
                            }
                        });

                edit_seller.setVisibility(View.VISIBLE);
                tx_seller.setVisibility(View.GONE);
                // The seller field takes focus and the keyboard is forced open, so typing can
                // start at once.
                edit_seller.setFocusable(true);
                edit_seller.setFocusableInTouchMode(true);
                edit_seller.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

                edit_contract.setVisibility(View.VISIBLE);
                tx_contract.setVisibility(View.GONE);
                edit_contract_tel.setVisibility(View.VISIBLE);
                tx_contract_tel.setVisibility(View.GONE);

                edit_agency.setVisibility(View.VISIBLE);
                tx_agency.setVisibility(View.GONE);
                edit_agency_contract.setVisibility(View.VISIBLE);
                tx_agency_contract.setVisibility(View.GONE);
                edit_agency_contract_tel.setVisibility(View.VISIBLE);
                tx_agency_contract_tel.setVisibility(View.GONE);

                edit_buyer_id_card.setVisibility(View.VISIBLE);
                tx_buyer_id_card.setVisibility(View.GONE);
                edit_buyer_contract.setVisibility(View.VISIBLE);
                tx_buyer_contract.setVisibility(View.GONE);
                edit_buyer_contract_tel.setVisibility(View.VISIBLE);
                tx_buyer_contract_tel.setVisibility(View.GONE);
                edit_agent_name.setVisibility(View.VISIBLE);
                tx_agent_name.setVisibility(View.GONE);
                edit_agent_card.setVisibility(View.VISIBLE);
                tx_agent_card.setVisibility(View.GONE);

                // Buyer rows built by updateView are read-only with hidden delete icons. This pass
                // reveals each row's EditTexts, shows its delete icon, and binds delete and the
                // client section toggle again for that row.
                if (ll_buyer_add.getChildCount() > 0) {
                    for (int i = 0; i < ll_buyer_add.getChildCount(); i++) {
                        final View view = ll_buyer_add.getChildAt(i);
                        final EditText et_id_card = (EditText) view.findViewById(R.id.edit_buyer_id_card);
                        final TextView tx_id_card = (TextView) view.findViewById(R.id.tx_buyer_id_card);
                        final EditText et_contract = (EditText) view.findViewById(R.id.edit_buyer_contract);
                        final TextView tx_contract = (TextView) view.findViewById(R.id.tx_buyer_contract);
                        final EditText et_contract_tel = (EditText) view.findViewById(R.id.edit_buyer_contract_tel);
                        final TextView tx_contract_tel = (TextView) view.findViewById(R.id.tx_buyer_contract_tel);
                        final ImageView im_del = (ImageView) view.findViewById(R.id.im_del);
                        final EditText et_agent_name = (EditText) view.findViewById(R.id.edit_agent_name);
                        final TextView tx_agent_name = (TextView) view.findViewById(R.id.tx_agent_name);
                        final EditText et_agent_card = (EditText) view.findViewById(R.id.edit_agent_card);
                        final TextView tx_agent_card = (TextView) view.findViewById(R.id.tx_agent_card);
                        RelativeLayout rl_agent = (RelativeLayout) view.findViewById(R.id.rl_agent);
                        final ImageView im_agent = (ImageView) view.findViewById(R.id.im_agent);
                        final LinearLayout ll_agent = (LinearLayout) view.findViewById(R.id.ll_agent);
                        rl_agent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ll_agent.setVisibility(ll_agent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                im_agent.setBackgroundResource(ll_agent.getVisibility() == View.VISIBLE ? R.mipmap.close : R.mipmap.open);
                            }
                        });

                        et_id_card.setVisibility(View.VISIBLE);
                        tx_id_card.setVisibility(View.GONE);
                        et_contract.setVisibility(View.VISIBLE);
                        tx_contract.setVisibility(View.GONE);
                        et_contract_tel.setVisibility(View.VISIBLE);
                        tx_contract_tel.setVisibility(View.GONE);
                        et_agent_name.setVisibility(View.VISIBLE);
                        tx_agent_name.setVisibility(View.GONE);
                        et_agent_card.setVisibility(View.VISIBLE);
                        tx_agent_card.setVisibility(View.GONE);

                        im_del.setVisibility(View.VISIBLE);
                        im_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ll_buyer_add.removeView(view);
                            }
                        });

                    }
                }

                edit_building_name.setVisibility(View.VISIBLE);
                tx_building_name.setVisibility(View.GONE);
                edit_building_addr.setVisibility(View.VISIBLE);
                tx_building_addr.setVisibility(View.GONE);
                edit_inner_area.setVisibility(View.VISIBLE);
                tx_inner_area.setVisibility(View.GONE);
                edit_out_area.setVisibility(View.VISIBLE);
                tx_out_area.setVisibility(View.GONE);
                edit_unit_price.setVisibility(View.VISIBLE);
                tx_unit_price.setVisibility(View.GONE);
                edit_total_price.setVisibility(View.VISIBLE);
                tx_total_price.setVisibility(View.GONE);
                edit_deposit.setVisibility(View.VISIBLE);
                tx_deposit.setVisibility(View.GONE);
                // The record date is reset to today, so an update sends today's date as the record
                // time.
                tx_current_date.setText(DateUtil.getCurrentDate());
                im_sign_date.setVisibility(View.VISIBLE);
                im_compact_date.setVisibility(View.VISIBLE);

                im_buyer_add.setVisibility(View.VISIBLE);
                // Turns the payment type buttons back on after updateView disabled them.
                radio_pay_type.setClickable(true);
                rb_once.setEnabled(true);
                rb_stages.setEnabled(true);
                edit_pay_percent.setVisibility(View.VISIBLE);
                tx_pay_percent.setVisibility(View.GONE);
                edit_money.setVisibility(View.VISIBLE);
                tx_money.setVisibility(View.GONE);

            }
        } else if (currentState == 8) {
            if (checkEditParams() && checkConfimParams()) {
                mPresenter.comfimOrUpdate(getEntity(0), 0);
            }
        }

    }

    /**
     * Checks the fields in a fixed order and shows only the first problem. The order is buyer ID
     * card (present, then CommentUtils.checkIdCard), buyer name, buyer phone (present, then
     * isMobileNO2Contact), seller, seller contact, seller phone, building name and address, both
     * areas, unit and total price, deposit and compact date. It returns true only when every check
     * passes, and it does not check the extra buyer rows.
     */
    private boolean checkEditParams() {
        boolean flag = false;
        if (TextUtils.isEmpty(edit_buyer_id_card.getText().toString())) {//买受人身份证
            showMessage(getString(R.string.input_buyer_buyer_id_card));
        } else if (!CommentUtils.checkIdCard(edit_buyer_id_card.getText().toString())) {//身份证格式
            showMessage(getString(R.string.input_buyer_buyer_id_card_ok));
        } else if (TextUtils.isEmpty(edit_buyer_contract.getText().toString())) {//买受人name
            showMessage(getString(R.string.input_buyer_contract));
        } else if (TextUtils.isEmpty(edit_buyer_contract_tel.getText().toString())) {//买受人手机号
            showMessage(getString(R.string.input_buyer_contract_tel));
        } else if (!CommentUtils.isMobileNO2Contact(edit_buyer_contract_tel.getText().toString())) {//手机号格式
            showMessage(getString(R.string.input_buyer_contract_tel_ok));
        } else if (TextUtils.isEmpty(edit_seller.getText().toString())) {
            showMessage(getString(R.string.input_seller));
        } else if (TextUtils.isEmpty(edit_contract.getText().toString())) {
            showMessage(getString(R.string.input_seller_contract));
        } else if (TextUtils.isEmpty(edit_contract_tel.getText().toString())) {
            showMessage(getString(R.string.input_seller_contract_tel));
        } else if (!CommentUtils.isMobileNO2Contact(edit_contract_tel.getText().toString())) {
            showMessage(getString(R.string.input_seller_contract_tel_ok));
        } else if (TextUtils.isEmpty(edit_building_name.getText().toString())) {
            showMessage(getString(R.string.input_building_name));
        } else if (TextUtils.isEmpty(edit_building_addr.getText().toString())) {
            showMessage(getString(R.string.input_building_addr));
        } else if (TextUtils.isEmpty(edit_inner_area.getText().toString())) {
            showMessage(getString(R.string.input_inner_area));
        } else if (TextUtils.isEmpty(edit_out_area.getText().toString())) {
            showMessage(getString(R.string.input_out_area));
        } else if (TextUtils.isEmpty(edit_unit_price.getText().toString())) {
            showMessage(getString(R.string.input_unit_price));
        } else if (TextUtils.isEmpty(edit_total_price.getText().toString())) {
            showMessage(getString(R.string.input_total_price));
        } else if (TextUtils.isEmpty(edit_deposit.getText().toString())) {
            showMessage(getString(R.string.input_deposit));
        } else if (TextUtils.isEmpty(tx_compact_date.getText().toString())) {
            showMessage(getString(R.string.select_compact_date));
        } else if (type == 1) {
            // Instalments also need the percentage and the amount, checked before the sign date.
            if (TextUtils.isEmpty(edit_pay_percent.getText().toString())) {
                showMessage(getString(R.string.input_pay_percent));
            } else if (TextUtils.isEmpty(edit_money.getText().toString())) {
                showMessage(getString(R.string.input_money));
            } else if (TextUtils.isEmpty(tx_sign_date.getText().toString()) ||
                    getString(R.string.select_sign_date).equals(tx_sign_date.getText().toString())) {
                showMessage(getString(R.string.select_sign_date));
            } else {
                flag = true;
            }
        } else if (TextUtils.isEmpty(tx_sign_date.getText().toString()) ||
                getString(R.string.select_sign_date).equals(tx_sign_date.getText().toString())) {
            // The sign date counts as missing when it is empty or still shows the select_sign_date
            // prompt text; both payment branches apply this rule.
            showMessage(getString(R.string.select_sign_date));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Builds the request from the EditText values, which updateView also fills in view mode, so an
     * update sends the unchanged values too. isUpdate == 1 marks an update and adds subscribeId. The
     * numeric fields go through Double.valueOf, so text such as "." throws NumberFormatException.
     * Empty numeric fields are left unset.
     */
    private SubscribeInfoParmerEntity getEntity(int isUpdate) {
        SubscribeInfoParmerEntity entity = new SubscribeInfoParmerEntity();
        entity.setCustomerId(Long.valueOf(customerId));
        if (isUpdate == 1) {
            entity.setSubId(subscribeId);
        }
        entity.setContacts(edit_contract.getText().toString());
        entity.setSeller(edit_seller.getText().toString());
        entity.setAgency(edit_agency.getText().toString());
        entity.setContactsMobile(edit_contract_tel.getText().toString());
        entity.setAgentMobile(edit_agency_contract_tel.getText().toString());
        entity.setAgent(edit_agency_contract.getText().toString());
        entity.setAddress(edit_building_addr.getText().toString());
        entity.setBuildName(edit_building_name.getText().toString());
        if (!TextUtils.isEmpty(edit_inner_area.getText().toString())) {
            entity.setHouseArea(Double.valueOf(edit_inner_area.getText().toString()));
        }
        if (!TextUtils.isEmpty(edit_out_area.getText().toString())) {
            entity.setArea(Double.valueOf(edit_out_area.getText().toString()));
        }
        if (!TextUtils.isEmpty(edit_unit_price.getText().toString())) {
            entity.setPrice(Double.valueOf(edit_unit_price.getText().toString()));
        }
        if (!TextUtils.isEmpty(edit_total_price.getText().toString())) {
            entity.setTotal(Double.valueOf(edit_total_price.getText().toString()));
        }
        if (!TextUtils.isEmpty(edit_deposit.getText().toString())) {
            entity.setEarnest(Double.valueOf(edit_deposit.getText().toString()));
        }
        entity.setType(type);
        // Record and sign times come from the shown yyyy-MM-dd text through
        // DateUtil.date2TimeStamp and Long.valueOf.
        entity.setRecordTime(Long.valueOf(DateUtil.date2TimeStamp(tx_current_date.getText().toString(), "yyyy-MM-dd")));
        // Percentage and amount are parsed only for instalments, where checkEditParams has already
        // required them to be non-empty.
        if (type == 1) {//分期走这个
            entity.setPercent(Double.valueOf(edit_pay_percent.getText().toString()));
            entity.setMoney(Double.valueOf(edit_money.getText().toString()));
        }
        entity.setSignTime(Long.valueOf(DateUtil.date2TimeStamp(tx_sign_date.getText().toString(), "yyyy-MM-dd")));
        // The buyer list always starts with the fixed first buyer, followed by one entry per row
        // in ll_buyer_add in child order, and is sent as one Gson JSON string. Example: two extra
        // rows give a three-element JSON array.
        List<BuyerEntity> buyerEntities = new ArrayList<>();
        BuyerEntity buyerEntity = new BuyerEntity();
        buyerEntity.setIdCard(edit_buyer_id_card.getText().toString());
        buyerEntity.setName(edit_buyer_contract.getText().toString());
        buyerEntity.setMobile(edit_buyer_contract_tel.getText().toString());
        buyerEntity.setClient(edit_agent_name.getText().toString());
        buyerEntity.setClientIdcard(edit_agent_card.getText().toString());
        buyerEntities.add(buyerEntity);
        if (ll_buyer_add.getChildCount() > 0) {
            for (int i = 0; i < ll_buyer_add.getChildCount(); i++) {
                BuyerEntity rowBuyerEntity = new BuyerEntity();
                View view = ll_buyer_add.getChildAt(i);
                EditText et_id_card = (EditText) view.findViewById(R.id.edit_buyer_id_card);
                EditText et_contract = (EditText) view.findViewById(R.id.edit_buyer_contract);
                EditText et_contract_tel = (EditText) view.findViewById(R.id.edit_buyer_contract_tel);
                EditText et_agent_name = (EditText) view.findViewById(R.id.edit_agent_name);
                EditText et_agent_card = (EditText) view.findViewById(R.id.edit_agent_card);
                rowBuyerEntity.setIdCard(et_id_card.getText().toString());
                rowBuyerEntity.setName(et_contract.getText().toString());
                rowBuyerEntity.setMobile(et_contract_tel.getText().toString());
                rowBuyerEntity.setClient(et_agent_name.getText().toString());
                rowBuyerEntity.setClientIdcard(et_agent_card.getText().toString());
                buyerEntities.add(rowBuyerEntity);
            }
        }
        entity.setBuyers(mGson.toJson(buyerEntities));
        return entity;
    }

    /**
     * 未认购时，必须至少上传一张认购书
     *
     * @return
     */
    private boolean checkConfimParams() {
        boolean flag = true;

        // imgIds grows only in uploadSuccess and shrinks in deleteSuccess, so this counts images
        // the server has confirmed.
        if (imgIds.size() == 0) {//至少传一张
            showMessage(getString(R.string.add_subscription_book));
            flag = false;
        }


        return flag;
    }

    @Override
    public void onBackButtonClick() {
        // In new mode the toolbar back becomes a real BACK key event, so onKeyDown deletes the
        // uploaded images before the activity closes; otherwise the activity just finishes.
        if (isNew) {
            // Instrumentation.sendKeyDownUpSync cannot be called on the main thread, so it runs on
            // a new thread, and the key event is still delivered to onKeyDown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                }
            }).start();
        } else {
            killMyself();
        }
    }

    @Override
    public void updateView(SubscribeInfoEntity data) {
        // Fills the form from the loaded record and puts it in view mode. Each EditText gets the
        // same value as its TextView, so edit mode and getEntity start from the stored data. A
        // null record leaves the form unchanged.
        if (data != null) {
            subscribeId = data.getId();
            edit_seller.setVisibility(View.GONE);
            tx_seller.setVisibility(View.VISIBLE);
            tx_seller.setText(data.getSeller());
            edit_seller.setText(data.getSeller());

            edit_contract.setVisibility(View.GONE);
            tx_contract.setVisibility(View.VISIBLE);
            tx_contract.setText(data.getContacts());
            edit_contract.setText(data.getContacts());
            edit_contract_tel.setVisibility(View.GONE);
            tx_contract_tel.setVisibility(View.VISIBLE);
            tx_contract_tel.setText(data.getContactsMobile());
            edit_contract_tel.setText(data.getContactsMobile());

            edit_agency.setVisibility(View.GONE);
            tx_agency.setVisibility(View.VISIBLE);
            edit_agency.setText(data.getAgency());
            tx_agency.setText(data.getAgency());
            edit_agency_contract.setVisibility(View.GONE);
            tx_agency_contract.setVisibility(View.VISIBLE);
            edit_agency_contract.setText(data.getAgent());
            tx_agency_contract.setText(data.getAgent());
            edit_agency_contract_tel.setVisibility(View.GONE);
            tx_agency_contract_tel.setVisibility(View.VISIBLE);
            edit_agency_contract_tel.setText(data.getAgentMobile());
            tx_agency_contract_tel.setText(data.getAgentMobile());
            radio_pay_type.setClickable(false);
            rb_once.setEnabled(false);
            rb_stages.setEnabled(false);
            if (data.getBuyerInfos() != null && data.getBuyerInfos().size() > 0) {
                for (int i = 0; i < data.getBuyerInfos().size(); i++) {
                    final BuyerInfoEntity buyerInfoEntity = data.getBuyerInfos().get(i);
                    if (i == 0) {//第一个买受人显示在固定位置
                        edit_buyer_id_card.setVisibility(View.GONE);
                        tx_buyer_id_card.setVisibility(View.VISIBLE);
                        edit_buyer_id_card.setText(buyerInfoEntity.getIdCard());
                        tx_buyer_id_card.setText(buyerInfoEntity.getIdCard());

                        edit_buyer_contract.setVisibility(View.GONE);
                        tx_buyer_contract.setVisibility(View.VISIBLE);
                        edit_buyer_contract.setText(buyerInfoEntity.getName());
                        tx_buyer_contract.setText(buyerInfoEntity.getName());

                        edit_buyer_contract_tel.setVisibility(View.GONE);
                        tx_buyer_contract_tel.setVisibility(View.VISIBLE);
                        edit_buyer_contract_tel.setText(buyerInfoEntity.getMobile());
                        tx_buyer_contract_tel.setText(buyerInfoEntity.getMobile());

                        edit_agent_name.setVisibility(View.GONE);
                        tx_agent_name.setVisibility(View.VISIBLE);
                        edit_agent_name.setText(buyerInfoEntity.getClient());
                        tx_agent_name.setText(buyerInfoEntity.getClient());

                        edit_agent_card.setVisibility(View.GONE);
                        tx_agent_card.setVisibility(View.VISIBLE);
                        edit_agent_card.setText(buyerInfoEntity.getClientIdcard());
                        tx_agent_card.setText(buyerInfoEntity.getClientIdcard());
                    } else {
                        // Buyer i goes into row i-1 of ll_buyer_add, because the first buyer uses
                        // the fixed fields. Example: three buyers fill the fixed fields and then
                        // rows 0 and 1.
                        final int dex = i;
                        View addView = inflater.inflate(R.layout.buyer_item_layout, null);
                        EditText et_id_card = (EditText) addView.findViewById(R.id.edit_buyer_id_card);
                        TextView tx_id_card = (TextView) addView.findViewById(R.id.tx_buyer_id_card);
                        EditText et_contract = (EditText) addView.findViewById(R.id.edit_buyer_contract);
                        TextView tx_contract = (TextView) addView.findViewById(R.id.tx_buyer_contract);
                        EditText et_contract_tel = (EditText) addView.findViewById(R.id.edit_buyer_contract_tel);
                        TextView tx_contract_tel = (TextView) addView.findViewById(R.id.tx_buyer_contract_tel);
                        EditText et_agent_name = (EditText) addView.findViewById(R.id.edit_agent_name);
                        TextView tx_agent_name = (TextView) addView.findViewById(R.id.tx_agent_name);
                        EditText et_agent_card = (EditText) addView.findViewById(R.id.edit_agent_card);
                        TextView tx_agent_card = (TextView) addView.findViewById(R.id.tx_agent_card);
                        RelativeLayout rl_agent = (RelativeLayout) addView.findViewById(R.id.rl_agent);
                        final ImageView im_agent = (ImageView) addView.findViewById(R.id.im_agent);
                        final LinearLayout ll_agent = (LinearLayout) addView.findViewById(R.id.ll_agent);
                        rl_agent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ll_agent.setVisibility(ll_agent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                im_agent.setBackgroundResource(ll_agent.getVisibility() == View.VISIBLE ? R.mipmap.close : R.mipmap.open);
                            }
                        });
                        et_id_card.setVisibility(View.GONE);
                        tx_id_card.setVisibility(View.VISIBLE);
                        et_id_card.setText(buyerInfoEntity.getIdCard());
                        tx_id_card.setText(buyerInfoEntity.getIdCard());

                        et_contract.setVisibility(View.GONE);
                        tx_contract.setVisibility(View.VISIBLE);
                        et_contract.setText(buyerInfoEntity.getName());
                        tx_contract.setText(buyerInfoEntity.getName());

                        et_contract_tel.setVisibility(View.GONE);
                        tx_contract_tel.setVisibility(View.VISIBLE);
                        et_contract_tel.setText(buyerInfoEntity.getMobile());
                        tx_contract_tel.setText(buyerInfoEntity.getMobile());

                        et_agent_name.setVisibility(View.GONE);
                        tx_agent_name.setVisibility(View.VISIBLE);
                        et_agent_name.setText(buyerInfoEntity.getClient());
                        tx_agent_name.setText(buyerInfoEntity.getClient());

                        et_agent_card.setVisibility(View.GONE);
                        tx_agent_card.setVisibility(View.VISIBLE);
                        et_agent_card.setText(buyerInfoEntity.getClientIdcard());
                        tx_agent_card.setText(buyerInfoEntity.getClientIdcard());

                        ImageView im_del = (ImageView) addView.findViewById(R.id.im_del);
                        im_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ll_buyer_add.removeViewAt(dex - 1);
                            }
                        });
                        // The delete icon stays hidden until edit mode shows it.
                        im_del.setVisibility(View.GONE);
                        ll_buyer_add.addView(addView, dex - 1);

                    }
                }
            }

            edit_building_name.setVisibility(View.GONE);
            tx_building_name.setVisibility(View.VISIBLE);
            edit_building_name.setText(data.getBuildName());
            tx_building_name.setText(data.getBuildName());

            edit_building_addr.setVisibility(View.GONE);
            tx_building_addr.setVisibility(View.VISIBLE);
            edit_building_addr.setText(data.getAddress());
            tx_building_addr.setText(data.getAddress());

            edit_inner_area.setVisibility(View.GONE);
            tx_inner_area.setVisibility(View.VISIBLE);
            // The area, unit price and total TextViews wrap the value in a unit format string,
            // while the EditTexts get the bare value so getEntity can parse it with
            // Double.valueOf.
            edit_inner_area.setText(data.getHouseArea() + "");
            tx_inner_area.setText(String.format(getString(R.string.area_unit), data.getHouseArea() + ""));

            edit_out_area.setVisibility(View.GONE);
            tx_out_area.setVisibility(View.VISIBLE);
            edit_out_area.setText(data.getArea() + "");
            tx_out_area.setText(String.format(getString(R.string.area_unit), data.getArea() + ""));

            edit_unit_price.setVisibility(View.GONE);
            tx_unit_price.setVisibility(View.VISIBLE);
            edit_unit_price.setText(data.getPriceStr() + "");
            tx_unit_price.setText(String.format(getString(R.string.average_unit), data.getPriceStr()+""));

            edit_total_price.setVisibility(View.GONE);
            tx_total_price.setVisibility(View.VISIBLE);
            edit_total_price.setText(data.getTotalStr() + "");
            tx_total_price.setText(String.format(getString(R.string.amoney_unit), data.getTotalStr()+""));

            edit_deposit.setVisibility(View.GONE);
            tx_deposit.setVisibility(View.VISIBLE);
            edit_deposit.setText(data.getEarnestStr() + "");
            tx_deposit.setText(data.getEarnestStr() + "");

            tx_current_date.setText(DateUtil.getDateTime4(data.getRecordTime()));
            // The compact date and the sign date both show the record's sign time.
            tx_compact_date.setText(DateUtil.getDateTime4(data.getSignTime()));
            tx_sign_date.setText(DateUtil.getDateTime4(data.getSignTime()));
            im_sign_date.setVisibility(View.GONE);
            im_compact_date.setVisibility(View.GONE);
            im_buyer_add.setVisibility(View.GONE);
            radio_pay_type.setClickable(false);
            rb_once.setEnabled(false);
            rb_stages.setEnabled(false);
            // The buttons are disabled above, but a programmatic check still fires the group
            // listener, which sets type and the instalment row visibility. So type ends as 0 for a
            // stored type of 0 and as 1 for any other.
            if (data.getType() == 0) {//一次性
                rb_once.setChecked(true);
                rl_pay_percent.setVisibility(View.GONE);
                rl_money.setVisibility(View.GONE);
            } else {//分期
                rb_stages.setChecked(true);
                rl_pay_percent.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.VISIBLE);
                edit_pay_percent.setVisibility(View.GONE);
                tx_pay_percent.setVisibility(View.VISIBLE);
                edit_pay_percent.setText(data.getPercent() + "");
                tx_pay_percent.setText(data.getPercent() + "");
                edit_money.setVisibility(View.GONE);
                tx_money.setVisibility(View.VISIBLE);
                edit_money.setText(data.getMoneyStr() + "");
                tx_money.setText(data.getMoneyStr() + "");
            }
            // The grid is rebuilt from the stored image URLs with no add-photo tile and with
            // delete buttons hidden, and Bimp.tempSelectBitmap gets the same URLs in the same
            // order. The adapter is notified inside the loop, so with no images it is not
            // refreshed here.
            mResults.clear();
            Bimp.tempSelectBitmap.clear();
            if (data.getImgInfos() != null && data.getImgInfos().size() > 0) {
                for (ImgInfoEntity imgInfo : data.getImgInfos()) {
                    ImageItem newItem = new ImageItem();
                    newItem.setImagePath(imgInfo.getImgUrl());
                    mResults.add(newItem);

                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setImagePath(imgInfo.getImgUrl());
                    Bimp.tempSelectBitmap.add(takePhoto);
                    adapter.setShowDel(false);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void isSuccess(boolean isSuccess, int type) {
        // type 0 is the result of an add and 1 of an update, matching the second argument of
        // comfimOrUpdate. On success an add moves currentState on by one, the listening screen is
        // notified, the mode flags are cleared and the activity finishes. On failure only a
        // message is shown.
        if (isSuccess) {
            if (type == 0) {
                currentState = currentState + 1;
                showMessage(getString(R.string.upload_success_wait));
            } else {
                showMessage(getString(R.string.upload_success_wait));
            }
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            isShowRightText(true);
                            setRightText(getString(R.string.edit));
                        }
                    });
            sendMessage();
            isEditing = false;
            isNew = false;
            killMyself();
        } else {
            if (type == 0) {
                showMessage(getString(R.string.add_failed));
            } else {
                showMessage(getString(R.string.edit_failed));
            }

        }
    }

    private void sendMessage() {
        // Posts a Message whose what is Constant.EIDT_STEP_SUCCESS_CODE to subscribers of the
        // "customerFragment" tag on the default simple EventBus.
        Message message = new Message();
        message.what = Constant.EIDT_STEP_SUCCESS_CODE;
        EventBus.getDefault().post(message, "customerFragment");
    }

    @Override
    public void setGson(Gson mGson) {
        // Supplies the Gson that getEntity and uploadPhoto use; both need it set first.
        this.mGson = mGson;
    }

    @Override
    public void uploadSuccess(ImgIdEntity data) {
        // Adding to imgIds before showResult keeps imgIds and the photo tiles at the same indexes.
        imgIds.add(data);
        showResult();
    }

    @Override
    public void deleteSuccess(int position) {
        // position is the grid index that was passed to deleteImg; imgIds and
        // Bimp.tempSelectBitmap are trimmed at it, and then the adapter is refreshed.
        imgIds.remove(position);
        Bimp.tempSelectBitmap.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mResults = null;
        imgIds = null;
        // Bimp.tempSelectBitmap is a static list, so it is cleared here to keep this screen's
        // photos out of the next screen that uses it.
        Bimp.tempSelectBitmap.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs before super handles BACK, so the delete requests for every id in imgIds are
        // issued while the activity is still alive; each answer removes the first remaining entry.
        if (keyCode == KeyEvent.KEYCODE_BACK && isNew) {//新增认购书时回退，删除已上传的认购书图片
            for (int i = 0; i < imgIds.size(); i++) {
                mPresenter.deleteImg(imgIds.get(i).getImgId(), Long.valueOf(customerId), 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示时间选择控件
     */
    private void showDatePickerDiaglog(final int selectType) {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();

        // The range runs from 1 February 1999, since Calendar month 1 is February, to 31 December
        // 2100; the picker opens on today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1999, 1, 1);
        endDate.set(2100, 11, 31);

        // setType shows year, month and day and hides hour, minute and second. The chosen date
        // goes to the field picked by selectType and is drawn in the menu_normal colour.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (selectType) {
                    case 0:
                        tx_compact_date.setText(DateUtil.getFormatDate(date));
                        tx_compact_date.setTextColor(getResources().getColor(R.color.menu_normal));
                        break;
                    case 1:
                        tx_sign_date.setText(DateUtil.getFormatDate(date));
                        tx_sign_date.setTextColor(getResources().getColor(R.color.menu_normal));
                        break;
                }
                pvTime.dismiss();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confim))
                .setContentSize(18)
                .setTitleSize(18)
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.menu_checked))
                .setCancelColor(getResources().getColor(R.color.menu_checked))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Insert position for the next buyer row added through im_buyer_add; the delete handler of
     * those rows decrements it.
     */
    int index = 0;

    /**
     * Opens PhotoViewActivity with the image path under "imageulr", plus the thumbnail's on-screen
     * x and y and its width and height. overridePendingTransition(0, 0) turns off the window
     * transition.
     */
    private void startPhotoDetil(String url ,ImageView imageView){
        Intent intent = new Intent(this,PhotoViewActivity.class);
        intent.putExtra("imageulr",url);
        int[] location = new int[2] ;
        imageView.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("height", imageView.getHeight());
        startActivity(intent);
        overridePendingTransition(0,0);
    }
}
