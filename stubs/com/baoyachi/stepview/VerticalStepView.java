// Replaces VerticalStepView of the com.baoyachi.stepview library: a column of rows, each an icon on
// a vertical line beside the row's description and time, coloured by its place against the
// current position; a click on a row is reported to the listener.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StateBean;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends LinearLayout {
    public interface onDetilOnclikListener {
        void onDetilOnclik(int position);
    }

    private List<StateBean> mRows = new ArrayList<>();
    private int mPosition;
    private boolean mReverse;
    private int mLineColor = 0xffcccccc;
    private float mLinePaddingProportion = 1;
    private int mCompletedLineColor = 0xff000000;
    private int mUnCompletedLineColor = 0xffcccccc;
    private int mCompletedTextColor = 0xff000000;
    private int mUnCompletedTextColor = 0xff999999;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;
    private onDetilOnclikListener mListener;

    public VerticalStepView(Context context) {
        super(context);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rows before this index are completed, this one is current and later ones not reached. */
    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        mPosition = position;
        return render();
    }

    /** Draws the last row at the top. */
    public VerticalStepView reverseDraw(boolean reverse) {
        mReverse = reverse;
        return render();
    }

    /** The colour of the rule below each row. */
    public VerticalStepView setLineColor(int color) {
        mLineColor = color;
        return render();
    }

    public VerticalStepView setStepViewTexts(List<StateBean> rows) {
        mRows = new ArrayList<>(rows);
        return render();
    }

    /** The space between rows, as a multiple of the default spacing. */
    public VerticalStepView setLinePaddingProportion(float proportion) {
        mLinePaddingProportion = proportion;
        return render();
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        return render();
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        return render();
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        mCompletedTextColor = color;
        return render();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        mUnCompletedTextColor = color;
        return render();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        return render();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        return render();
    }

    /** The icon of the current row. */
    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        return render();
    }

    /** The listener receives the index of the clicked row in the list. */
    public void setOnDetilOnclikListener(onDetilOnclikListener listener) {
        mListener = listener;
    }

    private VerticalStepView render() {
        removeAllViews();
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int lineWidth = Math.max(1, (int) density);
        int padding = (int) (8 * density * mLinePaddingProportion);
        for (int n = 0; n < mRows.size(); n++) {
            final int i = mReverse ? mRows.size() - 1 - n : n;
            boolean reached = i <= mPosition;

            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(VERTICAL);
            indicator.setGravity(Gravity.CENTER_HORIZONTAL);
            indicator.addView(line(reached), new LayoutParams(lineWidth, 0, 1));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(HorizontalStepView.copy(i < mPosition ? mCompleteIcon : i == mPosition ? mAttentionIcon : mDefaultIcon));
            indicator.addView(icon);
            indicator.addView(line(reached), new LayoutParams(lineWidth, 0, 1));

            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(VERTICAL);
            texts.setPadding(padding, padding, padding, padding);
            texts.addView(text(mRows.get(i).getDesc(), 14, reached));
            texts.addView(text(mRows.get(i).getTime(), 12, reached));
            View rule = new View(getContext());
            rule.setBackgroundColor(mLineColor);

            LinearLayout row = new LinearLayout(getContext());
            row.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            LinearLayout body = new LinearLayout(getContext());
            body.setOrientation(VERTICAL);
            body.addView(texts);
            body.addView(rule, new LayoutParams(LayoutParams.MATCH_PARENT, lineWidth));
            row.addView(body, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDetilOnclik(i);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    private View line(boolean completed) {
        View line = new View(getContext());
        line.setBackgroundColor(completed ? mCompletedLineColor : mUnCompletedLineColor);
        return line;
    }

    private TextView text(String value, int sp, boolean reached) {
        TextView text = new TextView(getContext());
        text.setText(value);
        text.setTextSize(sp);
        text.setTextColor(reached ? mCompletedTextColor : mUnCompletedTextColor);
        return text;
    }
}
