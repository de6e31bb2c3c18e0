/*
 * Shows the detail screen for one building, fetched by the numeric id passed in the launching
 * intent. initData reads the extras, sets up the banner, shows the content layout and asks the
 * presenter for the building. The presenter answers through updateView, which fills the views,
 * adds commission rows and stores the advisers. When the from extra is 1, updateView also requests
 * distance info, and updateDistance then replaces commission and distance. Every tap handler lets
 * only the first tap in each second through and reads the fields that updateView fills, so taps
 * before data arrives see null or default values.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.ShareListener;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.common.utils.GPSUtils;
import com.valvatia.louyi.di.component.DaggerBuildInfoComponent;
import com.valvatia.louyi.di.module.BuildInfoModule;
import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.valvatia.louyi.mvp.model.entity.AdviserAllInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BannerEntity;
import com.valvatia.louyi.mvp.model.entity.BuildAllInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildDistanceInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildInfoEntity;
import com.valvatia.louyi.mvp.model.entity.FormulaEntity;
import com.valvatia.louyi.mvp.presenter.BuildInfoPresenter;
import com.valvatia.louyi.mvp.ui.widget.AutofitTextView;
import com.valvatia.louyi.mvp.ui.widget.SelectListDialog;
import com.valvatia.louyi.mvp.ui.widget.ShareDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.BannerImagerLoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.Observable;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered with the router library under the route name BuildInfo.
 */
