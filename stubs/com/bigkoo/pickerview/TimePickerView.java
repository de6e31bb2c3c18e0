// Replaces TimePickerView of the com.bigkoo.pickerview library: a date/time picker with one wheel
// (NumberPicker) per shown field, a title bar with cancel and submit, and the picked Date handed
// to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    // Calendar fields of the six wheels, in the order of setType and setLabel.
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private Dialog mDialog;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Context context = mBuilder.context;
        // This stub always opens a Dialog. When isDialog is false, the library instead adds its
        // own view to the activity's decor view and shows it there.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(mBuilder.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(mBuilder.cancelText, mBuilder.titleSize, mBuilder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(mBuilder.titleText, mBuilder.titleSize, mBuilder.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(mBuilder.submitText, mBuilder.titleSize, mBuilder.submitColor);
        submit.setOnClickListener(v -> {
            if (mBuilder.listener != null) {
                mBuilder.listener.onTimeSelect(selected().getTime(), v);
            }
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(mBuilder.bgColor);
        Calendar date = clamp(mBuilder.date);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // In this stub, the year wheel covers the years of the range and the other wheels
            // cover their field's full span. A value outside setRangDate can therefore be scrolled
            // to, and it is pulled back to start or end only on submit. The library's own wheels
            // stop at the first and last month and day of the range.
            wheel.setMinValue(i == 0 ? mBuilder.start.get(Calendar.YEAR) : i == 2 ? 1 : 0);
            wheel.setMaxValue(i == 0 ? mBuilder.end.get(Calendar.YEAR) : i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59);
            // Months are shown from 1 to 12.
            if (i == 1) {
                wheel.setFormatter(value -> String.valueOf(value + 1));
            }
            wheel.setValue(date.get(FIELDS[i]));
            wheel.setWrapSelectorWheel(mBuilder.cyclic);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
            mWheels[i] = wheel;
            if (mBuilder.type[i]) {
                wheels.addView(wheel);
                String label = mBuilder.labels[i];
                if (label != null && label.length() > 0) {
                    wheels.addView(text(label, mBuilder.contentSize, mBuilder.titleColor));
                }
            }
        }
        updateDays();
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        // Not in dialog style: the picker spans the bottom of the screen.
        Window window = dialog.getWindow();
        if (!mBuilder.isDialog && window != null) {
            window.setBackgroundDrawable(new ColorDrawable(mBuilder.bgColor));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** Keeps the day wheel within the days of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mWheels[0].getValue(), mWheels[1].getValue(), 1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels' value, held within the range given by setRangDate. */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        return clamp(calendar);
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(mBuilder.start)) {
            return (Calendar) mBuilder.start.clone();
        }
        if (calendar.after(mBuilder.end)) {
            return (Calendar) mBuilder.end.clone();
        }
        return calendar;
    }

    private TextView text(String value, int sp, int color) {
        TextView text = new TextView(mBuilder.context);
        int padding = (int) (12 * mBuilder.context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(value);
        text.setTextSize(sp);
        text.setTextColor(color);
        return text;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText;
        private String submitText;
        private String titleText;
        private int contentSize = 18;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int titleColor = 0xff000000;
        private int submitColor = 0xff000000;
        private int cancelColor = 0xff000000;
        private int titleBgColor = 0xffffffff;
        private int bgColor = 0xffffffff;
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;
        private String[] labels = new String[6];
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }

        /** Which of year, month, day, hour, minute and second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Whether the wheels wrap around. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /** The value first shown. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest values that can be picked. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** Unit labels shown beside the year, month, day, hour, minute and second wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Labels only on the centre row. The platform wheels cannot place a label on one row, so
         * labels always stand beside their wheel.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Shown as a centred dialog; otherwise across the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
