/*
 * Shows and edits a customer's signing record: payment type, start, end and payment dates, unit
 * and total price, a buyer-card photo grid, a contract photo grid and four single photos. The
 * intent's state extra picks the mode: 12 starts a new, editable record, 13 loads a saved one
 * read-only with an edit action, and 14 loads it read-only with no toolbar action. Each photo goes
 * the same way: showPhotoDialog, then camera or gallery, then onActivityResult shrinks the file,
 * uploadPhoto sends it through the presenter, and uploadSuccess stores the returned id and
 * refreshes the matching view. currentImgType and photoFile carry the choice across these
 * asynchronous steps. Grid contents are mirrored in the static Bimp lists, which killMyself,
 * deleteSuccess and onDestroy clear, and saving runs through onRightTextClick, the presenter's
 * comfimOrUpdate and isSuccess.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.app.Instrumentation;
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
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.Bimp;
import com.valvatia.louyi.common.utils.BitmapUtils;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.di.component.DaggerSigningInfoComponent;
import com.valvatia.louyi.di.module.SigningInfoModule;
import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.valvatia.louyi.mvp.model.entity.ImageItem;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SignImgInfoEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoParamsEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoResEntity;
import com.valvatia.louyi.mvp.presenter.SigningInfoPresenter;
import com.valvatia.louyi.mvp.ui.adapter.CardGridAdapter;
import com.valvatia.louyi.mvp.ui.adapter.CompactGridAdapter;
import com.valvatia.louyi.mvp.ui.widget.MyGridView;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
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
 * 签约信息界面
 */
@Router("SigningInfo")
public class SigningInfoActivity extends ToolBarBaseActivity<SigningInfoPresenter> implements SigningInfoContract.View, ToobarEventListener.OnBackBtnClickListener, ToobarEventListener.OnRithtTextClickListener {

    /**
     * Payment type selector; its listener maps rb_once to type 0 and rb_stages to type 1.
     */
    @BindView(R.id.radio_pay_type)
    RadioGroup radio_pay_type;
    @BindView(R.id.rb_once)
    RadioButton rb_once;
    @BindView(R.id.rb_stages)
    RadioButton rb_stages;
    /**
     * Scrolled to the bottom after a contract photo is added so the new row is visible.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.grid_compact)
    MyGridView grid_compact;
    @BindView(R.id.grid_buyer_card)
    MyGridView grid_buyer_card;
    /**
     * Date icons are visible only while the record is editable; row taps are ignored while the
     * icon is hidden.
     */
    @BindView(R.id.im_start_date)
    ImageView im_start_date;
    /**
     * Each date has a visible TextView and a hidden EditText that get the same text; the EditText
     * is what checkEditParams and getEntity read.
     */
    @BindView(R.id.tx_start_date)
    TextView tx_start_date;
    @BindView(R.id.et_start_date)
    EditText et_start_date;
    @BindView(R.id.im_end_date)
    ImageView im_end_date;
    @BindView(R.id.tx_end_date)
    TextView tx_end_date;
    @BindView(R.id.et_end_date)
    EditText et_end_date;
    @BindView(R.id.im_pay_time)
    ImageView im_pay_time;
    @BindView(R.id.tx_pay_time)
    TextView tx_pay_time;
    @BindView(R.id.et_pay_time)
    EditText et_pay_time;
    /**
     * Each price is edited in its EditText and shown formatted in its TextView; updateView and
     * edit mode swap which one is visible.
     */
    @BindView(R.id.edit_unit_price)
    EditText edit_unit_price;
    @BindView(R.id.tx_unit_price)
    TextView tx_unit_price;
    @BindView(R.id.edit_total_price)
    EditText edit_total_price;
    @BindView(R.id.tx_total_price)
    TextView tx_total_price;
    /**
     * Four single-photo slots, image types 1 to 4 in the order they are declared.
     */
    @BindView(R.id.im_firste_order)
    ImageView im_firste_order;
    @BindView(R.id.im_pos_order)
    ImageView im_pos_order;
    @BindView(R.id.im_deposit_order)
    ImageView im_deposit_order;
    @BindView(R.id.im_subscription_book)
    ImageView im_subscription_book;
    @BindView(R.id.rl_start_date)
    RelativeLayout rl_start_date;
    @BindView(R.id.rl_end_date)
    RelativeLayout rl_end_date;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rl_pay_time;