@Router(value = {"BuildInfo"})
public class BuildInfoActivity extends ToolBarBaseActivity<BuildInfoPresenter> implements BuildInfoContract.View, ToobarEventListener.OnBackBtnClickListener {
    // Views bound by ButterKnife to ids in the layout from initView. Most of the AutofitTextView
    // fields show building figures that fall back to a placeholder string when the value is zero
    // or empty.
    @BindView(R.id.acreageRate)
    AutofitTextView acreageRate;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.im_is_Bamboo)
    ImageView im_is_Bamboo;
    @BindView(R.id.im_is_hot)
    ImageView im_is_hot;
    @BindView(R.id.ll_baobei)
    LinearLayout ll_baobei;
    @BindView(R.id.ll_build_info)
    LinearLayout ll_build_info;
    @BindView(R.id.ll_commison)
    LinearLayout ll_commison;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_tel)
    LinearLayout ll_tel;
    @BindView(R.id.property)
    AutofitTextView property;
    @BindView(R.id.rl_houseType)
    RelativeLayout rl_houseType;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.rl_sellingPoint)
    RelativeLayout rl_sellingPoint;
    @BindView(R.id.t_households)
    AutofitTextView t_households;
    @BindView(R.id.tx_acreage)
    AutofitTextView tx_acreage;
    @BindView(R.id.tx_addr)
    TextView tx_addr;
    @BindView(R.id.tx_area)
    AutofitTextView tx_area;
    @BindView(R.id.tx_average)
    TextView tx_average;
    @BindView(R.id.tx_bank)
    AutofitTextView tx_bank;
    @BindView(R.id.tx_carport)
    AutofitTextView tx_carport;
    @BindView(R.id.tx_carportPercent)
    AutofitTextView tx_carportPercent;
    @BindView(R.id.tx_decorate)
    AutofitTextView tx_decorate;
    @BindView(R.id.tx_developers)
    AutofitTextView tx_developers;
    @BindView(R.id.tx_greenRate)
    AutofitTextView tx_greenRate;
    @BindView(R.id.tx_handTime)
    AutofitTextView tx_handTime;
    @BindView(R.id.tx_houseType)
    TextView tx_houseType;
    @BindView(R.id.tx_name)
    TextView tx_name;
    @BindView(R.id.tx_openTime)
    AutofitTextView tx_openTime;
    @BindView(R.id.tx_propertyMoney)
    TextView tx_propertyMoney;
    @BindView(R.id.tx_rules)
    TextView tx_rules;
    @BindView(R.id.tx_sellingPoint)
    TextView tx_sellingPoint;
    @BindView(R.id.tx_term)
    AutofitTextView tx_term;
    // Advisers from the latest updateView. This is null until then, and showTelDialog treats null
    // or empty as having no contacts.
    private List<AdviserAllInfoEntity> entities;
    // Only assigned when a non-empty formula list arrives. share reads it to collect the formulas.
    private List<FormulaEntity> formulaEntities;
    // Created in setupActivityComponent so that initCommison can inflate one row per formula.
    private LayoutInflater inflater;
    private int buildId;
    private List<BannerEntity> bannerEntities = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    // Stays 0 unless the from extra is present. Only the value 1 triggers the distance request in
    // updateView.
    private int from;

    // Looked up by hand in initData rather than bound. It is the retry/no-data layout that
    // showNodate swaps with ll_build_info.
    private RelativeLayout ll_state;
    private TextView tx_state;
    // Set through setImageLoder. initData wraps whatever value this holds at that moment in the
    // banner's loader.
    private ImageLoader mImageLoader;

    // Raw HTML strings kept so the house type and selling point screens can receive them unparsed.
    private String houseType;
    private String sellPoint;

    // Start as the intent extras and may be replaced by updateDistance. Their values are only sent
    // to the report route.
    private String commission;
    private String distance;

    // Set by initBaseInfo. The location tap does nothing while this is null.
    private BuildInfoEntity data;
    // telDialog is rebuilt on every tap. shareDialog is created once and reused.
    private SelectListDialog telDialog;
    private ShareDialog shareDialog;

    // Shared by every formula row and reassigned for each inflated view. Observable.just delivers
    // synchronously when subscribed, so each lambda in initCommison writes to the row being built
    // at that moment.
    private TextView tx_classify, tx_formula, tx_commission ,tx_buildDesc;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view in the module, then injects
        // the presenter that initData uses as mPresenter.
        DaggerBuildInfoComponent
                .builder()
                .appComponent(appComponent)
                .buildInfoModule(new BuildInfoModule(this))
                .build()
                .inject(this);
        inflater = LayoutInflater.from(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id handed back for the base class to inflate.
        return R.layout.activity_buildinfo_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ll_state = (RelativeLayout) findViewById(R.id.state_layout);
        tx_state = (TextView) findViewById(R.id.tx_state);
        // The buildId extra is required. Integer.valueOf throws NumberFormatException if it is
        // missing or not a decimal integer, for example "12a".
        buildId = Integer.valueOf(getIntent().getStringExtra("buildId"));
        // An absent or empty from extra leaves from at 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from")))
            from = Integer.valueOf(getIntent().getStringExtra("from"));
        // Either extra may be null when the caller did not supply it.
        commission = getIntent().getStringExtra("commission");
        distance = getIntent().getStringExtra("distance");

        banner.setImageLoader(new BannerImagerLoder(mImageLoader));
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Shows the content layout and hides the state layout before the request goes out.
        showNodate(false);
        // The answer comes back through updateView.
        mPresenter.getBuildInfo(buildId);

        // Tapping the state layout retries the request. throttleFirst keeps the first tap in each
        // one-second window and drops the rest.
        RxView.clicks(ll_state).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    showNodate(false);
                    mPresenter.getBuildInfo(buildId);
                });

        // Passes the stored raw house type, which is null if no building has arrived yet.
        RxView.clicks(rl_houseType).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    Intent intent = new Intent(this, HouseTypeActivity.class);
                    intent.putExtra("houseType", houseType);
                    launchActivity(intent);
                });

        RxView.clicks(rl_sellingPoint).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    Intent intent = new Intent(this, BuildSellPointActivity.class);
                    intent.putExtra("sellPoint", sellPoint);
                    launchActivity(intent);
                });

        // Open the location in Baidu, Amap or Tencent maps, whichever is available
        RxView.clicks(rl_location).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    // This uses data, which is only assigned once updateView has delivered a build
                    // info; until then the tap does nothing. Baidu receives the stored coordinates
                    // unchanged. The Amap and Tencent branches convert them with gps84_To_Gcj02
                    // first, using index 0 as latitude and index 1 as longitude.
                    if (data == null) return;
                    // The packages are checked in this order, and the first one installed picks
                    // the branch. Only the last branch can end in a message when no app handles
                    // the intent.
                    if (CommentUtils.isAvilible(this, "com.baidu.BaiduMap")) {
                        Intent intent = new Intent();
                        // Geocoder URI with the coordinates in latitude,longitude order.
                        intent.setData(Uri.parse("baidumap://map/geocoder?location="
                                + data.getLatitude() + "," + data.getLongitude()));
                        startActivity(intent);
                    } else if (CommentUtils.isAvilible(this, "com.autonavi.minimap")) {
                        Intent intent = new Intent();
                        GPSUtils.gps84_To_Gcj02(Double.valueOf(WEApplication.lat), Double.valueOf(WEApplication.lon));
                        double[] endGps = GPSUtils.gps84_To_Gcj02(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                        // poiname takes the address text currently shown, so it is the address
                        // that initBaseInfo set.
                        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=" + getString(R.string.app_name) +
                                "&poiname=" + tx_addr.getText() + "&lat=" + endGps[0] + "&lon=" + endGps[1] + "&dev=0"));
                        startActivity(intent);
                    } else {
                        double[] endGps = GPSUtils.gps84_To_Gcj02(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                        // The marker URI carries the converted coordinates, the building name as
                        // title, the shown address, and the app name as referer.
                        String markerUri = baseTencenUrl + "marker?" + "marker" + "=coord:" + endGps[0] + "," + endGps[1]
                                + ";title:" + data.getName() + ";addr:" + tx_addr.getText()
                                + "&referer=" + getResources().getString(R.string.app_name);
                        Intent intent;
                        try {
                            // A malformed URI is logged, and the tap then does nothing.
                            intent = Intent.parseUri(markerUri, 0);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                            return;
                        }

                        // A null component means no installed app handles the URI, so the user
                        // gets a message instead of an activity launch.
                        ComponentName cn = intent.resolveActivity(getPackageManager());
                        if (cn != null) {
                            cn = intent.resolveActivity(getPackageManager());
                            startActivity(intent);
                        } else {
                            showMessage("请安装百度、高德、腾讯地图");
                        }
                    }
                });

        RxView.clicks(ll_tel).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    showTelDialog();
                });

        RxView.clicks(ll_share).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    showShareDialog();
                });

        RxView.clicks(ll_baobei).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {

                    // Only auth value 2 opens the report route. It passes the displayed name,
                    // commission, distance and buildId as query parameters, with an empty name if
                    // tx_name is null. Any other value shows the unauthenticated message and
                    // routes to Authentication.
                    if (UserInfoManager.getInstance().getAuth() == 2) {
                        Routers.open(this, CommentUtils.UriParas("Report?state=report&loftName="+((tx_name!=null)? tx_name.getText().toString() :"")+"&commission="+commission+"&distance="+distance+"&BuildId="+buildId));
                    } else {
                        showMessage(getString(R.string.unAuthentication));
                        Routers.open(this, CommentUtils.UriParas("Authentication"));
                    }
                });

    }
    // Scheme prefix for the last map branch. The marker path is appended to it.
    String baseTencenUrl = "qqmap://map/";

    // Created on first use only, so the same listener serves later taps. The friends and friend
    // callbacks share to WEIXIN_CIRCLE and WEIXIN and then dismiss.
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setOnSelectClickListener(new ShareDialog.OnSelectClickListener() {
                @Override
                public void onFriendsClick() {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    shareDialog.dismiss();
                }

                @Override
                public void onFriendClick() {
                    share(SHARE_MEDIA.WEIXIN);
                    shareDialog.dismiss();
                }

                @Override
                public void cancleClick() {
                    // Dismisses only if the dialog exists and is showing.
                    if (shareDialog != null && shareDialog.isShowing())
                        shareDialog.dismiss();
                }
            });
        }
        shareDialog.show();
    }

    private void showTelDialog() {
        // A new dialog is built each time so the list matches the advisers from the latest
        // updateView.
        if (entities != null && entities.size() > 0) {
            telDialog = new SelectListDialog(this, entities);
            telDialog.setOnListItemClickListener(new SelectListDialog.OnListItemClickListener() {
                @Override
                public void onListItemClick(AdviserAllInfoEntity entity) {
                    // Asks for confirmation of the chosen adviser's mobile number, then closes the
                    // list.
                    showCalllog(entity.getMobile());
                    telDialog.dismiss();
                }
            });
            telDialog.show();
        } else {
            showMessage("暂无联系方式");
        }


    }

    private void showCalllog(final String tel) {
        // The first button is labelled cancel and only calls dismissLoading. The second button,
        // labelled confirm, opens the dialer with the number.
        StyledDialog.buildIosAlert(this, getString(R.string.call_phone), tel, new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialog.dismissLoading();

            }

            @Override
            public void onSecond() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                // ACTION_DIAL needs no permission, so the dialer opens whether or not CALL_PHONE
                // is granted.
                startActivity(intent);
            }

        }).setBtnText(getString(R.string.cancel), getString(R.string.confim))
                .setTitleSize(14)
                .setMsgSize(16)
                .setBtnColor(R.color.menu_normal, R.color.menu_checked, R.color.menu_normal)

                .show();
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which dismisses it through the same StyledDialog call.
        StyledDialog.buildLoading(this, getString(R.string.loading)).show();
    }


    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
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
        // Shows the back icon, which onBackButtonClick turns into finish through killMyself.
        isShowBackIcon(true);
        setMiddleTitleText(getString(R.string.buildinfo));
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }


    @Override
    public void showNodate(boolean isNodate) {
        // The two layouts are always toggled opposite each other, so exactly one of them is
        // visible after each call.
        ll_build_info.setVisibility(isNodate ? View.GONE : View.VISIBLE);
        ll_state.setVisibility(isNodate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNodateMessage(String msg) {
        // Changes only the text. Visibility is left to showNodate.
        tx_state.setText(msg);
    }

    @Override
    public void setImageLoder(ImageLoader imageLoder) {
        mImageLoader = imageLoder;
    }

    @Override
    public void updateView(BuildAllInfoEntity entity) {
        initBaseInfo(entity);
        initCommison(entity);
        entities = entity.getAdvisers();
        if (from == 1)
            mPresenter.getBuildDistanceInfo(buildId);
    }

    @Override
    public void updateDistance(BuildDistanceInfoEntity data) {
        // Removes every percent sign, for example "3%" becomes "3". The report route then receives
        // the bare number.
        commission = data.getCommission();
        if (commission.contains("%"))
            commission = commission.replace("%", "");
        distance = data.getDistance();
    }

    private void initBaseInfo(BuildAllInfoEntity entity) {
        // The banner is replaced only when an image list is present. Both lists are cleared first
        // so they hold exactly the new images, and the banner gets only urls.
        if (entity.getImgList() != null) {
            urls.clear();
            bannerEntities.clear();
            for (BannerEntity bannerEntity : entity.getImgList()) {
                bannerEntities.add(bannerEntity);
                urls.add(bannerEntity.getImgUrl());
            }
            banner.setImages(urls);
            banner.start();
        }
        if (entity.getBuildInfo() != null) {
            // From here on the location tap works.
            data = entity.getBuildInfo();
            // Each Observable.just runs its lambda at once on the calling thread. RxJava 2 rejects
            // null items with a NullPointerException, so the object getters used here need to
            // return non-null values.
            Observable.just(data.getName()).subscribe((value) -> tx_name.setText(value));
            Observable.just(data.getIsHot()).subscribe((value) -> {
                // Only the value 1 shows the icon, and any other value hides it. The same rule
                // applies to the second icon below.
                im_is_hot.setVisibility((value == 1) ? View.VISIBLE : View.GONE);
            });
            Observable.just(data.getIsBamboo()).subscribe((value) -> {
                im_is_Bamboo.setVisibility((value == 1) ? View.VISIBLE : View.GONE);
            });
            // The average is turned into text and placed into the average_unit format string.
            Observable.just(data.getAverage()).subscribe((value) -> tx_average.setText(String.format(getString(R.string.average_unit), value + "")));
            Observable.just(data.getAddress()).subscribe((value) -> tx_addr.setText(value));
            // Rules, house type and selling point are parsed as HTML before display.
            Observable.just(data.getRules()).subscribe((value) -> tx_rules.setText(Html.fromHtml(value)));
            houseType = data.getHouseType();
            Observable.just(data.getHouseType()).subscribe((value) -> tx_houseType.setText(Html.fromHtml(value)));
            sellPoint = data.getSellingPoint();
            Observable.just(data.getSellingPoint()).subscribe((value) -> tx_sellingPoint.setText(Html.fromHtml(value)));
            // Empty strings show the placeholder.
            Observable.just(data.getArea()).subscribe((value) -> tx_area.setText((TextUtils.isEmpty(value) ? "暂无" : value)));
            Observable.just(data.getDevelopers()).subscribe((value) -> tx_developers.setText((TextUtils.isEmpty(value) ? "暂无" : value)));
            // Both dates go through DateUtil.getDateTime2 without any check.
            Observable.just(data.getOpenTime()).subscribe((value) -> tx_openTime.setText(DateUtil.getDateTime2(value)));
            Observable.just(data.getHandTime()).subscribe((value) -> tx_handTime.setText(DateUtil.getDateTime2(value)));
            // Numeric fields show the placeholder only at exactly 0. For example, acreage 0 shows
            // the placeholder and 120 shows "120".
            Observable.just(data.getAcreage()).subscribe((value) -> tx_acreage.setText((value == 0) ? ("暂无") : (value + "")));
            Observable.just(data.getDecorate()).subscribe((value) -> tx_decorate.setText(TextUtils.isEmpty(value) ? "暂无" : value + ""));
            Observable.just(data.getHouseholds()).subscribe((value) -> t_households.setText(value == 0 ? "暂无" : value + ""));
            Observable.just(data.getCarport()).subscribe((value) -> tx_carport.setText(value == 0 ? "暂无" : value + ""));
            // String figures show the placeholder when empty or exactly "0". "0.0" is not equal to
            // "0", so it is shown as is.
            Observable.just(data.getCarportPercent()).subscribe((value) -> tx_carportPercent.setText((TextUtils.isEmpty(value) || "0".equals(value)) ? "暂无" : value + ""));
            Observable.just(data.getGreenRate()).subscribe((value) -> tx_greenRate.setText((TextUtils.isEmpty(value) || "0".equals(value)) ? "暂无" : value + ""));
            Observable.just(data.getTerm()).subscribe((value) -> tx_term.setText(value == 0 ? "暂无" : value + ""));
            Observable.just(data.getAcreageRate()).subscribe((value) -> acreageRate.setText((TextUtils.isEmpty(value) || "0".equals(value)) ? "暂无" : value + ""));
            Observable.just(data.getBank()).subscribe((value) -> tx_bank.setText(TextUtils.isEmpty(value) ? "暂无" : value + ""));
            Observable.just(data.getProperty()).subscribe((value) -> property.setText(TextUtils.isEmpty(value) ? "暂无" : value + ""));
            Observable.just(data.getPropertyMoney()).subscribe((value) -> tx_propertyMoney.setText((value == 0) ? "暂无" : value + ""));

        }
    }

    private void initCommison(BuildAllInfoEntity entity) {
        // Rows are built only for a non-empty list. Otherwise formulaEntities keeps its previous
        // value.
        if (entity.getFormulaList() != null && entity.getFormulaList().size() > 0) {
            formulaEntities = entity.getFormulaList();
            for (FormulaEntity formulaEntity : entity.getFormulaList()) {
                // Inflated without a parent, so layout params are set in code before the row is
                // added.
                View view = inflater.inflate(R.layout.formula_layout, null);
                tx_classify = (TextView) view.findViewById(R.id.tx_classify);
                tx_formula = (TextView) view.findViewById(R.id.tx_formula);
                tx_commission = (TextView) view.findViewById(R.id.tx_commission);
                tx_buildDesc = (TextView) view.findViewById(R.id.tx_buildDesc);
                // Each row is tagged with its formula id.
                view.setTag(formulaEntity.getFormulaId());

                Observable.just(formulaEntity.getApartment()).subscribe((value) -> tx_classify.setText(value + ""));
                Observable.just(formulaEntity.getFormulaDesc()).subscribe((value) -> tx_formula.setText(value + ""));
                // The formula is shown after a fixed prefix.
                Observable.just(formulaEntity.getFormula()).subscribe((value) -> tx_commission.setText("佣:" + value));
                Observable.just(formulaEntity.getBuildDesc()).subscribe((value) -> tx_buildDesc.setText(value + ""));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 17dp margins on the left, top and right with none at the bottom, which spaces
                // stacked rows vertically.
                layoutParams.setMargins(UiUtils.dip2px(this, 17), UiUtils.dip2px(this, 17), UiUtils.dip2px(this, 17), 0);
                view.setLayoutParams(layoutParams);
                ll_commison.addView(view);

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share callback learns the outcome from the
        // platform screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void share(SHARE_MEDIA platform) {
        // The shared link carries the current user id and the building id as query parameters.
        UMWeb web = new UMWeb("http://app.example/app/web/index.html?userId=" + UserInfoManager.getInstance().getUserId() + "&buildId=" + buildId);
        // The title is the displayed name, which is empty text if no building has arrived yet.
        web.setTitle(tx_name.getText().toString());//标题
        web.setThumb(new UMImage(this, R.mipmap.share_logo));  //缩略图
        // Collects each formula followed by a newline. It stays empty when formulaEntities is
        // null.
        StringBuffer sb = new StringBuffer();
        if (formulaEntities != null) {

            for (FormulaEntity entity : formulaEntities) {
                sb.append(entity.getFormula() + "\n");
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            String.format(getString(R.string.commission), sb.toString());
        } else {
            sb.toString();
        }
        // The description is a fixed string.
        web.setDescription("【买楼易 卖楼易】");
        // ShareListener receives the result of the share.
        new ShareAction(this).setPlatform(platform)//传入平台
                .withMedia(web)
                .setCallback(new ShareListener()).share();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are dropped after the base class has handled destruction.
        bannerEntities = null;
        urls = null;
    }
}
