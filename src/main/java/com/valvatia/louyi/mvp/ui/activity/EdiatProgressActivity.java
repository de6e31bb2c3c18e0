/*
 * Screen for adding or viewing one customer's progress entry, made of a text description and
 * uploaded photos. initData reads the state and customerId extras, seeds the photo grid with a
 * trailing "add photo" tile, and either opens the screen for a new entry (states 4, 16, 20) or
 * asks the presenter for the saved entry, which comes back through updateView. Each picked or
 * captured photo is compressed, uploaded through the presenter, registered with the customer, and
 * then shown by uploadSuccess and showResult. The toolbar's right text submits through the
 * presenter, whose answer in isSuccess broadcasts a refresh and closes the screen. mResults,
 * imgIds and the shared Bimp.tempSelectBitmap list are kept in step by grid position.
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
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.Bimp;
import com.valvatia.louyi.common.utils.BitmapUtils;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerEdiatProgressComponent;
import com.valvatia.louyi.di.module.EdiatProgressModule;
import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.valvatia.louyi.mvp.model.entity.AuditEntity;
import com.valvatia.louyi.mvp.model.entity.ImageItem;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.ImgInfoEntity;
import com.valvatia.louyi.mvp.presenter.EdiatProgressPresenter;
import com.valvatia.louyi.mvp.ui.adapter.GridAdapter;
import com.valvatia.louyi.mvp.ui.widget.MyGridView;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * <p>description：编辑客户进度 </p>
 */
@Router("EdiatProgress")
public class EdiatProgressActivity extends ToolBarBaseActivity<EdiatProgressPresenter> implements EdiatProgressContract.View, ToobarEventListener.OnRithtTextClickListener, ToobarEventListener.OnBackBtnClickListener {
    /**
     * True while the description can be typed and the next right-text tap submits; for states 5,
     * 17 and 21 the first tap only turns it on.
     */
    private boolean isEditing;
    /**
     * When true, tapping the add tile opens the photo dialog, and backing out deletes every
     * uploaded image.
     */
    private boolean isNew;//是否是新增状态
    @BindView(R.id.grid_progress)
    MyGridView gridView;
    @BindView(R.id.edit_progress)
    EditText edit_progress;
    @BindView(R.id.tx_progress)
    TextView tx_progress;
    /**
     * Stays -1 when no state extra arrives, which matches none of the groups below, so the screen
     * is read-only with no right text.
     */
    private int state = -1;//进度状态
    private SelectDialog mSelectDialog;
    private File photoFile;//拍照 选择照片
    private Gson mGson;
    private Uri iconUri;
    private GridAdapter adapter;
    public static Bitmap bimap;//添加图
    /**
     * Grid items, whose last entry is the add tile; for example, after one upload it holds [photo,
     * add tile].
     */
    private List<ImageItem> mResults = new ArrayList<>();
    private String customerId;


    /**
     * Builds the Dagger component with a module wrapping this view and injects the presenter, so
     * mPresenter is set before initData runs.
     */
    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        DaggerEdiatProgressComponent
                .builder()
                .appComponent(appComponent)
                .ediatProgressModule(new EdiatProgressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_progress_layout;
    }

