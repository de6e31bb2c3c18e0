/*
 * Connects the views of the subscribe-info form to fields on a SubscribeInfoActivity and
 * disconnects them again, through Butter Knife's Unbinder contract. The constructor resolves each
 * id under a root view, checks it against the field's class and writes it into the activity. Most
 * entries come as an EditText and a TextView pair, with RelativeLayout rows, ImageView icons and
 * LinearLayout sections around them. unbind clears the stored target and then nulls each field the
 * constructor set, so a binding can be released only once.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.MyGridView;

public class SubscribeInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind reads it and then sets it to null, and that null marks this
     * binding as released.
     */
    private SubscribeInfoActivity target;

    @UiThread
    public SubscribeInfoActivity_ViewBinding(SubscribeInfoActivity target) {
        // With no root given, the window's decor view is searched, so this form works only once
        // the content view is set; before that the first required id is missing and the lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each id must exist under source with a matching class; otherwise findRequiredViewAsType
     * throws IllegalStateException naming the quoted field, and lookups that ran before it are
     * already written into the activity.
     */
    @UiThread
    public SubscribeInfoActivity_ViewBinding(SubscribeInfoActivity target, View source) {
        this.target = target;

        // Fields are assigned directly on the activity, so they cannot be private.
        target.edit_seller = Utils.findRequiredViewAsType(source, R.id.edit_seller, "field 'edit_seller'", EditText.class);
        target.tx_seller = Utils.findRequiredViewAsType(source, R.id.tx_seller, "field 'tx_seller'", TextView.class);
        target.edit_contract = Utils.findRequiredViewAsType(source, R.id.edit_contract, "field 'edit_contract'", EditText.class);
        target.tx_contract = Utils.findRequiredViewAsType(source, R.id.tx_contract, "field 'tx_contract'", TextView.class);
        target.edit_contract_tel = Utils.findRequiredViewAsType(source, R.id.edit_contract_tel, "field 'edit_contract_tel'", EditText.class);
        target.tx_contract_tel = Utils.findRequiredViewAsType(source, R.id.tx_contract_tel, "field 'tx_contract_tel'", TextView.class);
        target.edit_agency = Utils.findRequiredViewAsType(source, R.id.edit_agency, "field 'edit_agency'", EditText.class);
        target.tx_agency = Utils.findRequiredViewAsType(source, R.id.tx_agency, "field 'tx_agency'", TextView.class);
        target.edit_agency_contract = Utils.findRequiredViewAsType(source, R.id.edit_agency_contract, "field 'edit_agency_contract'", EditText.class);
        target.tx_agency_contract = Utils.findRequiredViewAsType(source, R.id.tx_agency_contract, "field 'tx_agency_contract'", TextView.class);
        target.edit_agency_contract_tel = Utils.findRequiredViewAsType(source, R.id.edit_agency_contract_tel, "field 'edit_agency_contract_tel'", EditText.class);
        target.tx_agency_contract_tel = Utils.findRequiredViewAsType(source, R.id.tx_agency_contract_tel, "field 'tx_agency_contract_tel'", TextView.class);
        // im_buyer_add and ll_buyer_add are bound some lines apart; the order here does not
        // matter, since each lookup stands alone.
        target.im_buyer_add = Utils.findRequiredViewAsType(source, R.id.im_buyer_add, "field 'im_buyer_add'", ImageView.class);
        target.edit_buyer_id_card = Utils.findRequiredViewAsType(source, R.id.edit_buyer_id_card, "field 'edit_buyer_id_card'", EditText.class);
        target.tx_buyer_id_card = Utils.findRequiredViewAsType(source, R.id.tx_buyer_id_card, "field 'tx_buyer_id_card'", TextView.class);
        target.edit_buyer_contract = Utils.findRequiredViewAsType(source, R.id.edit_buyer_contract, "field 'edit_buyer_contract'", EditText.class);
        target.tx_buyer_contract = Utils.findRequiredViewAsType(source, R.id.tx_buyer_contract, "field 'tx_buyer_contract'", TextView.class);
        target.edit_buyer_contract_tel = Utils.findRequiredViewAsType(source, R.id.edit_buyer_contract_tel, "field 'edit_buyer_contract_tel'", EditText.class);
        target.tx_buyer_contract_tel = Utils.findRequiredViewAsType(source, R.id.tx_buyer_contract_tel, "field 'tx_buyer_contract_tel'", TextView.class);
        // Bound as LinearLayout, so the element with this id must be a LinearLayout or a subclass,
        // or the class check fails.
        target.ll_buyer_add = Utils.findRequiredViewAsType(source, R.id.ll_buyer_add, "field 'll_buyer_add'", LinearLayout.class);
        target.edit_agent_name = Utils.findRequiredViewAsType(source, R.id.edit_agent_name, "field 'edit_agent_name'", EditText.class);
        target.tx_agent_name = Utils.findRequiredViewAsType(source, R.id.tx_agent_name, "field 'tx_agent_name'", TextView.class);
        target.edit_agent_card = Utils.findRequiredViewAsType(source, R.id.edit_agent_card, "field 'edit_agent_card'", EditText.class);
        target.tx_agent_card = Utils.findRequiredViewAsType(source, R.id.tx_agent_card, "field 'tx_agent_card'", TextView.class);
        target.edit_building_name = Utils.findRequiredViewAsType(source, R.id.edit_building_name, "field 'edit_building_name'", EditText.class);
        target.tx_building_name = Utils.findRequiredViewAsType(source, R.id.tx_building_name, "field 'tx_building_name'", TextView.class);
        target.edit_building_addr = Utils.findRequiredViewAsType(source, R.id.edit_building_addr, "field 'edit_building_addr'", EditText.class);
        target.tx_building_addr = Utils.findRequiredViewAsType(source, R.id.tx_building_addr, "field 'tx_building_addr'", TextView.class);
        target.edit_inner_area = Utils.findRequiredViewAsType(source, R.id.edit_inner_area, "field 'edit_inner_area'", EditText.class);
        target.tx_inner_area = Utils.findRequiredViewAsType(source, R.id.tx_inner_area, "field 'tx_inner_area'", TextView.class);
        target.edit_out_area = Utils.findRequiredViewAsType(source, R.id.edit_out_area, "field 'edit_out_area'", EditText.class);
        target.tx_out_area = Utils.findRequiredViewAsType(source, R.id.tx_out_area, "field 'tx_out_area'", TextView.class);
        // These price fields, like radio_pay_type, rb_once, rb_stages and scrollView, share names
        // and ids with the signing-info binding, but each binding searches only the root it was
        // given.
        target.edit_unit_price = Utils.findRequiredViewAsType(source, R.id.edit_unit_price, "field 'edit_unit_price'", EditText.class);
        target.tx_unit_price = Utils.findRequiredViewAsType(source, R.id.tx_unit_price, "field 'tx_unit_price'", TextView.class);
        target.edit_total_price = Utils.findRequiredViewAsType(source, R.id.edit_total_price, "field 'edit_total_price'", EditText.class);
        target.tx_total_price = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'tx_total_price'", TextView.class);
        target.edit_deposit = Utils.findRequiredViewAsType(source, R.id.edit_deposit, "field 'edit_deposit'", EditText.class);
        target.tx_deposit = Utils.findRequiredViewAsType(source, R.id.tx_deposit, "field 'tx_deposit'", TextView.class);
        target.tx_current_date = Utils.findRequiredViewAsType(source, R.id.tx_current_date, "field 'tx_current_date'", TextView.class);
        target.rl_compact_date = Utils.findRequiredViewAsType(source, R.id.rl_compact_date, "field 'rl_compact_date'", RelativeLayout.class);
        target.tx_compact_date = Utils.findRequiredViewAsType(source, R.id.tx_compact_date, "field 'tx_compact_date'", TextView.class);
        target.im_compact_date = Utils.findRequiredViewAsType(source, R.id.im_compact_date, "field 'im_compact_date'", ImageView.class);
        target.radio_pay_type = Utils.findRequiredViewAsType(source, R.id.radio_pay_type, "field 'radio_pay_type'", RadioGroup.class);
        target.rb_once = Utils.findRequiredViewAsType(source, R.id.rb_once, "field 'rb_once'", RadioButton.class);
        target.rb_stages = Utils.findRequiredViewAsType(source, R.id.rb_stages, "field 'rb_stages'", RadioButton.class);
        target.rl_pay_percent = Utils.findRequiredViewAsType(source, R.id.rl_pay_percent, "field 'rl_pay_percent'", RelativeLayout.class);
        target.edit_pay_percent = Utils.findRequiredViewAsType(source, R.id.edit_pay_percent, "field 'edit_pay_percent'", EditText.class);
        target.tx_pay_percent = Utils.findRequiredViewAsType(source, R.id.tx_pay_percent, "field 'tx_pay_percent'", TextView.class);
        // findRequiredView skips the class check, so line_pay_percent is held as a plain View and
        // any view class under this id is accepted.
        target.line_pay_percent = Utils.findRequiredView(source, R.id.line_pay_percent, "field 'line_pay_percent'");
        target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
        target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
        target.tx_money = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'tx_money'", TextView.class);
        // line_money is also bound without a class check and takes whatever view has this id.
        target.line_money = Utils.findRequiredView(source, R.id.line_money, "field 'line_money'");
        target.tx_sign_date = Utils.findRequiredViewAsType(source, R.id.tx_sign_date, "field 'tx_sign_date'", TextView.class);
        target.rl_sign_date = Utils.findRequiredViewAsType(source, R.id.rl_sign_date, "field 'rl_sign_date'", RelativeLayout.class);
        target.im_sign_date = Utils.findRequiredViewAsType(source, R.id.im_sign_date, "field 'im_sign_date'", ImageView.class);
        // The field name differs from the id: gridView holds the view with id
        // grid_add_subscription_book, so renaming either one means changing this line and the
        // matching line in unbind.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_add_subscription_book, "field 'gridView'", MyGridView.class);
        target.scrollView= Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        //合同
        target.rl_compact = Utils.findRequiredViewAsType(source, R.id.rl_compact, "field 'rl_compact'", RelativeLayout.class);
        // The contract group binds a row, an icon and a section as RelativeLayout, ImageView and
        // LinearLayout; the seller and agent groups below use the same three classes.
        target.im_compact = Utils.findRequiredViewAsType(source, R.id.im_compact, "field 'im_compact'", ImageView.class);
        target.ll_compact = Utils.findRequiredViewAsType(source, R.id.ll_compact, "field 'll_compact'", LinearLayout.class);
        //卖方
        target.rl_seller = Utils.findRequiredViewAsType(source, R.id.rl_seller, "field 'rl_seller'", RelativeLayout.class);
        target.im_seller = Utils.findRequiredViewAsType(source, R.id.im_seller, "field 'im_seller'", ImageView.class);
        target.ll_seller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'll_seller'", LinearLayout.class);
        target.rl_agent = Utils.findRequiredViewAsType(source, R.id.rl_agent, "field 'rl_agent'", RelativeLayout.class);
        target.im_agent = Utils.findRequiredViewAsType(source, R.id.im_agent, "field 'im_agent'", ImageView.class);
        target.ll_agent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'll_agent'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeInfoActivity target = this.target;
        // Reached on a second call, because the first one nulls target before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared ahead of the fields; the local copy keeps the activity reachable for the lines
        // below.
        this.target = null;
        // Each field bound in the constructor is nulled here, dropping the activity's references
        // to those views; a view bound above but left out here would stay referenced after unbind.
        target.edit_seller = null;
        target.tx_seller = null;
        target.edit_contract = null;
        target.tx_contract = null;
        target.edit_contract_tel = null;
        target.tx_contract_tel = null;
        target.edit_agency = null;
        target.tx_agency = null;
        target.edit_agency_contract = null;
        target.tx_agency_contract = null;
        target.edit_agency_contract_tel = null;
        target.tx_agency_contract_tel = null;
        target.im_buyer_add = null;
        target.edit_buyer_id_card = null;
        target.tx_buyer_id_card = null;
        target.edit_buyer_contract = null;
        target.tx_buyer_contract = null;
        target.edit_buyer_contract_tel = null;
        target.tx_buyer_contract_tel = null;
        target.ll_buyer_add = null;
        target.edit_agent_name = null;
        target.tx_agent_name = null;
        target.edit_agent_card = null;
        target.tx_agent_card = null;
        target.edit_building_name = null;
        target.tx_building_name = null;
        target.edit_building_addr = null;
        target.tx_building_addr = null;
        target.edit_inner_area = null;
        target.tx_inner_area = null;
        target.edit_out_area = null;
        target.tx_out_area = null;
        target.edit_unit_price = null;
        target.tx_unit_price = null;
        target.edit_total_price = null;
        target.tx_total_price = null;
        target.edit_deposit = null;
        target.tx_deposit = null;
        target.tx_current_date = null;
        target.rl_compact_date = null;
        target.tx_compact_date = null;
        target.im_compact_date = null;
        target.radio_pay_type = null;
        target.rb_once = null;
        target.rb_stages = null;
        target.rl_pay_percent = null;
        target.edit_pay_percent = null;
        target.tx_pay_percent = null;
        // The two untyped line views are nulled just like the typed fields.
        target.line_pay_percent = null;
        target.rl_money = null;
        target.edit_money = null;
        target.tx_money = null;
        target.line_money = null;
        target.tx_sign_date = null;
        target.rl_sign_date = null;
        target.im_sign_date = null;
        // Cleared under its field name, gridView, not under its id.
        target.gridView = null;
        target.scrollView = null;

        target.rl_compact = null;
        target.im_compact = null;
        target.ll_compact = null;
        target.rl_seller = null;
        target.im_seller = null;
        target.ll_seller = null;
        target.rl_agent = null;
        target.im_agent = null;
        // Only the fields are nulled; the views themselves are left untouched, so unbind does not
        // change the layout.
        target.ll_agent = null;
    }
}
