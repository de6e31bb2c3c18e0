// Replaces HorizontalStepView of the com.baoyachi.stepview library: a row of steps, each an icon
// on a connecting line with its name below, coloured by its state.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepView extends LinearLayout {
    private List<StepBean> mSteps = new ArrayList<>();
    private int mTextSize = 14;
    private int mCompletedLineColor = 0xff000000;
    private int mUnCompletedLineColor = 0xffcccccc;
    private int mCompletedTextColor = 0xff000000;
    private int mUnCompletedTextColor = 0xff999999;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    public HorizontalStepView(Context context) {
        super(context);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        mSteps = new ArrayList<>(steps);
        return render();
    }

    public HorizontalStepView setTextSize(int sp) {
        mTextSize = sp;
        return render();
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        return render();
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        return render();
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        mCompletedTextColor = color;
        return render();
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        mUnCompletedTextColor = color;
        return render();
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        return render();
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        return render();
    }

    /** The icon of the current step. */
    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        return render();
    }

    private HorizontalStepView render() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        int lineHeight = Math.max(1, (int) getResources().getDisplayMetrics().density);
        for (int i = 0; i < mSteps.size(); i++) {
            int state = mSteps.get(i).getState();
            LinearLayout track = new LinearLayout(getContext());
            track.setGravity(Gravity.CENTER_VERTICAL);
            // The line into a step is completed once that step is reached.
            track.addView(line(i > 0, state != -1), new LayoutParams(0, lineHeight, 1));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(copy(state == 1 ? mCompleteIcon : state == 0 ? mAttentionIcon : mDefaultIcon));
            track.addView(icon);
            boolean nextReached = i < mSteps.size() - 1 && mSteps.get(i + 1).getState() != -1;
            track.addView(line(i < mSteps.size() - 1, nextReached), new LayoutParams(0, lineHeight, 1));

            TextView name = new TextView(getContext());
            name.setText(mSteps.get(i).getName());
            name.setTextSize(mTextSize);
            name.setTextColor(state == -1 ? mUnCompletedTextColor : mCompletedTextColor);
            name.setGravity(Gravity.CENTER);

            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.addView(track, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            column.addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    private View line(boolean shown, boolean completed) {
        View line = new View(getContext());
        line.setBackgroundColor(completed ? mCompletedLineColor : mUnCompletedLineColor);
        line.setVisibility(shown ? VISIBLE : INVISIBLE);
        return line;
    }

    /** Each ImageView gets its own copy, since one Drawable cannot be shown by several views. */
    static Drawable copy(Drawable drawable) {
        return drawable == null || drawable.getConstantState() == null ? drawable
                : drawable.getConstantState().newDrawable().mutate();
    }
}