    private boolean isEditing = false;//是否处于编辑模式
    private boolean isNew = false;//是否处于新建模式
    /**
     * Buyer-card grid items (image type 0): thumbnails followed by one trailing placeholder that
     * works as the add button.
     */
    private List<ImageItem> mCardResults = new ArrayList<>();
    /**
     * Contract grid items (image type 5), laid out like mCardResults with a trailing add cell.
     */
    private List<ImageItem> mResults = new ArrayList<>();
    /**
     * Server image ids returned for contract photos; confirming a new record needs at least one.
     */
    private List<ImgIdEntity> imgIds = new ArrayList<>();
    /**
     * Server image ids returned for buyer-card photos; confirming a new record needs at least one.
     */
    private List<ImgIdEntity> cardImgIds = new ArrayList<>();
    /**
     * Payment type sent by getEntity: 0 for a single payment, 1 for instalments, kept in step with
     * the radio group.
     */
    private int type;
    private String customerId;
    /**
     * Mode from the state extra: 12 new, 13 saved and editable on demand, 14 saved and read-only.
     * It stays 0 when the extra is empty.
     */
    private int currentState;
    /**
     * Image type of the photo being picked, read again when the upload finishes: 0 buyer card, 1
     * to 4 the single slots, 5 contract. It is -1 until a slot is tapped.
     */
    private int currentImgType = -1;
    private SelectDialog mSelectDialog;// 图片选择
    /**
     * Current photo file. It is replaced by the downsampled copy and read again by showResult,
     * showCardsResult and uploadSuccess, so it has to stay the same from picking until upload
     * success.
     */
    private File photoFile;
    /**
     * Uri of the camera output or gallery pick; onActivityResult checks it to accept a camera
     * result that came back without an Intent.
     */
    private android.net.Uri iconUri;
    private ImageLoader mImageLoader;
    private Gson mGson;
    private long siginId;//签约信息ID

    //签约类型图片ID
    private long firste_orderId;//首签单
    /**
     * These single-photo ids, like the one above, stay 0 until uploadSuccess stores the server id
     * for their type; checkConfimParams treats 0 as not uploaded.
     */
    private long pos_orderId;//POS机单
    private long deposit_orderId;//定金单
    private long subscription_bookId;//认购书

    /**
     * These hold a server URL after updateView or a local file path after uploadSuccess;
     * startPhotoDetil opens whichever one is there.
     */
    private String im_firste_order_url;//首签单
    private String im_pos_order_url;//POS机单
    private String im_deposit_order_url;//定金单
    private String im_subscription_book_url;//认购书

    private CompactGridAdapter adapter;
    private CardGridAdapter cardGridAdapter;


    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view inside SigningInfoModule and injects this
        // activity's dependencies.
        DaggerSigningInfoComponent.builder()
                .appComponent(appComponent)
                .signingInfoModule(new SigningInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@android.support.annotation.Nullable Bundle savedInstanceState) {
        return R.layout.activity_signing_info_layout;
    }

