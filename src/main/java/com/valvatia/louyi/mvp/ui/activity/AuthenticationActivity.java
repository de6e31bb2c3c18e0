/*
 * Lets the user view or submit identity verification: a photo of each side of an ID card plus a
 * store number, or a company name plus a business-licence photo, depending on the cached role.
 * initData asks the presenter for the user's auth info, and updateView lays the screen out from
 * the cached auth status and role. When the status is 2 the fields are read-only and tapping an
 * image opens a full-screen viewer. Otherwise tapping an image opens a take-or-pick dialog;
 * onActivityResult downsamples the chosen file and uploadPhoto sends it through the presenter.
 * Because that flow can take a while, currentType is set on tap and read again only when the
 * upload completes. The save button validates the inputs with checkParams and submits them through
 * authUser.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.BitmapUtils;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerAuthenticationComponent;
import com.valvatia.louyi.di.module.AuthenticationModule;
import com.valvatia.louyi.mvp.contract.AuthenticationContract;
import com.valvatia.louyi.mvp.model.entity.AuthInfoEntity;
import com.valvatia.louyi.mvp.presenter.AuthenticationPresenter;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/*******************************************
 * 类描述：身份认证
 ******************************************/
@Router(value = {"Authentication"})
public class AuthenticationActivity extends ToolBarBaseActivity<AuthenticationPresenter> implements AuthenticationContract.View, ToobarEventListener.OnBackBtnClickListener {

    // Each tx_ text view pairs with an edit_ input showing the same value; updateView shows the
    // text view in read-only mode and the input in edit mode.
    @BindView(R.id.tx_id_card)
    TextView tx_id_card;
    @BindView(R.id.tx_store_number)
    TextView tx_store_number;
    @BindView(R.id.tx_mobile)
    TextView tx_mobile;
    @BindView(R.id.tx_store_number2)
    TextView tx_store_number2;
    // Thumbnails for the ID card front, the ID card back and the business licence; tapping one
    // either opens the viewer or starts a new photo for that slot.
    @BindView(R.id.im_id_card_front)
    ImageView im_id_card_front;
    @BindView(R.id.im_id_card_back)
    ImageView im_id_card_back;
    @BindView(R.id.im_company)
    ImageView im_company;
    @BindView(R.id.edit_id_card)
    EditText edit_id_card;
    @BindView(R.id.edit_store_number)
    EditText edit_store_number;
    @BindView(R.id.edit_store_number2)
    EditText edit_store_number2;
    @BindView(R.id.bt_save)
    Button bt_save;
    //存储到本地的名字
    private File photoFile;
    // Uri handed to the camera as EXTRA_OUTPUT, or the Uri returned by the gallery; the null-data
    // branch of onActivityResult requires it to be non-null before it trusts a capture.
    private Uri iconUri;
    // Created on first use by showPhotoDialog, then reused until onDestroy clears it.
    private SelectDialog mSelectDialog;
    private ImageLoader mImageLoader;

    // Each holds either the remote image URL from the auth info or, after an upload, the local
    // file path; startPhotoDetil passes it to the viewer.
    private String id_card_front_URL;
    private String id_card_back_URL;
    private String company_URL;

    @BindView(R.id.rl_card_front)
    RelativeLayout rl_card_front;

    @BindView(R.id.rl_card_back)
    RelativeLayout rl_card_back;

    @BindView(R.id.rl_store_number)
    RelativeLayout rl_store_number;

    @BindView(R.id.rl_store_number2)
    RelativeLayout rl_store_number2;

    @BindView(R.id.rl_company)
    RelativeLayout rl_company;

    @BindView(R.id.id_card)
    TextView id_card;

    // Not bound with BindView; initData looks these up, so they stay null until initData runs.
    RelativeLayout state_layout;
    TextView tx_state;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;


    // Only 0, 1 and 3 are assigned, and these match the cases in updateAuthImg; the same value is
    // passed to the upload and to DataUtils.setAuthoKey.
    private int currentType=-1;//区分拍摄的类型 前正反

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component that injects mPresenter; the module receives this activity
        // so the presenter can call back into its View methods.
        DaggerAuthenticationComponent
                .builder()
                .appComponent(appComponent)
                .authenticationModule(new AuthenticationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        // The layout id handed back to the base activity for this screen.
        return R.layout.activity_authentication_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These two are assigned before the presenter is asked for data, because showStateView and
        // hideStateView use them.
        state_layout = (RelativeLayout) findViewById(R.id.state_layout);
        tx_state = (TextView) findViewById(R.id.tx_state);
        // Starts loading the auth info that updateView turns into the layout.
        mPresenter.getUserOtherInfo();
    }