    /**
     * Server ids of the images uploaded on this screen, in grid order; a grid position indexes
     * into this list when a photo is deleted.
     */
    private List<ImgIdEntity> imgIds=new ArrayList<>();
    /**
     * Returns nothing; it reads the intent extras, then picks the hint, the mode and the toolbar
     * text from state.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("state"))) {
            // Integer.valueOf throws NumberFormatException if the extra is not a number.
            state = Integer.valueOf(getIntent().getStringExtra("state"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("customerId"))) {
            customerId = getIntent().getStringExtra("customerId");
        }
        // Decoded once and kept in the static field; the add tile below and the grid's first entry
        // show this bitmap.
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.get_pic);
        ImageItem takePhoto = new ImageItem();
        takePhoto.setBitmap(bimap);
        mResults.add(takePhoto);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this, mResults);
        // The delete callback sends the image id and the customer id to the presenter together
        // with the position, which comes back to deleteSuccess so the same index is removed there.
        adapter.setOnPhotoDeletedListener(new GridAdapter.OnPhotoDeletedListener() {
            @Override
            public void onPhotoDeleted(int position) {
                //请求删除图片的接口
                mPresenter.deleteImg(imgIds.get(position).getImgId(), Long.valueOf(customerId),position);
            }
        });
        adapter.update();
        adapter.setShowDel(true);
        gridView.setAdapter(adapter);
        adapter.setOnPhotoClickdListener(new GridAdapter.OnPhotoClickdListener() {
            @Override
            public void onPhotoClick(int position, ImageView imageView) {
                // The add tile is the last grid item; the second test also matches it because
                // Bimp.tempSelectBitmap holds one entry per photo, so with two photos the tile
                // sits at position 2.
                if (position == mResults.size() - 1 || position == Bimp.tempSelectBitmap.size()) {//最后一个加号图
                    if (isNew) {
                        showPhotoDialog();
                    }
                }
                // Outside new mode any tap, the add tile included, opens the full-size viewer with
                // that item's image path.
                if (!isNew) {
                    startPhotoDetil(((ImageItem) adapter.getItem(position)).getImagePath(), imageView);
                }
            }
        });

        // Each group of three states gets its own hint text in the description field.
        if (state == 4 || state == 5 || state == 6) {
            edit_progress.setHint(getString(R.string.step_edit_see));
        }
        if (state == 16 || state == 17 || state == 18) {
            edit_progress.setHint(getString(R.string.step_edit_getback_money));
        }
        if (state == 20 || state == 21 || state == 22) {
            edit_progress.setHint(getString(R.string.step_edit_finshed));
        }

        // 4, 16 and 20 are the first state of each group, so the entry is new: editing starts at
        // once and the right text reads "confirm".
        if (this.state == 4 || this.state == 16 || this.state == 20) {
            isEditing = true;
            isNew = true;
            // observeOn(mainThread) posts the toolbar change to the main thread's queue, so it
            // runs after the current call returns rather than inline.
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                    isShowRightText(true);
                    setRightText(getString(R.string.confim));
                }
            });
        } else {
            isEditing = false;
            isNew = false;
            // 5, 17 and 21 show the saved entry with an "edit" action; any other state shows it
            // read-only with the right text hidden.
            if (this.state == 5 || this.state == 17 || this.state == 21) {
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        isShowRightText(true);
                        setRightText(getString(R.string.edit));
                    }
                });
            } else {
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        isShowRightText(false);
                        setRightText(getString(R.string.edit));
                    }
                });
            }
            //请求接口获取数据
            mPresenter.getAuthInfo(customerId, state);
        }
    }

    //查看大图
    private void startPhotoDetil(String url, ImageView imageView) {
        // The viewer receives the image URL plus the thumbnail's on-screen position and size.
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("imageulr", url);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);

        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("height", imageView.getHeight());


        startActivity(intent);
        // Passing 0 and 0 turns off the default window animation for this start.
        overridePendingTransition(0, 0);
    }


    /**
     * 展示拍照选择dialog
     */
    private void showPhotoDialog() {
        // The dialog is built on first use and reused afterwards, so its listeners are attached
        // only once.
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
     * 拍照或者选择图片
     *
     * @param isTakePhotos true 表示是拍照 false 表示是选择图片
     */
    private void takeOrChoosePhotos(boolean isTakePhotos) {
        // Both choices dismiss the dialog before launching the camera or the gallery.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
        if (isTakePhotos) {//拍照
            // Without mounted external storage there is nowhere to put the photo, so only a
            // message is shown.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//sd不存在
                showMessage(getString(R.string.no_sd_card));
                return;
            }

            File dirFile = new File(Constant.PHOTO_PATH);
            if (!dirFile.exists()) {//目录是否存在
                dirFile.mkdirs();
            }
            // photoFile always points to the same fixed path, so each capture overwrites the last
            // one.
            photoFile = new File(Constant.PHOTO_PATH_SELECT);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                iconUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);//通过FileProvider创建一个content类型的Uri
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    // Every activity that can handle the capture intent is granted read and write
                    // access to the Uri, so whichever camera app the user picks can write the
                    // photo.
                    StyledDialog.context.grantUriPermission(packageName, iconUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {
                // Before Android N a plain file Uri is passed to the camera.
                iconUri = Uri.fromFile(photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
            startActivityForResult(intent, Constant.REQUEST_CODE_TAKE_PHOTO);
        } else {//选择相册
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, Constant.REQUEST_CODE_CHOOSE_IMAGE);
        }
    }


    /**
     * Both branches compress photoFile and start the upload; they differ only in where the file
     * comes from.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera given EXTRA_OUTPUT may return null data, so code 800 is also handled when data
        // is null and iconUri is set; a cancelled camera is not handled.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_TAKE_PHOTO: //拍照返回
                    if (resultCode == RESULT_OK) {
                        // The camera wrote to photoFile, which is resampled with the bounds 400
                        // and 800 before upload.
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;
                case Constant.REQUEST_CODE_CHOOSE_IMAGE: //相册返回
                    if (data.getData() != null) {
                        iconUri = data.getData();
                        // A gallery result carries a content Uri, which is turned into a file that
                        // can then be resampled and uploaded.
                        photoFile = CommentUtils.uri2File(iconUri, this);//内容提供者的图片地址转化成file
                        //对图片进行压缩
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;
            }
        } else if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK && iconUri != null) {
            photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
            uploadPhoto();
        }

    }

    //上传图片
    private void uploadPhoto(){
        //上传成功回调
        mPresenter.uploadImg(Long.valueOf(customerId), photoFile, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Runs when the upload finishes; on success the returned "key" is stored through
                // DataUtils and then registered as this customer's image, whose reply reaches
                // uploadSuccess.
                if (info.isOK()) {
                    try {
                        DataUtils.setReportKey(response.getString("key"), mGson);//保存key
                        //请求接口 添加客户图片
                        mPresenter.addCustomerImg(Long.valueOf(customerId), response.getString("key"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response without "key" counts as a failed upload: the loading dialog
                        // is dismissed and an error is shown.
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

    //上传成功后显示
    private void showResult() {
        // The list is nulled in onDestroy, so it is rebuilt here if a reply arrives after that.
        if (mResults == null) {
            mResults = new ArrayList<>();
        }
        if (photoFile != null) {
            // The add tile is taken off the end so the new photo goes before it; [add] becomes
            // [photo, add] after the tile is added back below.
            mResults.remove(mResults.size() - 1);//移除最后一个
        }
        // Only an 80 by 80 sample is decoded for the grid thumbnail.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(photoFile.getPath(), 80, 80);//压缩大小为80高宽
        ImageItem image = new ImageItem();
        image.setBitmap(bitmap);
        mResults.add(image);

        ImageItem imageSelected = new ImageItem();
        imageSelected.setBitmap(bitmap);
        imageSelected.setImagePath(photoFile.getPath());
        // The shared list keeps the full file path, which the tap test uses to find the add tile.
        Bimp.tempSelectBitmap.add(imageSelected);

        ImageItem takePhoto = new ImageItem();
        takePhoto.setBitmap(BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.get_pic));
        // A fresh add tile is decoded from resources and appended again as the last item.
        mResults.add(takePhoto);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {
        // A null message throws before anything is shown.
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
        finish();
    }

    @Override
    protected void setIconOrText() {
        // Default toolbar set by the base class; the right text is later replaced by the values
        // initData posts.
        setMiddleTitleText(getString(R.string.edit));
        isShowRightText(true);
        isShowBackIcon(true);
        setRightText(getString(R.string.confim_up));
        setRightTextColor(getResources().getColor(R.color.menu_checked));
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        setOnRithtTextClickListener(this);
    }

    @Override
    public void onRightTextClick() {
        // New entries submit with flag 0, and only once at least one image has been uploaded.
        if (state == 4 || state == 16 || state == 20) {
            if (checkEditParams() && checkConfimParams()) {
                //确认提交 请求服务器数据
                mPresenter.comfimOrUpdate(edit_progress.getText().toString(), customerId, 0);
            }
        } else if (state == 5 || state == 17 || state == 21) {
            // For saved entries, the first tap switches to editing and the second submits the text
            // with flag 1.
            if (isEditing) {
                if (checkEditParams()) {
                    mPresenter.comfimOrUpdate(edit_progress.getText().toString(), customerId, 1);
                }
            } else {
                //编辑模式
                isEditing = true;
                // The right text turns to "confirm" so the next tap submits.
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        isShowRightText(true);
                        setRightText(getString(R.string.confim));
                    }
                });

                edit_progress.setVisibility(View.VISIBLE);
                edit_progress.setFocusable(true);
                edit_progress.setFocusableInTouchMode(true);
                edit_progress.requestFocus();
                // Swaps the read-only text view for the focused EditText and toggles the soft
                // keyboard.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                tx_progress.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkEditParams() {
        return true;
    }

    //校验是否添加了图片
    private boolean checkConfimParams() {
        boolean success = true;
        // A new entry needs at least one uploaded image id; with none, the message is shown and
        // submission stops.
        if(imgIds.size()==0){
            showMessage(getString(R.string.add_photo));
            success = false;
        }
        return success;
    }


    @Override
    public void onBackButtonClick() {
        // In new mode the toolbar back button acts like the hardware back key, so onKeyDown gets
        // to delete the uploaded images.
        if(isNew){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // sendKeyDownUpSync cannot run on the main thread, so it runs on a separate
                    // thread.
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                }
            }).start();
        }else{
            killMyself();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are released and the shared static photo list is emptied, so the next screen
        // starts with no leftover photos.
        mResults = null;
        imgIds = null;
        Bimp.tempSelectBitmap.clear();
    }

    @Override
    public void setGson(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the same index from the id list and the shared photo list that the delete
        // request was made for.
        imgIds.remove(position);//删除图片的id
        Bimp.tempSelectBitmap.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void uploadSuccess(ImgIdEntity data) {
        // The id is stored before the grid changes, so imgIds and the grid stay the same length
        // apart from the add tile.
        imgIds.add(data);
        showResult();//上传成功后显示结果
    }

    /**
     * 获取认证信息回填数据
     * @param data
     */
    @Override
    public void updateView(AuditEntity data) {
        // A null entry leaves the screen unchanged.
        if (data != null) {
            // A saved entry opens read-only: the text view shows the description, and the EditText
            // gets the same text for a later edit.
            edit_progress.setVisibility(View.GONE);
            tx_progress.setVisibility(View.VISIBLE);

            edit_progress.setText(data.getDesc());
            tx_progress.setText(data.getDesc());

            // Both lists are emptied, and the add tile is dropped, so the grid shows only the
            // server's images.
            mResults.clear();
            Bimp.tempSelectBitmap.clear();

            if (data.getImgList() != null && data.getImgList().size() > 0) {
                for (ImgInfoEntity entity : data.getImgList()) {
                    ImageItem image = new ImageItem();
                    image.setImagePath(entity.getImgUrl());
                    mResults.add(image);

                    ImageItem imageSelected = new ImageItem();
                    imageSelected.setImagePath(entity.getImgUrl());
                    Bimp.tempSelectBitmap.add(imageSelected);
                    // Delete buttons are hidden because saved images are shown here only for
                    // viewing.
                    adapter.setShowDel(false);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * @param isSuccess
     * @param flag 0 添加认证 1 编辑认证
     */
    @Override
    public void isSuccess(boolean isSuccess,int flag) {
        // On success the text view takes the submitted text, and the screen then reports and
        // closes.
        if (isSuccess) {
            tx_progress.setText(edit_progress.getText().toString());
            if(flag==0){//添加认证成功
                // An added entry moves to the next state of its group, for example 4 becomes 5.
                state++;
                showMessage(getString(R.string.upload_success_wait));
            }else{
                showMessage(getString(R.string.upload_success_wait));
            }
            // The right text goes back to "edit" before the refresh is sent and the screen is
            // closed.
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                    isShowRightText(true);
                    setRightText(getString(R.string.edit));
                }
            });
            sendMessage();
            isEditing = false;
            isNew = false;
            // The screen closes after each successful submit, whatever the flag.
            killMyself();
        } else {
            if(flag==0){
                showMessage(getString(R.string.add_failed));
            }else{
                showMessage(getString(R.string.edit_failed));
            }
        }
    }


    /**
     * 发送消息通知刷新界面数据
     */
    private void sendMessage(){
        // Subscribers registered under the "customerFragment" tag get this message code as a
        // signal to reload the customer list.
        Message message = new Message();
        message.what = Constant.EIDT_STEP_SUCCESS_CODE;//更新客户列表数据
        EventBus.getDefault().post(message, "customerFragment");
    }


    /**
     * 新增状态下按返回键时删除已上传的图片
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving a new entry requests deletion of every image uploaded so far; each answer
            // removes the first remaining entry, as every one of them goes.
            if(isNew){
                for(int i=0;i<imgIds.size();i++){
                    //请求接口 删除图片
                    mPresenter.deleteImg(imgIds.get(i).getImgId(),Long.valueOf(customerId),0);
                }
            }
        }
        // The key is always passed to super, so back still goes through the normal handling after
        // the delete requests.
        return super.onKeyDown(keyCode,event);
    }

}