    /**
     * Reads the mode and customer, sets up both grids with their add cell, wires every click, then
     * applies the mode and, for a saved record, asks the presenter for it.
     */
    @Override
    public void initData(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // state arrives as a string extra; Integer.valueOf throws NumberFormatException for text
        // that is not a number.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("state")))
            currentState = Integer.valueOf(getIntent().getStringExtra("state"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("customerId")))
            customerId = getIntent().getStringExtra("customerId");

        // One placeholder ImageItem is shared by both grids as the trailing add cell, so each list
        // starts with size 1 and no real photos.
        bimap = BitmapFactory.decodeResource(getResources(), R.mipmap.get_pic);
        ImageItem item = new ImageItem();
        item.setBitmap(bimap);
        mResults.add(item);
        mCardResults.add(item);

        grid_buyer_card.setSelector(new ColorDrawable(Color.TRANSPARENT));
        cardGridAdapter = new CardGridAdapter(this, mCardResults);
        cardGridAdapter.update();
        cardGridAdapter.setShowLaste(true);
        grid_buyer_card.setAdapter(cardGridAdapter);
        // Taps arrive with the cell position and its ImageView; the ImageView gives
        // startPhotoDetil the thumbnail's position on screen.
        cardGridAdapter.setOnPhotoClickdListener(new CardGridAdapter.OnPhotoClickdListener() {
            @Override
            public void onPhotoClick(int position, ImageView imageView) {
                // The tapped cell counts as the add cell when it is the last item or when its
                // index equals the number of real photos in Bimp. With two card photos the list
                // holds three items, and both tests match position 2. In view mode any tap opens
                // the full-size image instead.
                if ((position == mCardResults.size() - 1 || position == Bimp.tempCardBitmap.size()) && isNew) {
                    currentImgType = 0;
                    showPhotoDialog();
                }
                if (!isNew)
                    startPhotoDetil(((ImageItem) cardGridAdapter.getItem(position)).getImagePath(), imageView);

            }
        });

        grid_compact.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new CompactGridAdapter(this, mResults);
        adapter.update();
        adapter.setShowLaste(true);
        grid_compact.setAdapter(adapter);
        adapter.setOnPhotoClickdListener(new CompactGridAdapter.OnPhotoClickdListener() {
            @Override
            public void onPhotoClick(int position, ImageView imageView) {
                // Same add-cell test as the card grid, but for contract photos, which upload as
                // image type 5.
                if ((position == mResults.size() - 1 || position == Bimp.tempSelectBitmap.size()) && isNew) {
                    currentImgType = 5;
                    showPhotoDialog();
                }
                if (!isNew)
                    startPhotoDetil(((ImageItem) adapter.getItem(position)).getImagePath(), imageView);
            }
        });

        radio_pay_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_once:
                        type = 0;
                        break;
                    case R.id.rb_stages:
                        type = 1;
                        break;
                }
            }
        });

        // Checking rb_once after the listener is set runs the listener, so type starts at 0 for a
        // new record.
        rb_once.setChecked(true);

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens a single picker. Row taps open the picker only while the date icon is visible,
        // which is the editable state.
        RxView.clicks(rl_start_date).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (im_start_date.getVisibility() == View.VISIBLE)
                showDatePickerDiaglog(0);
        });
        RxView.clicks(im_start_date).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showDatePickerDiaglog(0));
        RxView.clicks(im_end_date).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showDatePickerDiaglog(1));
        RxView.clicks(rl_end_date).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (im_end_date.getVisibility() == View.VISIBLE)
                showDatePickerDiaglog(1);
        });
        RxView.clicks(rl_pay_time).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (im_pay_time.getVisibility() == View.VISIBLE)
                showDatePickerDiaglog(2);
        });
        RxView.clicks(im_pay_time).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showDatePickerDiaglog(2));
        // In new mode, tapping a single-photo slot picks a photo for its image type; otherwise it
        // opens the stored URL or local path full-size.
        RxView.clicks(im_firste_order).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (isNew) {
                currentImgType = 1;
                showPhotoDialog();
            } else {
                startPhotoDetil(im_firste_order_url, im_firste_order);
            }
        });
        RxView.clicks(im_pos_order).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (isNew) {
                currentImgType = 2;
                showPhotoDialog();
            } else {
                startPhotoDetil(im_pos_order_url, im_pos_order);
            }
        });
        RxView.clicks(im_deposit_order).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (isNew) {
                currentImgType = 3;
                showPhotoDialog();
            } else {
                startPhotoDetil(im_deposit_order_url, im_deposit_order);
            }
        });
        RxView.clicks(im_subscription_book).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if (isNew) {
                currentImgType = 4;
                showPhotoDialog();
            } else {
                startPhotoDetil(im_subscription_book_url, im_subscription_book);
            }
        });
        // Mode 12 is a new record: fields are editable and the toolbar action confirms. Toolbar
        // changes go through Observable.just on the main thread, so they run in a later
        // main-thread message instead of inline.
        if (currentState == 12) {
            isEditing = true;
            isNew = true;
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    isShowRightText(true);
                    setRightText(getString(R.string.confim));
                }
            });
        } else if (currentState == 13 || currentState == 14) {
            // Modes 13 and 14 start read-only and load the saved record; updateView fills the
            // screen when the presenter returns it.
            isEditing = false;
            isNew = false;

            // Only mode 13 shows the edit action; 14 hides it, and onRightTextClick has no branch
            // for 14.
            if (currentState == 13) {
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        isShowRightText(true);
                        setRightText(getString(R.string.edit));
                    }
                });
            } else {
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        isShowRightText(false);
                        setRightText(getString(R.string.edit));
                    }
                });

            }

            // Needs customerId from the intent; it stays null when that extra is empty.
            mPresenter.getSignInfo(customerId, currentState);
        }
    }

    /**
     * 显示选择照相或者相册的提示框
     */
    private void showPhotoDialog() {
        // The dialog is built on first use and reused afterwards. Callers set currentImgType
        // before showing it, and the chosen photo is uploaded under that type.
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
     * 选择照相或者相册
     *
     * @param isTake
     */
    private void takeOrChoosePhotos(boolean isTake) {
        // Closes the dialog first so it is not left on screen under the camera or gallery.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
        if (isTake) {
            // Camera output needs mounted external storage; without it, only a message is shown.
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (!sdCardExist) {
                showMessage(getString(R.string.no_sd_card));
            } else {
                // Creates the photo folder if it is missing; every capture writes to the same
                // fixed file, overwriting the previous one.
                File dirFile = new File(Constant.PHOTO_PATH);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                photoFile = new File(Constant.PHOTO_PATH_SELECT);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iconUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        StyledDialog.context.grantUriPermission(packageName, iconUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                } else {
                    // Older versions accept a plain file Uri for EXTRA_OUTPUT.
                    iconUri = Uri.fromFile(photoFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
                startActivityForResult(intent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        } else {
            // Gallery pick limited to images; the picked Uri comes back in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, Constant.REQUEST_CODE_CHOOSE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera apps that write to EXTRA_OUTPUT may return a null Intent, so the null branch
        // still processes a capture whenever an output Uri was prepared and the camera was not
        // cancelled.
        if (data != null) {
            // Camera: the photo is already in photoFile, so it is downsampled with 400 by 800 as
            // the target size given to BitmapUtils, and the returned file is uploaded.
            switch (requestCode) {
                case Constant.REQUEST_CODE_TAKE_PHOTO:
                    if (resultCode == RESULT_OK) {
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;
                case Constant.REQUEST_CODE_CHOOSE_IMAGE:
                    // Gallery: the picked Uri is first turned into a File, then downsampled and
                    // uploaded like a capture. A result without a Uri is ignored.
                    if (data.getData() != null) {
                        iconUri = data.getData();
                        photoFile = CommentUtils.uri2File(iconUri, this);
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;
            }
        } else {
            if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK && iconUri != null) {
                photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                uploadPhoto();
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPhoto() {
        // Works in two steps: the presenter uploads the file and calls back with the stored key,
        // then uploadSignImg links that key to the customer under currentImgType, which leads to
        // uploadSuccess. customerId must be numeric, because Long.valueOf parses it.
        mPresenter.uploadImg(Long.valueOf(customerId), photoFile, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the key is saved through DataUtils before linking. A response without
                // a key, or a failed upload, hides the loading dialog and shows the same failure
                // message.
                if (info.isOK()) {
                    try {
                        DataUtils.setReportKey(response.getString("key"),mGson);
                        mPresenter.uploadSignImg(Long.valueOf(customerId), response.getString("key"), currentImgType);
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
        }, currentImgType);
    }


    /**
     * Rebuilds the contract grid after an upload. The trailing add cell is removed, an 80 by 80
     * thumbnail is appended, and the same bitmap with its file path goes into
     * Bimp.tempSelectBitmap before a fresh add cell is appended. For example, [add] becomes
     * [photo, add] while Bimp holds one item, which keeps the list one longer than Bimp, as the
     * click test expects.
     */
    private void showResult() {
        if (mResults == null) {
            mResults = new ArrayList<ImageItem>();
        }
        if (photoFile != null) {
            mResults.remove(mResults.size() - 1);
        }
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(photoFile.getPath(), 80, 80);

        ImageItem compactImgItem = new ImageItem();
        compactImgItem.setBitmap(bitmap);
        mResults.add(compactImgItem);
        ImageItem photoImgItem = new ImageItem();
        photoImgItem.setBitmap(bitmap);
        photoImgItem.setImagePath(photoFile.getPath());
        Bimp.tempSelectBitmap.add(photoImgItem);
        ImageItem item = new ImageItem();
        item.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.get_pic));
        mResults.add(item);
        adapter.notifyDataSetChanged();
        // post waits until the grid has been laid out again before scrolling to the bottom.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Same rebuild as showResult for the buyer-card grid, with a 400 by 500 sample,
     * Bimp.tempCardBitmap and no scrolling.
     */
    private void showCardsResult() {
        if (mCardResults == null) {
            mCardResults = new ArrayList<ImageItem>();
        }
        if (photoFile != null) {
            mCardResults.remove(mCardResults.size() - 1);
        }
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(photoFile.getPath(), 400, 500);

        ImageItem compactImgItem = new ImageItem();
        compactImgItem.setBitmap(bitmap);
        mCardResults.add(compactImgItem);
        ImageItem buyImgItem = new ImageItem();
        buyImgItem.setBitmap(bitmap);
        buyImgItem.setImagePath(photoFile.getPath());
        Bimp.tempCardBitmap.add(buyImgItem);
        ImageItem item = new ImageItem();
        item.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.get_pic));
        mCardResults.add(item);
        cardGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The loading dialog shown here is closed by hideLoading, including from the upload
        // failure paths.
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@android.support.annotation.NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Drops the lists and adapters and clears the static Bimp lists so the next screen that
        // uses them starts empty, then finishes. These fields are null afterwards, so nothing
        // should touch them after this call.
        imgIds = null;
        cardImgIds = null;
        mCardResults = null;
        mResults = null;
        Bimp.tempSelectBitmap.clear();
        Bimp.tempCardBitmap.clear();
        adapter = null;
        cardGridAdapter = null;
        finish();
    }

    /**
     * Placeholder bitmap for the add cell, decoded in initData; being static, it is shared by
     * every instance.
     */
    public static Bitmap bimap;

    @Override
    protected void setIconOrText() {
        // Default toolbar with a title, back icon and right action; initData later changes the
        // action text or hides it according to the mode.
        setMiddleTitleText(getString(R.string.edit));
        isShowRightText(true);
        isShowBackIcon(true);
        setRightText(getString(R.string.confim_up));
        setRightTextColor(getResources().getColor(R.color.menu_checked));
    }

    @Override
    protected void setEvent() {
        // Registers this activity for the toolbar callbacks onBackButtonClick and
        // onRightTextClick.
        setOnBackBtnClickListener(this);
        setOnRithtTextClickListener(this);
    }

    @Override
    public void updateView(SignInfoResEntity data) {
        // Fills the screen from the saved record in read-only form. Prices and dates are shown as
        // text, the payment radios are disabled, and the date icons and editable fields are
        // hidden. The hidden EditTexts still receive the values that a later edit submits.
        if (data != null) {
            if (data.getSignInfo() != null) {
                siginId = data.getSignInfo().getId();
                edit_unit_price.setVisibility(View.GONE);
                tx_unit_price.setVisibility(View.VISIBLE);
                edit_unit_price.setText("" + data.getSignInfo().getPriceStr());
                tx_unit_price.setText(String.format(getString(R.string.average_unit), "" + data.getSignInfo().getPriceStr()));
                edit_total_price.setVisibility(View.GONE);
                tx_total_price.setVisibility(View.VISIBLE);
                edit_total_price.setText("" + data.getSignInfo().getTotalStr());
                tx_total_price.setText(String.format(getString(R.string.amoney_unit), "" + data.getSignInfo().getTotalStr()));
                radio_pay_type.setClickable(false);
                rb_once.setEnabled(false);
                rb_stages.setEnabled(false);
                if (data.getSignInfo().getType() == 0)
                    rb_once.setChecked(true);
                else
                    rb_stages.setChecked(true);

                tx_start_date.setText(DateUtil.getDateTime4(data.getSignInfo().getStartTime()));
                et_start_date.setText(DateUtil.getDateTime4(data.getSignInfo().getStartTime()));
                tx_end_date.setText(DateUtil.getDateTime4(data.getSignInfo().getEndTime()));
                et_end_date.setText(DateUtil.getDateTime4(data.getSignInfo().getEndTime()));
                tx_pay_time.setText(DateUtil.getDateTime4(data.getSignInfo().getLeadTime()));
                et_pay_time.setText(DateUtil.getDateTime4(data.getSignInfo().getLeadTime()));
                im_start_date.setVisibility(View.GONE);
                tx_start_date.setVisibility(View.VISIBLE);
                et_start_date.setVisibility(View.GONE);
                im_end_date.setVisibility(View.GONE);
                tx_end_date.setVisibility(View.VISIBLE);
                et_end_date.setVisibility(View.GONE);
                im_pay_time.setVisibility(View.GONE);
                tx_pay_time.setVisibility(View.VISIBLE);
                et_pay_time.setVisibility(View.GONE);

            }
            // Both grids are emptied, add cell included, and setShowLaste(false) keeps the add
            // cell off, so only saved photos appear. This runs even when the record has no sign
            // info.
            mResults.clear();
            Bimp.tempSelectBitmap.clear();
            mCardResults.clear();
            Bimp.tempCardBitmap.clear();
            cardGridAdapter.setShowLaste(false);
            adapter.setShowLaste(false);

            // Sorts each saved image by type: 5 to the contract grid, 0 to the card grid, and 1 to
            // 4 to their slots, whose URL is kept for full-size viewing. Any other type is
            // skipped.
            if (data.getImgList() != null && data.getImgList().size() > 0) {
                for (SignImgInfoEntity item : data.getImgList()) {
                    if (item.getType() == 5) {
                        ImageItem compactImgItem = new ImageItem();
                        compactImgItem.setImagePath(item.getImgUrl());
                        mResults.add(compactImgItem);
                        ImageItem photoImgItem = new ImageItem();
                        photoImgItem.setImagePath(item.getImgUrl());
                        Bimp.tempSelectBitmap.add(photoImgItem);
                        adapter.notifyDataSetChanged();
                    } else if (item.getType() == 0) {
                        ImageItem compactImgItem = new ImageItem();
                        compactImgItem.setImagePath(item.getImgUrl());
                        mCardResults.add(compactImgItem);
                        ImageItem photoImgItem = new ImageItem();
                        photoImgItem.setImagePath(item.getImgUrl());
                        Bimp.tempCardBitmap.add(photoImgItem);
                        cardGridAdapter.notifyDataSetChanged();
                    } else if (item.getType() == 1) {
                        im_firste_order_url = item.getImgUrl();
                        Glide.with(this)
                                .load(item.getImgUrl())
                                .into(im_firste_order);
                    } else if (item.getType() == 2) {
                        im_pos_order_url = item.getImgUrl();
                        Glide.with(this)
                                .load(item.getImgUrl())
                                .into(im_pos_order);
                    } else if (item.getType() == 3) {
                        im_deposit_order_url = item.getImgUrl();
                        Glide.with(this)
                                .load(item.getImgUrl())
                                .into(im_deposit_order);
                    } else if (item.getType() == 4) {
                        im_subscription_book_url = item.getImgUrl();
                        Glide.with(this)
                                .load(item.getImgUrl())
                                .into(im_subscription_book);
                    }
                }
            }
        }
    }


    @Override
    public void isSuccess(boolean isSuccess, int type) {
        // type 0 is the create call and 1 the update call, matching comfimOrUpdate. On success it
        // posts the EventBus message, leaves new mode and finishes the screen; on failure it only
        // shows the matching message and stays open.
        if (isSuccess) {
            if (type == 0) {
                // Moves a new record from state 12 to 13 before the screen closes.
                currentState++;
                showMessage(getString(R.string.upload_success_wait));
            } else {
                showMessage(getString(R.string.upload_success_wait));
            }
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    isShowRightText(true);
                    setRightText(getString(R.string.edit));
                }
            });
            sendMessage();
            isNew = false;
            isEditing = false;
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
        // Posts EIDT_STEP_SUCCESS_CODE through EventBus with the tag customerFragment, which
        // reaches subscribers registered under that tag.
        Message message = new Message();
        message.what = Constant.EIDT_STEP_SUCCESS_CODE;
        EventBus.getDefault().post(message, "customerFragment");
    }

    @Override
    public void setGson(Gson gson) {
        // Receives the Gson that uploadPhoto passes to DataUtils.setReportKey.
        mGson = gson;
    }

    @Override
    public void uploadSuccess(ImgIdEntity id, int type) {
        // Final step of a photo upload, where type is the currentImgType passed to uploadSignImg.
        // Slots 1 to 4 keep one id each, so a second upload replaces it, and they show the local
        // file, whose path also becomes the slot's full-size source. Types 0 and 5 add the id to
        // their list and rebuild the grid; any other type is ignored.
        switch (type) {
            case 1:
                firste_orderId = id.getImgId();
                im_firste_order_url = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_firste_order)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;
            case 2:
                pos_orderId = id.getImgId();
                im_pos_order_url = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_pos_order)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;
            case 3:
                deposit_orderId = id.getImgId();
                im_deposit_order_url = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_deposit_order)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;
            case 4:
                subscription_bookId = id.getImgId();
                im_subscription_book_url = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_subscription_book)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;
            case 0:
                cardImgIds.add(id);
                showCardsResult();
                break;
            case 5:
                imgIds.add(id);
                showResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteSuccess() {
        // Runs after the presenter's deletion of the uploaded images succeeds; clears the static
        // lists and closes the screen.
        Bimp.tempCardBitmap.clear();
        Bimp.tempSelectBitmap.clear();
        killMyself();
    }

    @Override
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    @Override
    public void onBackButtonClick() {
        // In new mode, the toolbar back button injects a real back key so onKeyDown handles it and
        // deletes the uploaded images. Instrumentation.sendKeyDownUpSync cannot be called on the
        // main thread, hence the new thread. Otherwise the screen simply closes.
        if (isNew) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //模拟点击Back键
                    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                }
            }).start();
        } else {
            killMyself();
        }
    }

    @Override
    public void onRightTextClick() {
        // Mode 12 needs every field and then every kind of photo before creating the record. In
        // mode 13 the first tap only switches to edit mode; a second tap checks the fields and
        // sends an update carrying siginId, without checking photos again.
        if (currentState == 12) {
            if (checkEditParams()) {
                if (checkConfimParams())
                    mPresenter.comfimOrUpdate(getEntity(0), 0);
            }
        } else if (currentState == 13) {
            if (isEditing) {
                if (checkEditParams()) {
                    mPresenter.comfimOrUpdate(getEntity(1), 1);
                }
            } else {
                isEditing = true;
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        isShowRightText(true);
                        setRightText(getString(R.string.confim));
                    }
                });
                // Edit mode re-enables the radios, shows the date icons so row taps open the
                // picker, and swaps the price texts for their EditTexts, which updateView had
                // already filled.
                radio_pay_type.setClickable(true);
                rb_once.setEnabled(true);
                rb_stages.setEnabled(true);
                im_start_date.setVisibility(View.VISIBLE);
                tx_start_date.setVisibility(View.VISIBLE);
                et_start_date.setVisibility(View.GONE);
                im_end_date.setVisibility(View.VISIBLE);
                tx_end_date.setVisibility(View.VISIBLE);
                et_end_date.setVisibility(View.GONE);
                im_pay_time.setVisibility(View.VISIBLE);
                tx_pay_time.setVisibility(View.VISIBLE);
                et_pay_time.setVisibility(View.GONE);

                edit_unit_price.setVisibility(View.VISIBLE);
                tx_unit_price.setVisibility(View.GONE);
                edit_total_price.setVisibility(View.VISIBLE);
                tx_total_price.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkConfimParams() {
        // Checks each photo kind in a fixed order and stops at the first missing one, showing its
        // message. A single-photo id of 0 means that slot was never uploaded.
        if (cardImgIds.size() == 0) {
            showMessage(getString(R.string.add_card_photo));
            return false;
        } else if (imgIds.size() == 0) {
            showMessage(getString(R.string.add_compact_photo));
            return false;
        } else if (firste_orderId == 0) {
            showMessage(getString(R.string.add_compact_photo));
            return false;
        } else if (pos_orderId == 0) {
            showMessage(getString(R.string.add_pos_order_photo));
            return false;
        } else if (deposit_orderId == 0) {
            showMessage(getString(R.string.add__deposit_photo));
            return false;
        } else if (subscription_bookId == 0) {
            showMessage(getString(R.string.add_subscription_book));
            return false;
        } else {
            return true;
        }
    }

    private boolean checkEditParams() {
        // Checks the hidden date EditTexts and the price fields in order and stops at the first
        // empty one. Only emptiness is checked here, not the format.
        if (TextUtils.isEmpty(et_start_date.getText().toString())) {
            showMessage(getString(R.string.select_start_time));
            return false;
        } else if (TextUtils.isEmpty(et_end_date.getText().toString())) {
            showMessage(getString(R.string.select_end_time));
            return false;
        } else if (TextUtils.isEmpty(edit_unit_price.getText().toString())) {
            showMessage(getString(R.string.input_unit_price));
            return false;
        } else if (TextUtils.isEmpty(edit_total_price.getText().toString())) {
            showMessage(getString(R.string.input_total_price));
            return false;
        } else if (TextUtils.isEmpty(et_pay_time.getText().toString())) {
            showMessage(getString(R.string.select_pay_time));
            return false;
        } else {
            return true;
        }
    }

    private SignInfoParamsEntity getEntity(int isUpdate) {
        // Builds the request body; isUpdate 1 adds siginId so the saved record is updated. Dates
        // are read back from the hidden EditTexts and must be in yyyy-MM-dd, the pattern given to
        // date2TimeStamp. Prices must parse as doubles and customerId as a long, or valueOf throws
        // NumberFormatException.
        SignInfoParamsEntity entity = new SignInfoParamsEntity();
        if (isUpdate == 1)
            entity.setSignId(siginId);
        entity.setCustomerId(Long.valueOf(customerId));
        entity.setEndTime(Long.valueOf(DateUtil.date2TimeStamp(et_end_date.getText().toString(), "yyyy-MM-dd")));
        entity.setStartTime(Long.valueOf(DateUtil.date2TimeStamp(et_start_date.getText().toString(), "yyyy-MM-dd")));
        entity.setLeadTime(Long.valueOf(DateUtil.date2TimeStamp(et_pay_time.getText().toString(), "yyyy-MM-dd")));
        entity.setType(type);
        entity.setPrice(Double.valueOf(edit_unit_price.getText().toString()));
        entity.setTotal(Double.valueOf(edit_total_price.getText().toString()));
        return entity;
    }

    @Override
    protected void onDestroy() {
        // Repeats killMyself's cleanup so the static Bimp lists are cleared even when the screen
        // closes some other way.
        super.onDestroy();
        imgIds = null;
        cardImgIds = null;
        mCardResults = null;
        mResults = null;
        Bimp.tempSelectBitmap.clear();
        Bimp.tempCardBitmap.clear();
        adapter = null;
        cardGridAdapter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in new mode asks the presenter to delete every image uploaded for this customer,
        // and deleteSuccess then closes the screen; otherwise the screen closes at once. The event
        // is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNew) {
                mPresenter.deleteAllImg(Long.valueOf(customerId));
            } else {
                killMyself();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Built again on each picker call; kept as a field so the select callback can dismiss it.
     */
    private TimePickerView pvTime;

    /******************************************
     * 根据不同的模式，建立日期选择器
     ******************************************/
    private void showDatePickerDiaglog(int selectType) {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Calendar months are 0-based, so the range starts on February 1, 70 years before the
        // current year, and ends on December 31, 100 years ahead. In year Y the picker allows Y-70
        // February 1 up to Y+100 December 31 and opens on today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        //设置起始时间
        startDate.set(year - 70, 1, 1);
        //设置终止时间
        endDate.set(year + 100, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // selectType picks the field: 0 start date, 1 end date, 2 payment date. The date
                // goes into both the visible text and the hidden EditText, and the text colour is
                // set to menu_normal.
                switch (selectType) {
                    case 0:
                        tx_start_date.setText(DateUtil.getFormatDate(date));
                        tx_start_date.setTextColor(getResources().getColor(R.color.menu_normal));
                        et_start_date.setText(DateUtil.getFormatDate(date));
                        break;
                    case 1:
                        tx_end_date.setText(DateUtil.getFormatDate(date));
                        tx_end_date.setTextColor(getResources().getColor(R.color.menu_normal));
                        et_end_date.setText(DateUtil.getFormatDate(date));
                        break;
                    case 2:
                        tx_pay_time.setText(DateUtil.getFormatDate(date));
                        tx_pay_time.setTextColor(getResources().getColor(R.color.menu_normal));
                        et_pay_time.setText(DateUtil.getFormatDate(date));
                        break;
                    default:
                        break;
                }

                pvTime.dismiss();

            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confim))
                .setContentSize(18)
                .setTitleSize(18)
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.menu_checked))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.menu_checked))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间的label
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }


    /**
     * 查看大图
     *
     * @param urlPath
     */
    private void startPhotoDetil(String urlPath, ImageView imageView) {
        // Opens PhotoViewActivity with the URL or path under the imageulr key, plus the
        // thumbnail's screen position and size, and turns off the window transition with
        // overridePendingTransition(0, 0).
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("imageulr", urlPath);
        int[] screenLocation = new int[2];
        imageView.getLocationOnScreen(screenLocation);
        //传递数据到下一个Activity
        intent.putExtra("locationX", screenLocation[0]);
        intent.putExtra("locationY", screenLocation[1]);

        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("height", imageView.getHeight());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
