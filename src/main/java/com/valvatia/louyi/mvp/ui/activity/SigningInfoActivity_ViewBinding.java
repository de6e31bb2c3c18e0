/*
 * Connects the views of the signing-info screen to fields on a SigningInfoActivity and later
 * disconnects them, through Butter Knife's Unbinder contract. The constructor looks up each id
 * under a root view, casts it to the field's declared class and writes it straight into the
 * activity. unbind clears the stored target and then nulls every field the constructor set. Build
 * the binding only after the activity's layout is in place, and unbind it once, since a second
 * call finds no target and throws.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.MyGridView;

public class SigningInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by the first unbind; a null here is how a repeated
     * unbind is detected.
     */
    private SigningInfoActivity target;

    @UiThread
    public SigningInfoActivity_ViewBinding(SigningInfoActivity target) {
        // The window's decor view is the search root, so ids are looked up across the whole
        // window; before setContentView the first required lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of another class, makes
     * findRequiredViewAsType throw IllegalStateException with the quoted field text in its
     * message, and fields assigned before that point stay set.
     */
    @UiThread
    public SigningInfoActivity_ViewBinding(SigningInfoActivity target, View source) {
        this.target = target;

        // Fields are written directly on the activity, so they cannot be private, and each one's
        // class must match the class passed here.
        target.scrollView= Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rl_start_date = Utils.findRequiredViewAsType(source, R.id.rl_start_date, "field 'rl_start_date'", RelativeLayout.class);
        target.tx_start_date = Utils.findRequiredViewAsType(source, R.id.tx_start_date, "field 'tx_start_date'", TextView.class);
        target.et_start_date = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'et_start_date'", EditText.class);
        target.im_start_date = Utils.findRequiredViewAsType(source, R.id.im_start_date, "field 'im_start_date'", ImageView.class);
        target.rl_end_date = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rl_end_date'", RelativeLayout.class);
        target.tx_end_date = Utils.findRequiredViewAsType(source, R.id.tx_end_date, "field 'tx_end_date'", TextView.class);
        target.et_end_date = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'et_end_date'", EditText.class);
        target.im_end_date = Utils.findRequiredViewAsType(source, R.id.im_end_date, "field 'im_end_date'", ImageView.class);
        target.radio_pay_type = Utils.findRequiredViewAsType(source, R.id.radio_pay_type, "field 'radio_pay_type'", RadioGroup.class);
        target.rb_once = Utils.findRequiredViewAsType(source, R.id.rb_once, "field 'rb_once'", RadioButton.class);
        target.rb_stages = Utils.findRequiredViewAsType(source, R.id.rb_stages, "field 'rb_stages'", RadioButton.class);
        target.edit_unit_price = Utils.findRequiredViewAsType(source, R.id.edit_unit_price, "field 'edit_unit_price'", EditText.class);
        target.tx_unit_price = Utils.findRequiredViewAsType(source, R.id.tx_unit_price, "field 'tx_unit_price'", TextView.class);
        target.edit_total_price = Utils.findRequiredViewAsType(source, R.id.edit_total_price, "field 'edit_total_price'", EditText.class);
        target.tx_total_price = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'tx_total_price'", TextView.class);
        target.rl_pay_time = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rl_pay_time'", RelativeLayout.class);
        target.et_pay_time = Utils.findRequiredViewAsType(source, R.id.et_pay_time, "field 'et_pay_time'", EditText.class);
        target.tx_pay_time = Utils.findRequiredViewAsType(source, R.id.tx_pay_time, "field 'tx_pay_time'", TextView.class);
        target.im_pay_time = Utils.findRequiredViewAsType(source, R.id.im_pay_time, "field 'im_pay_time'", ImageView.class);


        target.im_firste_order = Utils.findRequiredViewAsType(source, R.id.im_firste_order, "field 'im_firste_order'", ImageView.class);
        target.im_pos_order = Utils.findRequiredViewAsType(source, R.id.im_pos_order, "field 'im_pos_order'", ImageView.class);
        target.im_deposit_order = Utils.findRequiredViewAsType(source, R.id.im_deposit_order, "field 'im_deposit_order'", ImageView.class);
        target.im_subscription_book = Utils.findRequiredViewAsType(source, R.id.im_subscription_book, "field 'im_subscription_book'", ImageView.class);
        // The class check accepts MyGridView or any subclass of it under this id.
        target.grid_buyer_card = Utils.findRequiredViewAsType(source, R.id.grid_buyer_card, "field 'grid_buyer_card'", MyGridView.class);

        target.grid_compact = Utils.findRequiredViewAsType(source, R.id.grid_compact, "field 'grid_compact'", MyGridView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SigningInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above; the local copy keeps
        // the activity reachable below.
        this.target = null;
        // Each field bound in the constructor is nulled here one for one, so a field added to the
        // constructor needs a matching line in this list.
        target.scrollView = null;
        target.rl_start_date = null;
        target.tx_start_date = null;
        target.et_start_date = null;
        target.im_start_date = null;
        target.rl_end_date = null;
        target.tx_end_date = null;
        target.et_end_date = null;
        target.im_end_date = null;
        target.radio_pay_type = null;
        target.rb_once = null;
        target.rb_stages = null;
        target.edit_unit_price = null;
        target.tx_unit_price = null;
        target.edit_total_price = null;
        target.tx_total_price = null;
        target.rl_pay_time = null;
        target.et_pay_time = null;
        target.tx_pay_time = null;
        target.im_pay_time = null;


        target.im_firste_order = null;
        target.im_pos_order = null;
        target.im_deposit_order = null;
        target.im_subscription_book = null;
        target.grid_buyer_card = null;

        target.grid_compact = null;

    }
}