    @Override
    public void showLoading() {
        // Loading and dismissal both go through StyledDialog's static methods, so hideLoading
        // needs no handle to the dialog.
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null rather than showing an empty snackbar.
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
        setMiddleTitleText(getString(R.string.authentication));
    }

    @Override
    protected void setEvent() {
        // Back button clicks reach onBackButtonClick, which finishes the activity.
        setOnBackBtnClickListener(this);
        //身份证正面
        RxView.clicks(im_id_card_front).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Set before the dialog opens, because the upload started from onActivityResult reads
            // currentType only later.
            currentType=0;
            // With an auth status of 2 the image can only be viewed; any other status lets the
            // user replace it.
            if (UserInfoManager.getInstance().getAuth() == 2) {
                startPhotoDetil(id_card_front_URL, im_id_card_front);
            } else {
                showPhotoDialog();
            }

        });
        //身份证反面
        RxView.clicks(im_id_card_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            currentType=1;
            if (UserInfoManager.getInstance().getAuth() == 2) {
                startPhotoDetil(id_card_back_URL, im_id_card_back);
            } else {
                showPhotoDialog();
            }
        });
        //营业执照
        RxView.clicks(im_company).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            currentType=3;
            if (UserInfoManager.getInstance().getAuth() == 2) {
                startPhotoDetil(company_URL, im_company);
            } else {
                showPhotoDialog();
            }
        });

        // Tapping the error/state panel retries the load, but only when the network is reachable.
        RxView.clicks(state_layout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if(CommentUtils.isNetworkAccessiable(getApplicationContext())){
                mPresenter.getUserOtherInfo();
            }else{
                showMessage(getString(R.string.net_work_error));
            }

        });


        // Role 0 sends the trimmed ID number and the untrimmed store number; any other role sends
        // just edit_id_card, which in that role holds the company name.
        RxView.clicks(bt_save).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (checkParams()) {
                if(CommentUtils.isNetworkAccessiable(getApplicationContext())){
                    if (UserInfoManager.getInstance().getRole() == 0) {
                        mPresenter.authUser(edit_id_card.getText().toString().trim(), edit_store_number.getText().toString());
                    } else {
                        mPresenter.authUser(edit_id_card.getText().toString().trim());
                    }
                }else{
                    showMessage(getString(R.string.net_work_error));
                }


            }
        });
        RxView.clicks(tx_mobile).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Shows the fixed number in a confirm dialog; confirming opens the dialer with it.
            showTelDialog("000-00000000");
        });
    }

    /**
     * 打电话对话框
     **/
    private void showTelDialog(String tel) {
        StyledDialog.buildIosAlert(this, getString(R.string.call_phone), tel, new MyDialogListener() {
            @Override
            public void onFirst() {
                // The first button is the one labelled cancel by setBtnText below.
                StyledDialog.dismissLoading();
            }

            @Override
            public void onSecond() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);

            }
        }).setBtnText(getString(R.string.cancel), getString(R.string.confim)).setTitleSize(14).setMsgSize(16).setBtnColor(R.color.menu_normal, R.color.menu_checked, R.color.menu_normal).show();
    }

    // Role 0: if the ID field is empty only a store number is required; if it is filled it must
    // pass checkIdCard and a store number is required too. Other roles need a company name and a
    // drawable in im_company. Example: role 0, empty ID, store number "12" gives true without any
    // ID check; role 1 with a company name but no loaded licence image gives false.
    private boolean checkParams() {
        boolean isSuccess = true;
        if (UserInfoManager.getInstance().getRole() == 0) {
            if (!TextUtils.isEmpty(edit_id_card.getText().toString())) {
                if (!CommentUtils.checkIdCard(edit_id_card.getText().toString())) {
                    showMessage(getString(R.string.input_id_card));
                    isSuccess = false;
                } else if (TextUtils.isEmpty(edit_store_number.getText().toString())) {
                    showMessage(getString(R.string.edit_store_number));
                    isSuccess = false;
                }
            } else if (TextUtils.isEmpty(edit_store_number.getText().toString())) {
                showMessage(getString(R.string.edit_store_number));
                isSuccess = false;
            }
        } else {
            if (TextUtils.isEmpty(edit_id_card.getText().toString())) {
                showMessage(getString(R.string.input_company));
                isSuccess = false;
            } else if (im_company.getDrawable() == null) {
                showMessage(getString(R.string.im_company_not_null));
                isSuccess = false;
            }
        }


        return isSuccess;
    }


    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    @Override
    public void setImageLoder(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }


    @Override
    public void updateView(AuthInfoEntity authInfoEntity) {
        if (authInfoEntity != null) {
            // Server values overwrite the cached status and role first, so the branches below read
            // the fresh values; with a null entity the cached ones are used.
            UserInfoManager.getInstance().updateAuto(authInfoEntity.getAuthStatus());
            UserInfoManager.getInstance().updateRolo(authInfoEntity.getRole());
        }
        // Status 2 gives the read-only layout; any other status gives the editable one.
        if (UserInfoManager.getInstance().getAuth() == 2) {

            // Role 0 shows the store number and both ID card rows and hides the licence row.
            if (UserInfoManager.getInstance().getRole() == 0) {
                rl_store_number.setVisibility(View.VISIBLE);
                rl_card_front.setVisibility(View.VISIBLE);
                rl_card_back.setVisibility(View.VISIBLE);
                rl_company.setVisibility(View.GONE);
                rl_store_number2.setVisibility(View.GONE);
                id_card.setText(getString(R.string.id_card));
                if (authInfoEntity != null) {
                    tx_id_card.setText(authInfoEntity.getIdCard());
                    edit_id_card.setText(authInfoEntity.getIdCard());
                    tx_store_number.setText(authInfoEntity.getStoreNum());
                    edit_store_number.setText(authInfoEntity.getStoreNum());
                    // Only non-empty image URLs replace the stored URL and load; an empty one
                    // leaves the previous URL and image in place.
                    if (!TextUtils.isEmpty(authInfoEntity.getFaceImg())) {
                        id_card_front_URL = authInfoEntity.getFaceImg();
                        mImageLoader.loadImage(this, GlideImageConfig
                                .builder()
                                .url(authInfoEntity.getFaceImg())
                                .imageView(im_id_card_front)
                                .placeholder(R.mipmap.get_pic)
                                .build());
                    }

                    if (!TextUtils.isEmpty(authInfoEntity.getInverseImg())) {
                        id_card_back_URL = authInfoEntity.getInverseImg();
                        mImageLoader.loadImage(this, GlideImageConfig
                                .builder()
                                .url(authInfoEntity.getInverseImg())
                                .imageView(im_id_card_back)
                                .placeholder(R.mipmap.get_pic)
                                .build());
                    }
                }
            } else {
                // Any other role reuses the id_card row for the company name by changing its
                // label, and shows only the licence row.
                rl_store_number.setVisibility(View.GONE);
                rl_store_number2.setVisibility(View.GONE);
                rl_card_front.setVisibility(View.GONE);
                rl_card_back.setVisibility(View.GONE);
                rl_company.setVisibility(View.VISIBLE);
                id_card.setText(getString(R.string.company_name));
                if (authInfoEntity != null) {
                    // The second store number row is shown only when the entity has a non-empty
                    // store number.
                    if (!TextUtils.isEmpty(authInfoEntity.getStoreNum())) {
                        rl_store_number2.setVisibility(View.VISIBLE);
                    } else {
                        rl_store_number2.setVisibility(View.GONE);
                    }
                    tx_id_card.setText(authInfoEntity.getCompany());
                    edit_id_card.setText(authInfoEntity.getCompany());
                    tx_store_number.setText(authInfoEntity.getStoreNum());
                    edit_store_number.setText(authInfoEntity.getStoreNum());
                    tx_store_number2.setText(authInfoEntity.getStoreNum());
                    edit_store_number2.setText(authInfoEntity.getStoreNum());
                    if (!TextUtils.isEmpty(authInfoEntity.getBusinessLicenceImg())) {
                        company_URL = authInfoEntity.getBusinessLicenceImg();
                        mImageLoader.loadImage(this, GlideImageConfig
                                .builder()
                                .url(authInfoEntity.getBusinessLicenceImg())
                                .imageView(im_company)
                                .placeholder(R.mipmap.get_pic)
                                .build());
                    }
                }

            }

            // Read-only mode: the save button and every input are hidden, and the text views carry
            // the values.
            bt_save.setVisibility(View.GONE);
            edit_id_card.setVisibility(View.GONE);
            edit_store_number.setVisibility(View.GONE);
            edit_store_number2.setVisibility(View.GONE);
            tx_store_number.setVisibility(View.VISIBLE);
            tx_store_number2.setVisibility(View.VISIBLE);
            tx_id_card.setVisibility(View.VISIBLE);
        } else {
            // Editable mode always hides the second store number row, whatever the role.
            rl_store_number2.setVisibility(View.GONE);
            if (UserInfoManager.getInstance().getRole() == 0) {
                rl_store_number.setVisibility(View.VISIBLE);
                rl_card_front.setVisibility(View.VISIBLE);
                rl_card_back.setVisibility(View.VISIBLE);
                rl_company.setVisibility(View.GONE);
                id_card.setText(getString(R.string.id_card));
                edit_id_card.setHint(getString(R.string.input_id_card));
                if (authInfoEntity != null) {
                    tx_id_card.setText(authInfoEntity.getIdCard());
                    edit_id_card.setText(authInfoEntity.getIdCard());
                    tx_store_number.setText(authInfoEntity.getStoreNum());
                    edit_store_number.setText(authInfoEntity.getStoreNum());
                    if (!TextUtils.isEmpty(authInfoEntity.getFaceImg())) {
                        id_card_front_URL = authInfoEntity.getFaceImg();
                        mImageLoader.loadImage(this, GlideImageConfig
                                .builder()
                                .url(authInfoEntity.getFaceImg())
                                .imageView(im_id_card_front)
                                .placeholder(R.mipmap.get_pic)
                                .build());
                    }

                    if (!TextUtils.isEmpty(authInfoEntity.getInverseImg())) {
                        id_card_back_URL = authInfoEntity.getInverseImg();
                        mImageLoader.loadImage(this, GlideImageConfig
                                .builder()
                                .url(authInfoEntity.getInverseImg())
                                .imageView(im_id_card_back)
                                .placeholder(R.mipmap.get_pic)
                                .build());
                    }
                } else {
                    // Without an entity the placeholder is set as the background, so getDrawable
                    // on these views still returns whatever the loader last set.
                    im_id_card_front.setBackground(getResources().getDrawable(R.mipmap.get_pic));
                    im_id_card_back.setBackground(getResources().getDrawable(R.mipmap.get_pic));
                }
            } else {
                rl_store_number.setVisibility(View.GONE);
                rl_card_front.setVisibility(View.GONE);
                rl_card_back.setVisibility(View.GONE);
                rl_company.setVisibility(View.VISIBLE);
                id_card.setText(getString(R.string.company_name));
                edit_id_card.setHint(getString(R.string.input_company));
                if (authInfoEntity != null) {
                    tx_id_card.setText(authInfoEntity.getCompany());
                    edit_id_card.setText(authInfoEntity.getCompany());
                    if (!TextUtils.isEmpty(authInfoEntity.getBusinessLicenceImg())) {
                        company_URL = authInfoEntity.getBusinessLicenceImg();
                        mImageLoader.loadImage(this, GlideImageConfig
                                .builder()
                                .url(authInfoEntity.getBusinessLicenceImg())
                                .imageView(im_company)
                                .placeholder(R.mipmap.get_pic)
                                .build());
                    }
                }

                // Runs whether or not an entity arrived; it sets the background, not the drawable,
                // so the getDrawable check in checkParams still needs an image loaded into
                // im_company.
                im_company.setBackground(getResources().getDrawable(R.mipmap.get_pic));
            }
            // Editable mode shows the save button and the inputs and hides the read-only text
            // views.
            bt_save.setVisibility(View.VISIBLE);
            tx_id_card.setVisibility(View.GONE);
            edit_id_card.setVisibility(View.VISIBLE);
            edit_store_number.setVisibility(View.VISIBLE);
            tx_store_number.setVisibility(View.GONE);
        }

    }

    @Override
    public void showStateView(int msg) {
        // The state panel replaces the info panel; msg is a string resource id, so setText(int)
        // looks the text up.
        state_layout.setVisibility(View.VISIBLE);
        ll_info.setVisibility(View.GONE);
        tx_state.setText(msg);
    }

    @Override
    public void hideStateView() {
        state_layout.setVisibility(View.GONE);
        ll_info.setVisibility(View.VISIBLE);
    }

    // Called with the type the upload was made for; the slot's URL becomes the local path of
    // photoFile, so the viewer opens the new file. Any type other than 0, 1 or 3 changes nothing.
    @Override
    public void updateAuthImg(int type) {
        switch (type) {
            case 0:
                id_card_front_URL = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_id_card_front)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;
            case 1:
                id_card_back_URL = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_id_card_back)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;
            case 3:
                company_URL = photoFile.getPath();
                mImageLoader.loadImage(this, GlideImageConfig
                        .builder()
                        .url(photoFile.getPath())
                        .imageView(im_company)
                        .placeholder(R.mipmap.get_pic)
                        .build());
                break;

        }
    }

    @Override
    public void sendMessage() {

        // Posted under the tag "modifyBaseInfo", so only EventBus subscribers registered for that
        // tag receive the success code.
        Message message = new Message();
        message.what = Constant.UPDATE_AUTHINFO_SUCCESS_CODE;
        EventBus.getDefault().post(message, "modifyBaseInfo");
    }

    @Override
    public void isSuccess() {
        // Reloading after a successful submit sends the new status through updateView, which can
        // switch the screen to read-only.
        mPresenter.getUserOtherInfo();
    }

    // The dialog and its listener are built once; later calls only show it again, and the third
    // option does nothing.
    private void showPhotoDialog() {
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
                    // Guarded so cancelling a dialog that is already hidden or gone does nothing.
                    if (mSelectDialog != null && mSelectDialog.isShowing()) {
                        mSelectDialog.dismiss();
                    }
                }


            });
        }
        mSelectDialog.show();
    }

    private void takeOrChoosePhotos(boolean isTake) {
        // The dialog is closed before the camera or gallery starts, so it is not showing on
        // return.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
        if (isTake) {//拍照
            // Capture needs mounted external storage; the directory is created if missing, and
            // photoFile always uses the same path, so each capture overwrites the last.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Constant.PHOTO_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                photoFile = new File(Constant.PHOTO_PATH_SELECT);
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                    iconUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);
                    intentFromCapture.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    List<ResolveInfo> resInfoList =
                            getPackageManager().queryIntentActivities(intentFromCapture, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        StyledDialog.context.grantUriPermission(packageName, iconUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                } else {
                    // Below API 24 a plain file Uri is accepted.
                    iconUri = Uri.fromFile(photoFile);
                }

                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
                startActivityForResult(intentFromCapture, Constant.REQUEST_CODE_TAKE_PHOTO);
            } else {
                showMessage(getString(R.string.no_sd_card));
            }
        } else {//相册中选取
            // ACTION_PICK on the external image store returns the chosen image's Uri in
            // data.getData().
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
            intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentFromGallery, Constant.REQUEST_CODE_CHOOSE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null data Intent is checked for both request codes; a gallery pick without data is
        // ignored.
        if(data!=null){
            switch (requestCode) {
                case Constant.REQUEST_CODE_TAKE_PHOTO:

                    // The captured file is run through decodeFileSampledToFile with 400 and 800,
                    // and photoFile is replaced by the returned file before upload. A cancelled
                    // camera leaves nothing to upload.
                    if (resultCode == RESULT_OK) {
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }

                    break;
                case Constant.REQUEST_CODE_CHOOSE_IMAGE:
                    // The gallery Uri is turned into a File, downsampled with the same 400 and 800
                    // limits as a capture, and then uploaded.
                    if (data.getData() != null) {
                        iconUri = data.getData();
                        photoFile = CommentUtils.uri2File(iconUri, this);
                        photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                        uploadPhoto();
                    }
                    break;

                default:
                    break;
            }
        }else{
            // A camera given EXTRA_OUTPUT often returns no data Intent, so a capture with null
            // data is still handled, provided iconUri was set by takeOrChoosePhotos and the
            // camera was not cancelled.
            if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO&&resultCode == RESULT_OK&&iconUri!=null) {
                photoFile = BitmapUtils.decodeFileSampledToFile(photoFile, 400, 800);
                uploadPhoto();
            }
        }

    }

    // The presenter uploads photoFile for currentType. On success the JSON "key" is stored locally
    // per type and sent to the server. A failed response or a missing key hides the loading dialog
    // and shows the upload error.
    private void uploadPhoto() {
        mPresenter.updateAuthImg(photoFile, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // currentType is read here, when the upload completes, not when it started.
                if (info.isOK()) {
                    try {
                        DataUtils.setAuthoKey(response.getString("key"), currentType);
                        mPresenter.uploadAuthImgToService(response.getString("key"), currentType);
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
        }, currentType);
    }

    // Passes the URL with the thumbnail's on-screen position and size so the viewer can open from
    // the thumbnail's bounds; overridePendingTransition(0, 0) turns off the default window
    // animation.
    private void startPhotoDetil(String photoUlr, ImageView imageView) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("imageulr", photoUlr);
        // Two slots filled by getLocationOnScreen: index 0 is x and index 1 is y.
        int[] location = new int[2];
        imageView.getLocationOnScreen(location); //获取在整个屏幕内的绝对坐标
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("height", imageView.getHeight());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its window, and clearing the field stops
        // any later use of the old instance.
        if (mSelectDialog != null) {
            mSelectDialog.dismiss();
            mSelectDialog = null;
        }
    }
}
