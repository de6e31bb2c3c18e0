/*
 * Fills one customer row in a list grouped by follow-up state and forwards taps on its message and
 * phone icons. The constructor loads the state labels once and keeps the click listener. setData
 * writes the name, building, remaining days, creation time, state label and intention icon into
 * the bound views. It also stores the mobile number that both icon listeners pass on when tapped.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoByStateEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

public class CustomerByStateItemHolder extends BaseHolder<CustomerInfoByStateEntity>{

    @Nullable
    @BindView(R.id.tx_name)
    TextView tx_name;

    @Nullable
    @BindView(R.id.im_aintention)
    ImageView im_aintention;
    @Nullable
    @BindView(R.id.tx_build_name)
    TextView tx_build_name;
    @Nullable
    @BindView(R.id.tx_invalidate)
    TextView tx_invalidate;
    @Nullable
    @BindView(R.id.tx_time)
    TextView tx_time;
    @Nullable
    @BindView(R.id.tx_state)
    TextView tx_state;
    @Nullable
    @BindView(R.id.im_tel)
    ImageView im_tel;
    @Nullable
    @BindView(R.id.im_msg)
    ImageView im_msg;

    /**
     * State labels from the customer_step array, indexed by the entity's state; for example, a
     * state of 2 shows the third label.
     */
    private  String[] statas;

    /**
     * Mobile number of the row bound most recently. The click listeners read it at tap time, so
     * after the holder is reused they report the new row's number.
     */
    private String mobile;

     private OnImgClickListener onImgClickListener;

    public CustomerByStateItemHolder(View itemView,OnImgClickListener onImgClickListener) {
        super(itemView);
        statas = itemView.getContext().getResources().getStringArray(R.array.customer_step);
        this.onImgClickListener = onImgClickListener;
    }

    @Override
    public void setData(CustomerInfoByStateEntity data, int position) {

        // Each Observable.just(...).subscribe here runs its lambda at once on the calling thread,
        // since no scheduler is set, so the views are filled before setData returns.
        Observable.just(data.getCustomerMobile()).subscribe(s -> {
            mobile = s;
        });
        Observable.just(data.getCustomerName()).subscribe(s -> tx_name.setText(s));
        Observable.just(data.getBuildName()).subscribe(s -> tx_build_name.setText(s));
        Observable.just(data.getInvalidDay()).subscribe(s -> tx_invalidate.setText(s+"天"));

        // INVISIBLE keeps the text's space in the row. For example, 0 days hides it, while 3 days
        // shows it as 3 followed by the day suffix.
        if(data.getInvalidDay()<1){
            tx_invalidate.setVisibility(View.INVISIBLE);
        }else{
            tx_invalidate.setVisibility(View.VISIBLE);
        }

        Observable.just(data.getCreateTime()).subscribe(aLong -> tx_time.setText(DateUtil.getDateTime(aLong)));
        Observable.just(data.getState()).subscribe(integer -> tx_state.setText(statas[integer]));
        int intention = data.getIntention();

        // Intention 0, 1 and 2 pick the strong, normal and weak icons; any other value leaves the
        // current background as it is.
        switch (intention){
            case 0://强
                im_aintention.setBackgroundResource(R.mipmap.strong);
                break;
            case 1://一般
                im_aintention.setBackgroundResource(R.mipmap.nomal);
                break;
            case 2://弱
                im_aintention.setBackgroundResource(R.mipmap.weak);
                break;
            default:
                break;
        }

        // Listeners are set anew on each bind, and a null listener makes both taps do nothing.
        im_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onImgClickListener!=null){
                    onImgClickListener.onMsgClick(mobile);
                }

            }
        });

        im_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onImgClickListener!=null){
                    onImgClickListener.onTelClick(mobile);
                }
            }
        });

    }

   /**
    * Callback for the row's two icons; each method receives the mobile number stored by the latest
    * setData.
    */
   public interface OnImgClickListener{
       void onMsgClick(String tel);
       void onTelClick(String tel);

   }

}
