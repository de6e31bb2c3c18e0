/*
 * Shows the signed-in user's profile from the UserInfoManager cache, opens editor screens for
 * email, name, nickname, authentication and password, and handles logout through the presenter.
 * Replacing the head image is a chain of activity results: a dialog choice starts the camera or
 * the gallery, the picked image goes to the system crop screen, and the cropped file is uploaded
 * with a Qiniu completion handler. The URIs and the crop file are kept in fields between those
 * results. The presenter supplies the image loader and Gson through setters, and updateInfoToView
 * and updateHead are the view callbacks that refresh the screen. Each refresh posts a message
 * tagged "mineFragment", and messages tagged "modifyBaseInfo" trigger a refresh here.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerPersonalInfoComponent;
import com.valvatia.louyi.di.module.PersonalInfoModule;
import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.valvatia.louyi.mvp.presenter.PersonalInfoPresenter;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Router("PersonalInfo")
public class PersonalInfoActivity extends ToolBarBaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.View, ToobarEventListener.OnBackBtnClickListener {

    @BindView(R.id.img_head)
    CircleImageView img_head;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;
    @BindView(R.id.rl_authe)
    RelativeLayout rl_authe;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rl_modify_password;
    @BindView(R.id.bt_login_out)
    Button bt_login_out;
    @BindView(R.id.tx_name)
    TextView tx_name;
    @BindView(R.id.tx_mobile)
    TextView tx_mobile;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.tx_email)
    TextView tx_email;
    @BindView(R.id.rl_email)
    RelativeLayout rl_email;
    @BindView(R.id.tx_nickName)
    TextView tx_nickName;
    @BindView(R.id.rl_nickName)
    RelativeLayout rl_nickName;
    @BindView(R.id.tx_authe)
    TextView tx_authe;
    private SelectDialog mSelectDialog;
    private Uri iconUri;
    private File cropFile;
    private Uri cropImageUri;
    private Gson mGson;
    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract view, and inject fills mPresenter,
        // which stays null until this runs.
        DaggerPersonalInfoComponent
                .builder()
                .appComponent(appComponent)
                .personalInfoModule(new PersonalInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_personalinfo_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getUserInfo();
    }

    @Override
    public void showLoading() {
        // The dismiss listener also calls dismissLoading, so the library's loading state is
        // cleared when the user closes the dialog, for example with the back key.
        StyledDialog.buildLoading(this, getString(R.string.loading)).show()
                .setOnDismissListener(dialog -> StyledDialog.dismissLoading());
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is built.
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
        setMiddleTitleText(getString(R.string.persona_info));
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens one dialog or screen, not two.
        RxView.clicks(rl_head)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> showSelectHeadDialog());

        // Clicks on the mobile row are consumed and do nothing.
        RxView.clicks(rl_mobile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                });

        // The current field text goes in, encoded, as the info parameter. type selects the field: 1
        // email, 2 name, 3 nickname.
        RxView.clicks(rl_email)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Routers.open(this, CommentUtils.UriParas("ModifyBaseInfo?type=1&info=" + Uri.encode(tx_email.getText().toString().trim()))));

        // Uri.encode keeps the value inside one query parameter, so a name like "Li & Wang" is
        // sent as "Li%20%26%20Wang" and its & cannot start a new parameter.
        RxView.clicks(rl_name)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Routers.open(this, CommentUtils.UriParas("ModifyBaseInfo?type=2&info=" + Uri.encode(tx_name.getText().toString().trim()))));

        RxView.clicks(rl_nickName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Routers.open(this, CommentUtils.UriParas("ModifyBaseInfo?type=3&info=" + Uri.encode(tx_nickName.getText().toString().trim()))));
        // The authentication and password screens open without parameters.
        RxView.clicks(rl_authe)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Routers.open(this, CommentUtils.UriParas("Authentication")));

        RxView.clicks(rl_modify_password)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Routers.open(this, CommentUtils.UriParas("ModifyPassword")));

        RxView.clicks(bt_login_out)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> mPresenter.loginOut());
        // Fills the fields from the cached user info. updateView dereferences mImageLoader
        // whenever a head URL is set, so setImageLoader must have been called first.
        updateView();

    }

    /**
     * The dialog is built once, reused on later taps, and released in onDestroy.
     */
    private void showSelectHeadDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new SelectDialog(this, Gravity.CENTER);
            mSelectDialog.setCancleText(R.string.cancel);
            mSelectDialog.setSelectOneText(R.string.take_photos);
            mSelectDialog.setSelectTwoText(R.string.choose_from_album);
            mSelectDialog.setOnSelectClickListener(new SelectDialog.OnSelectClickListener() {
                @Override
                public void onFirstClick() {
                    // The first option takes a photo with the camera, and the second picks one
                    // from the album. The third callback does nothing here.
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
                    if (mSelectDialog != null && mSelectDialog.isShowing())
                        mSelectDialog.dismiss();
                }
            });
        }
        mSelectDialog.show();
    }

    private void takeOrChoosePhotos(boolean isTakePhotos) {
        // The dialog is closed before another activity is launched over it.
        if (mSelectDialog != null && mSelectDialog.isShowing())
            mSelectDialog.dismiss();
        if (isTakePhotos) {
            // The camera writes its photo to external storage, so without mounted storage it shows
            // a message and stops.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                showMessage(getString(R.string.no_sd_card));
                return;
            }
            // The photo directory is created first so the camera app has a place to write
            // PHOTO_PATH_BACK.
            File dirFile = new File(Constant.PHOTO_PATH);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(Constant.PHOTO_PATH_BACK);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 这里用一个File对象存储我们拍照所得到的图片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N, file URIs may not be passed to other apps, so a FileProvider
                // content URI under the app's authority is used instead.
                iconUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), file);
                int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                intent.setFlags(flag);
                // Read and write access is granted to every activity that can handle the capture
                // intent, so whichever camera app the user chooses can write to iconUri.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    StyledDialog.context.grantUriPermission(packageName, iconUri, flag);
                }
            } else {
                // Older versions hand the camera a plain file URI.
                iconUri = Uri.fromFile(file);
            }
            // With EXTRA_OUTPUT the camera saves the full image to iconUri, and the result intent
            // may then come back null.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    iconUri);
            startActivityForResult(intent,
                    Constant.REQUEST_CODE_TAKE_PHOTO);
        } else {
            // Lets the user pick an external image. The chosen content URI arrives in
            // data.getData().
            Intent intent = new Intent(Intent.ACTION_PICK,
                    null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent,
                    Constant.REQUEST_CODE_CHOOSE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with an intent are dispatched by request code. A null intent is handled only for
        // the camera case at the end.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_TAKE_PHOTO:
                    if (resultCode == RESULT_OK) {
                        startCropImage(iconUri);
                    }
                    break;
                case Constant.REQUEST_CODE_CHOOSE_IMAGE:
                    // iconUri is replaced by the gallery's URI so that the crop screen reads the
                    // picked image.
                    if (data.getData() != null) {
                        iconUri = data.getData();
                        startCropImage(iconUri);
                    }
                    break;
                //选择照片裁剪后
                case Constant.REQUEST_CODE_CROP_IMAGE:
                    // The crop result needs the network because the upload follows at once.
                    // Offline, it shows a toast and no upload starts.
                    if (!CommentUtils.isNetworkAccessiable(this)) {
                        Toast.makeText(this, R.string.net_work_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Uploads the file the crop screen wrote into cropFile. On success, the
                    // storage "key" from the response is saved locally with mGson and then sent to
                    // the server through the presenter.
                    mPresenter.updateHead(cropFile, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Both failure paths, a failed upload or a response with no "key",
                            // hide the loading dialog and show the upload-failed message.
                            if (info.isOK()) {
                                try {
                                    DataUtils.setHeadKey(response.getString("key"), mGson);
                                    mPresenter.updateHeadToServer(response.getString("key"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hideLoading();
                                    showMessage(getString(R.string.upload_head_failed));
                                }
                            } else {
                                hideLoading();
                                showMessage(getString(R.string.upload_head_failed));
                            }
                        }
                    });
                    break;
            }
        } else if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK && iconUri != null) {
            startCropImage(iconUri);
        }
    }

    private void startCropImage(Uri uri) {
        // Uses the system crop action. aspectX and aspectY of 2 and 2 give a square, and output
        // sizes of 80dp converted by dip2px give about 160 pixels square on a 2.0 density screen.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);
        intent.putExtra("scale", true);
        intent.putExtra("outputX", UiUtils.dip2px(this, 80));
        intent.putExtra("outputY", UiUtils.dip2px(this, 80));

        // The crop output goes under an app folder on external storage, which is created if
        // absent.
        File appDir = new File(Environment.getExternalStorageDirectory() + "/louyi");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp gives every crop its own file, so each upload and the later
        // Glide load point at a distinct file.
        cropFile = new File(Environment.getExternalStorageDirectory() + "/louyi/crop_head_image" + System.currentTimeMillis() + ".jpg");
        // cropFile stays in a field because the crop result case and updateHead read it after this
        // activity is resumed.
        cropImageUri = Uri.fromFile(cropFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            intent.setFlags(flag);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        // The output format is passed by its enum name, JPEG, which matches the .jpg file name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false); // 是否将数据保留在Bitmap中返回

        // Turns off the crop screen's face detection so the user sets the square freely.
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent,
                Constant.REQUEST_CODE_CROP_IMAGE);
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    @Override
    public void setImageLoader(ImageLoader imageLoader) {
        // Stored for updateView, which loads the remote head image with it.
        this.mImageLoader = imageLoader;
    }

    @Override
    public void updateInfoToView() {
        // Redraws from the cache and tells the mine screen that the base info changed.
        updateView();
        sendMessage();
    }

    @Override
    public void updateHead() {
        // Records the local crop path as the head image and shows that file at once. cropFile must
        // be set, so this only follows a crop.
        UserInfoManager.getInstance().updateHeadImg(cropFile.getPath());
        Glide.with(this)
                .load(cropFile)
                .into(img_head);
        sendMessage();
    }

    @Override
    public void setGson(Gson mGson) {
        this.mGson = mGson;
    }

    /**
     * Only subscribers registered with the "mineFragment" tag receive this UPDATE_BASEINFO_CODE
     * message.
     */
    private void sendMessage() {
        Message message = new Message();
        message.what = Constant.UPDATE_BASEINFO_CODE;
        EventBus.getDefault().post(message, "mineFragment");
    }

    private void updateView() {
        // The head image loads only when a URL is cached, so an empty value keeps the layout's
        // default image.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getHeadImg()))
            mImageLoader.loadImage(this, GlideImageConfig
                    .builder()
                    .url(UserInfoManager.getInstance().getHeadImg())
                    .imageView(img_head)
                    .build());
        tx_mobile.setText(UserInfoManager.getInstance().getMobile());
        tx_email.setText(UserInfoManager.getInstance().getEmail());
        tx_name.setText(UserInfoManager.getInstance().getName());
        tx_nickName.setText(UserInfoManager.getInstance().getNickName());

        // Auth status 0 is unverified, 1 in progress, 2 verified and 3 failed. Any other value
        // leaves the previous text in place.
        switch (UserInfoManager.getInstance().getAuth()) {
            case 0:
                tx_authe.setText(getString(R.string.authentication_false));
                break;
            case 1:
                tx_authe.setText(getString(R.string.authentication_ing));
                break;
            case 2:
                tx_authe.setText(getString(R.string.authentication_true));
                break;
            case 3:
                tx_authe.setText(getString(R.string.authentication_failed));
                break;
        }
    }

    /**
     * Runs on the main thread for "modifyBaseInfo" posts. A base info edit only redraws from the
     * cache, while an authentication update fetches the user info again through the presenter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "modifyBaseInfo")
    private void onRecevice(final Message message) {
        switch (message.what) {
            case Constant.MODIFTY_SUCCESS_CODE:
                updateView();
                break;
            case Constant.UPDATE_AUTHINFO_SUCCESS_CODE:
                mPresenter.getUserInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window does not outlive the activity, and cleared so it
        // is never reused after destruction.
        if(mSelectDialog!=null){
            mSelectDialog.dismiss();
            mSelectDialog = null;
        }
    }
}
