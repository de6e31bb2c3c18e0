/*
 * Runs a screen for recording a customer's name, phone, intention level and one or more target
 * buildings, each paired with an adviser, and submits it through the presenter in one of three
 * modes taken from the "state" extra: add, report or modify. Building rows come from intent
 * extras, from customer data loaded for modify, or from an event posted by the building selection
 * screen. Each row is inflated from the same layout and tagged with its building id. The map field
 * pairs building ids with adviser ids as adviser data arrives through updateAdviserView. On
 * success the screen posts EventBus messages so other screens can refresh.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerReportComponent;
import com.valvatia.louyi.di.module.ReportModule;
import com.valvatia.louyi.mvp.contract.ReportContract;
import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.model.entity.ModifyCustomerEntity;
import com.valvatia.louyi.mvp.presenter.ReportPresenter;
import com.valvatia.louyi.mvp.ui.adapter.AdviserAdapter;
import com.valvatia.louyi.mvp.ui.holder.AdviserHolder;
import com.valvatia.louyi.mvp.ui.widget.ListViewDiaglog;
import com.valvatia.louyi.mvp.ui.widget.SelectDialog;
import com.valvatia.louyi.mvp.ui.widget.SuccessDiaglog;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * @describe 报备客户页面
 */

@Router(value = {"Report"})
public class ReportActivity extends ToolBarBaseActivity<ReportPresenter> implements ReportContract.View,
        ToobarEventListener.OnBackBtnClickListener, SuccessDiaglog.OnConfimClickListerner, AdviserHolder.ItemLayoutClickListener {

    @BindView(R.id.tx_name)
    TextView tx_name;
    @BindView(R.id.tx_mobile)
    TextView tx_mobile;

    @BindView(R.id.edit_name)
    EditText edit_name;

    @BindView(R.id.edit_mobile)
    EditText edit_mobile;

    @BindView(R.id.bt_input)
    TextView bt_input;

    @BindView(R.id.radio_purpose)
    RadioGroup radio_purpose;

    @BindView(R.id.rb_strong)
    RadioButton rb_strong;
    @BindView(R.id.rb_nomal)
    RadioButton rb_nomal;
    @BindView(R.id.rb_weak)
    RadioButton rb_weak;

    @BindView(R.id.ll_purpose_loft)
    LinearLayout ll_purpose_loft;

    @BindView(R.id.rl_add_purpose_loft)
    RelativeLayout rl_add_purpose_loft;

    @BindView(R.id.bt_add)
    TextView bt_add;

    @BindView(R.id.bt_report)
    TextView bt_report;

    // Built lazily on first use and reused afterwards, so its listener is attached only once.
    private SelectDialog contactDiaglog;
    private SuccessDiaglog successDiaglog;

    // Created in setupActivityComponent because initData, updateView and onRecevice all inflate
    // building rows with it.
    private LayoutInflater inflater;
    private String state;//报备状态 add 添加/report 报备/modify 修改
    private int intention = 0;//意向 0-1-2

    private String name;
    private String tel;
    private String loftName;//楼盘名称
    private String commission;//取得佣金
    private String distance;//距离
    private String customerId;//客户id

    // Supplied through setGson and passed to DataUtils.getAdviserListData to read the cached
    // adviser list for a building.
    private Gson mGson;

    private long currentBuildId = -1;//当前楼盘id
    private long currentAdviserId = -1;//当前顾问id

    private AdviserAdapter adviserAdapter;
    private ListViewDiaglog listViewDiaglog;
    // Building id to chosen adviser id, filled by updateAdviserView and updateView and read when
    // submitting. onRecevice also treats a building already present as a key here as a duplicate
    // and skips it.
    private Map<Long, Integer> map = new HashMap<>();
    // Created before injection and handed out through getRxPermissions.
    private RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        mRxPermissions = new RxPermissions(this);
        inflater = LayoutInflater.from(this);
        DaggerReportComponent
                .builder()
                .appComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_report_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // state must be non-null: initData calls equals on it and setIconOrText switches on it,
        // and a switch on a null String throws NullPointerException.
        state = getIntent().getStringExtra("state");
        name = getIntent().getStringExtra("name");
        tel = getIntent().getStringExtra("tel");
        loftName = getIntent().getStringExtra("loftName");
        commission = getIntent().getStringExtra("commission");
        distance = getIntent().getStringExtra("distance");

        // The id arrives as a String and is parsed to a long; a non-numeric value throws
        // NumberFormatException. When the extra is missing, currentBuildId stays -1 and no row is
        // prebuilt below.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("BuildId"))) {

            currentBuildId = Long.valueOf(getIntent().getStringExtra("BuildId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("customerId"))) {

            customerId = getIntent().getStringExtra("customerId");
        }

        //如果有楼盘名称和id 直接添加
        if (!TextUtils.isEmpty(loftName) && currentBuildId > 0) {

            // A row is prebuilt only when both a building name and a positive id were passed.
            // removeAllViews leaves this as the only row.
            ll_purpose_loft.setVisibility(View.VISIBLE);
            ll_purpose_loft.removeAllViews();

            View view = inflater.inflate(R.layout.purpose_loft_layout, null);
            final TextView tx_loft_name = (TextView) view.findViewById(R.id.tx_loft_name);
            ImageView im_remove_loft = (ImageView) view.findViewById(R.id.remove_loft);
            TextView tx_commission = (TextView) view.findViewById(R.id.tx_commission);
            TextView tx_distance = (TextView) view.findViewById(R.id.tx_distance);

            CircleImageView adviser_headImg = (CircleImageView) view.findViewById(R.id.adviser_headImg);
            TextView adviser_name = (TextView) view.findViewById(R.id.adviser_name);
            TextView adviser_num = (TextView) view.findViewById(R.id.adviser_num);

            TextView bt_repleace = (TextView) view.findViewById(R.id.bt_repleace);
            // With no cached adviser list, the presenter is asked for one with isClick true, so
            // updateAdviserView opens the picker once it loads. With a cached list, the picker
            // opens at once.
            bt_repleace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataUtils.getAdviserListData(mGson, currentBuildId) == null) {

                        mPresenter.getAdviserList(currentBuildId, true);
                    } else {

                        showAdviseDiaglog(currentBuildId);
                    }
                }
            });

            im_remove_loft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes whatever row sits at index 0, where this row was inserted, and drops
                    // the adviser entry for currentBuildId.
                    ll_purpose_loft.removeViewAt(0);
                    map.remove(currentBuildId);
                }
            });

            tx_loft_name.setText(loftName);
            // The first two space-separated parts are joined with "%+", so "3 500" is shown as
            // "3%+500". A commission without a space is shown as given.
            String[] str = String.format(getString(R.string.commission), commission).split(" ");
            tx_commission.setText(str.length > 1 ? str[0] + "%+" + str[1] : str[0]);
            if (!TextUtils.isEmpty(distance)) {

                tx_distance.setText(distance);
            }
            // The tag carries the building id; submission and updateAdviserView read it back as a
            // long to match rows with buildings.
            view.setTag(currentBuildId);
            ll_purpose_loft.addView(view, 0);
            // isClick false makes updateAdviserView write the returned adviser into this row and
            // into map instead of opening a dialog.
            mPresenter.getAdviserList(currentBuildId, false);
        }
        if (!TextUtils.isEmpty(name)) {

            edit_name.setText(name);
        }
        if (!TextUtils.isEmpty(tel)) {

            edit_mobile.setText(tel);
        }

        rb_strong.setChecked(true);

        // Only modify mode with a customer id loads existing data; the reply is delivered to
        // updateView.
        if (state.equals("modify") && !TextUtils.isEmpty(customerId)) {

            mPresenter.getModifyCustomer(customerId);
        }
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

    // add and report show the editable name and phone fields plus the contact and add-building
    // buttons, and differ only in title and button label. modify hides those and shows read-only
    // text instead. Hiding bt_add also blocks adding buildings, because the add-building click
    // checks its visibility.
    @Override
    protected void setIconOrText() {

        isShowBackIcon(true);

        switch (state) {

            case "add":

                bt_report.setText(getString(R.string.save));
                setMiddleTitleText(getString(R.string.add_custorm));
                bt_input.setVisibility(View.VISIBLE);
                bt_add.setVisibility(View.VISIBLE);
                edit_mobile.setVisibility(View.VISIBLE);
                edit_name.setVisibility(View.VISIBLE);

                tx_mobile.setVisibility(View.GONE);
                tx_name.setVisibility(View.GONE);
                break;

            case "report":

                setMiddleTitleText(getString(R.string.report_custorm));
                bt_report.setText(getString(R.string.report));
                bt_input.setVisibility(View.VISIBLE);
                bt_add.setVisibility(View.VISIBLE);
                edit_mobile.setVisibility(View.VISIBLE);
                edit_name.setVisibility(View.VISIBLE);

                tx_mobile.setVisibility(View.GONE);
                tx_name.setVisibility(View.GONE);

                break;

            case "modify":

                setMiddleTitleText(getString(R.string.modify_custorm));
                bt_report.setText(getString(R.string.save));
                bt_input.setVisibility(View.GONE);
                bt_add.setVisibility(View.GONE);
                edit_mobile.setVisibility(View.GONE);
                edit_name.setVisibility(View.GONE);

                tx_mobile.setVisibility(View.VISIBLE);
                tx_name.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    @Override
    protected void setEvent() {

        setOnBackBtnClickListener(this);
        // Maps the three radio buttons to intention codes 0, 1 and 2, the same codes that
        // updateView maps back to buttons.
        radio_purpose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

                switch (checkedId) {
                    case R.id.rb_strong:
                        intention = 0;
                        break;
                    case R.id.rb_nomal:
                        intention = 1;
                        break;
                    case R.id.rb_weak:
                        intention = 2;
                        break;
                }
            }
        });
        //添加联系人
        RxView.clicks(bt_input)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
            // throttleFirst drops any further taps within one second of the first.
            // openPhoneContract is the view callback that shows the contact picker dialog.
            @Override
            public void call(Void aVoid) {

                mPresenter.checkContractPermission();
            }
        });

        //添加意向楼盘
        RxView.clicks(rl_add_purpose_loft)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // The visibility check keeps the building list fixed in modify mode, where bt_add
                // is hidden.
                if (bt_add.getVisibility() == View.VISIBLE) {

                    // The current row count is passed as the currentCount query parameter. The
                    // chosen buildings come back through the "addCustomer" event handled in
                    // onRecevice.
                    Routers.open(ReportActivity.this, CommentUtils.UriParas("SelectLoft?currentCount=" + ll_purpose_loft.getChildCount()));
                }
            }
        });

        //报备
        RxView.clicks(bt_report)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Submission needs valid fields and a network connection; each failure shows its
                // own message and sends nothing.
                if (checkParams()) {

                    if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {

                        if (state.equals("modify")) {

                            // Modify sends a single building's adviser: the one stored for
                            // currentBuildId, seeded by updateView or changed through the adviser
                            // picker.
                            mPresenter.modifyCustomer(customerId, intention, map.get(currentBuildId));
                        } else {

                            // Builds two comma-separated lists in row order, with no trailing
                            // comma. For example, rows tagged 12 and 40 with advisers 3 and 7 give
                            // "12,40" and "3,7". A building with no map entry contributes the text
                            // null, because appending a null Integer to a StringBuffer writes
                            // "null".
                            StringBuffer builds = new StringBuffer();
                            StringBuffer adviserIds = new StringBuffer();
                            for (int i = 0; i < ll_purpose_loft.getChildCount(); i++) {

                                View view = ll_purpose_loft.getChildAt(i);
                                long buildId = (long) view.getTag();
                                if (i == ll_purpose_loft.getChildCount() - 1) {

                                    builds.append(buildId);
                                    adviserIds.append(map.get(buildId));
                                } else {

                                    builds.append(buildId).append(",");
                                    adviserIds.append(map.get(buildId)).append(",");
                                }
                            }
                            // The name and mobile are trimmed here, but checkParams validated the
                            // untrimmed text.
                            mPresenter.addCustomerV(edit_name.getText().toString().trim(), edit_mobile.getText().toString().trim(), intention, builds.toString(), adviserIds.toString());
                        }
                    } else {

                        showMessage(getString(R.string.net_work_error));
                    }
                }
            }
        });
    }

    //检查参数
    private boolean checkParams() {

        // Checks run in a fixed order: empty name, name format, empty mobile, mobile format, then
        // at least one building row. Only the first failure is shown as a toast, and the method
        // returns true only when every check passes.
        boolean result = false;

        if (TextUtils.isEmpty(edit_name.getText().toString())) {

            Toast.makeText(this, getString(R.string.edit_name), Toast.LENGTH_SHORT).show();
        }else if (!CommentUtils.checkName(edit_name.getText().toString())) {

            Toast.makeText(this, getString(R.string.check_name), Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(edit_mobile.getText().toString())) {

            Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
        }else if (!CommentUtils.isMobileNO2Contact(edit_mobile.getText().toString())) {

            Toast.makeText(this, getString(R.string.edit_true_phone), Toast.LENGTH_SHORT).show();
        }else if (ll_purpose_loft.getChildCount() <= 0) {

            Toast.makeText(this, getString(R.string.select_loft), Toast.LENGTH_SHORT).show();
        } else {

            result = true;
        }
        return result;
    }



    @Override
    public void onBackButtonClick() {

        killMyself();
    }

    /**
     * 打开联系人选择
     */

    private void showContactsDiaglog() {
        // Only the second option of the dialog is used. The title and first option are hidden, and
        // cancel just dismisses it.
        if (contactDiaglog == null) {

            contactDiaglog = new SelectDialog(this, Gravity.BOTTOM);
            contactDiaglog.setCancleText(R.string.cancel);
            contactDiaglog.setTitleVisableOrGone(false);
            contactDiaglog.setSelectOneVisableOrGone(false);
            contactDiaglog.setSelectTwoText(R.string.input_from_contact);
            contactDiaglog.setOnSelectClickListener(new SelectDialog.OnSelectClickListener() {
                @Override
                public void onFirstClick() {

                }

                @Override
                public void onTwoClick() {

                    inputFromContacts();
                }

                @Override
                public void onThreeClick() {

                }

                @Override
                public void cancleClick() {

                    if (contactDiaglog != null && contactDiaglog.isShowing()) {

                        contactDiaglog.dismiss();
                    }
                }
            });
        }
        contactDiaglog.show();
    }

    private void inputFromContacts() {

        // Opens the system contact picker. Request code 0 is the case that onActivityResult
        // handles.
        Uri uri = Uri.parse("content://contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // For request 0 with data, the picked contact's name and number fill the fields, with
        // hyphens and spaces removed: "12-34 56" becomes "123456". Null data returns without
        // calling super. Any other request code goes straight to super.
        switch (requestCode) {

            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    edit_name.setText(contacts[0]);

                    String mobile = contacts[1];
                    if (mobile != null && mobile.contains("-")) {

                        mobile = mobile.replace("-", "");
                    }
                    if (mobile != null && mobile.contains(" ")) {
                        mobile = mobile.replace(" ", "");
                    }
                    edit_mobile.setText(mobile);
                    break;
                } else {

                    return;
                }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Reads the picked contact's display name and _ID from the first row, then queries the phone
    // table for that contact id and takes the first number. Slot 1 stays null when the contact has
    // no phone. Both cursors are closed, and the method returns null only when the first query
    // yields no cursor.
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);

            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null,
                    null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }

            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void setGson(Gson mGson) {

        this.mGson = mGson;
    }

    // add shows a toast, notifies "customerFragment" and closes on success. report opens the
    // success dialog, whose buttons decide what happens next, and shows nothing on failure. modify
    // posts MODIFY_CUSTOMER_CODE and closes.
    @Override
    public void showSuccess(boolean isSuccess) {

        switch (state) {

            case "add":
                if (isSuccess) {
                    showMessage(getString(R.string.add_success));

                    sendMessage();

                    killMyself();
                } else {

                    showMessage(getString(R.string.add_failed));
                }

                break;

            case "report":

                if (isSuccess) {
                    showSuccessDialog();
                }
                break;

            case "modify":

                if (isSuccess) {

                    Message message = new Message();
                    message.what = Constant.MODIFY_CUSTOMER_CODE;
                    EventBus.getDefault().post(message, "customerFragment");

                    killMyself();
                } else {

                    showMessage(getString(R.string.modify_custorm_failed));
                }
                break;

            default:
                break;
        }
    }

    // isClick true means the adviser list was just fetched for the replace button, so the picker
    // opens and entity is ignored. Otherwise a non-null entity sets the adviser name and phone on
    // every row tagged with buildId and records its id in map. A null entity changes nothing.
    @Override
    public void updateAdviserView(AdviserEntity entity, long buildId, boolean isClick) {

        if (isClick) {

            showAdviseDiaglog(buildId);
        } else {

            if (entity != null) {

                for (int i = 0; i < ll_purpose_loft.getChildCount(); i++) {
                    View view = ll_purpose_loft.getChildAt(i);
                    long tag = (long) view.getTag();
                    if (tag == buildId) {

                        TextView adviser_name = (TextView) view.findViewById(R.id.adviser_name);
                        TextView adviser_num = (TextView) view.findViewById(R.id.adviser_num);
                        adviser_name.setText(entity.getName());
                        adviser_num.setText(entity.getMobile());
                    }
                }
                map.put(buildId, entity.getAdviserId());
            }
        }
    }

    // Fills both the editable fields and the read-only text, since the mode decides which are
    // visible. It selects the radio button for the stored intention; a value outside 0 to 2 leaves
    // the buttons alone while intention keeps that value.
    @Override
    public void updateView(final ModifyCustomerEntity data) {

        edit_name.setText(data.getCustomerName());
        tx_name.setText(data.getCustomerName());
        edit_mobile.setText(data.getCustomerMobile());
        tx_mobile.setText(data.getCustomerMobile());
        intention = data.getIntention();
        switch (intention) {

            case 0:
                rb_strong.setChecked(true);
                break;

            case 1:
                rb_nomal.setChecked(true);
                break;

            case 2:
                rb_weak.setChecked(true);
                break;
            default:
                break;
        }

        ll_purpose_loft.setVisibility(View.VISIBLE);
        ll_purpose_loft.removeAllViews();

        // The single existing building replaces any rows. Its remove icon is hidden, so modify
        // always keeps exactly one building.
        View view = inflater.inflate(R.layout.purpose_loft_layout, null);
        TextView tx_loft_name = (TextView) view.findViewById(R.id.tx_loft_name);
        ImageView im_remove_loft = (ImageView) view.findViewById(R.id.remove_loft);
        TextView tx_commission = (TextView) view.findViewById(R.id.tx_commission);
        TextView tx_distance = (TextView) view.findViewById(R.id.tx_distance);

        TextView adviser_name = (TextView) view.findViewById(R.id.adviser_name);
        TextView adviser_num = (TextView) view.findViewById(R.id.adviser_num);

        TextView bt_repleace = (TextView) view.findViewById(R.id.bt_repleace);
        bt_repleace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (DataUtils.getAdviserListData(mGson, data.getBuildId()) == null) {

                    mPresenter.getAdviserList(data.getBuildId(), true);
                } else {

                    showAdviseDiaglog(data.getBuildId());
                }
            }
        });

        im_remove_loft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_purpose_loft.removeViewAt(0);
            }
        });
        // Seeding currentBuildId and map lets a modify submission send the current adviser without
        // the user picking one again.
        currentBuildId = data.getBuildId();
        currentAdviserId = data.getAdviserId();
        map.put(data.getBuildId(), data.getAdviserId());

        // Unlike the row built in initData, the commission here is formatted without the "%+"
        // splitting.
        tx_commission.setText(String.format(getString(R.string.commission), data.getCommission()));
        tx_distance.setText(data.getDistance());
        tx_loft_name.setText(data.getBuildName());
        im_remove_loft.setVisibility(View.GONE);
        adviser_name.setText(data.getName());
        adviser_num.setText(data.getMobile());
        view.setTag(data.getBuildId());
        ll_purpose_loft.addView(view, 0);
    }

    @Override
    public RxPermissions getRxPermissions() {

        return mRxPermissions;
    }

    @Override
    public void openPhoneContract() {

        showContactsDiaglog();
    }

    // Tells subscribers tagged "customerFragment" that a customer was added.
    private void sendMessage() {

        Message message = new Message();
        message.what = Constant.ADD_CUSTOMER_CODE;
        EventBus.getDefault().post(message, "customerFragment");
    }

    // The dialog is created once. An open instance is dismissed before show, so it is never shown
    // twice on top of itself.
    private void showSuccessDialog() {

        if (successDiaglog == null) {

            successDiaglog = new SuccessDiaglog(this);
            successDiaglog.setOnConfimClickListerner(this);
        }
        if (successDiaglog.isShowing()) {

            successDiaglog.dismiss();
        }
        successDiaglog.show();
    }

    // Reads the cached adviser list for the building and builds a new adapter and dialog each
    // time. adviserAdapter is a shared field, so onItemLayoutClickListener always updates the
    // adapter of the most recently opened picker.
    private void showAdviseDiaglog(final long buildId) {

        if (DataUtils.getAdviserListData(mGson, buildId) == null) {

            showMessage("抱歉!该楼盘暂无顾问,请稍后重试!");
        } else {

            adviserAdapter = new AdviserAdapter(DataUtils.getAdviserListData(mGson, buildId), this);
            listViewDiaglog = new ListViewDiaglog(this, adviserAdapter, new LinearLayoutManager(this));
            listViewDiaglog.setOnConfimClickListerner(new ListViewDiaglog.OnConfimClickListerner() {
                @Override
                public void onCanleClick() {

                }

                @Override
                public void OnConfimClick() {

                    // Confirm needs a selected adviser. It then reuses updateAdviserView with
                    // isClick false to update the row and map before closing; cancel leaves the
                    // dialog open.
                    if (adviserAdapter.isChecked()) {

                        AdviserEntity adviserEntity = adviserAdapter.getSelectedItem();
                        updateAdviserView(adviserEntity, buildId, false);
                        listViewDiaglog.dismiss();
                    } else {

                        showMessage(getString(R.string.select_adviser));
                    }
                }
            });
            if (listViewDiaglog.isShowing()) {

                listViewDiaglog.dismiss();
            }
            listViewDiaglog.show();
        }
    }

    // The success dialog's cancel opens the main screen, posts the add notice to both the
    // "intoMain" and "customerFragment" tags, and closes this screen.
    @Override
    public void onCanleClick() {

        sendToMain();
        sendMessage();
        killMyself();
    }

    private void sendToMain() {

        Routers.open(ReportActivity.this, CommentUtils.UriParas("Main"));
        Message message = new Message();
        message.what = Constant.ADD_CUSTOMER_CODE;
        EventBus.getDefault().post(message, "intoMain");
    }

    // The success dialog's confirm resets the form for another report. It clears the ids and map
    // so no adviser from the previous submission carries over.
    @Override
    public void OnConfimClick() {

        edit_name.setText("");
        edit_mobile.setText("");
        rb_strong.setChecked(true);
        intention = 0;
        currentBuildId = -1;
        currentAdviserId = -1;
        ll_purpose_loft.setVisibility(View.GONE);
        ll_purpose_loft.removeAllViews();
        map.clear();
    }

    // Runs on the main thread for events tagged "addCustomer". The only handled code,
    // SELECT_LOFT_CODE, carries the list of buildings chosen on the selection screen.
    @Subscriber(mode = ThreadMode.MAIN, tag = "addCustomer")
    private void onRecevice(Message message) {

        switch (message.what) {

            case Constant.SELECT_LOFT_CODE:

                List<BuildEntity> list = (List<BuildEntity>) message.obj;
                if (list != null && list.size() > 0) {

                    ll_purpose_loft.setVisibility(View.VISIBLE);
                    ll_purpose_loft.getChildCount();


                    for (int i = 0; i < list.size(); i++) {

                        // The count is read again on each pass, so every new row is appended after
                        // the ones already present.
                        int currentChildCount = ll_purpose_loft.getChildCount();

                        final BuildEntity entity = list.get(i);
                        // A building counts as present only once its adviser id is stored in map.
                        if (!map.containsKey(entity.getBuildId())) {

                            // At six rows the limit message is shown, and break leaves the whole
                            // loop, so the remaining buildings in the list are not added.
                            if (currentChildCount == 6) {

                                showMessage(getString(R.string.add_purpose_loft_limt));
                                break;
                            }

                            final View view = inflater.inflate(R.layout.purpose_loft_layout, null);
                            TextView tx_loft_name = (TextView) view.findViewById(R.id.tx_loft_name);
                            ImageView im_remove_loft = (ImageView) view.findViewById(R.id.remove_loft);
                            TextView tx_commission = (TextView) view.findViewById(R.id.tx_commission);
                            TextView tx_distance = (TextView) view.findViewById(R.id.tx_distance);

                            CircleImageView adviser_headImg = (CircleImageView) view.findViewById(R.id.adviser_headImg);
                            TextView adviser_name = (TextView) view.findViewById(R.id.adviser_name);
                            TextView adviser_num = (TextView) view.findViewById(R.id.adviser_num);

                            TextView bt_repleace = (TextView) view.findViewById(R.id.bt_repleace);
                            bt_repleace.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (DataUtils.getAdviserListData(mGson, entity.getBuildId()) == null) {

                                        mPresenter.getAdviserList(entity.getBuildId(), true);
                                    } else {

                                        showAdviseDiaglog(entity.getBuildId());
                                    }
                                }
                            });

                            im_remove_loft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes this exact row, unlike the index-based removal in
                                    // initData, along with its adviser entry.
                                    ll_purpose_loft.removeView(view);
                                    map.remove(entity.getBuildId());
                                }
                            });

                            tx_loft_name.setText(entity.getName());
                            tx_commission.setText(String.format(getString(R.string.commission), entity.getCommission()));
                            tx_distance.setText(entity.getDistance());
                            view.setTag(entity.getBuildId());
                            ll_purpose_loft.addView(view, currentChildCount);

                            // Requests this building's adviser with isClick false, so the row and
                            // map are filled when it arrives.
                            mPresenter.getAdviserList(entity.getBuildId(), false);
                        }
                    }
                }
                break;
        }
    }

    // Forwards a tap on an adviser row to the picker's adapter, whose selection the confirm button
    // then checks with isChecked.
    @Override
    public void onItemLayoutClickListener(int position) {

        adviserAdapter.setSelectItem(position);
    }
}
