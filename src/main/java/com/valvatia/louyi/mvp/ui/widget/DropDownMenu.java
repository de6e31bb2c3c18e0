/*
 * Vertical layout built from a 44 dp tab strip, a one-pixel divider, and a container.
 * setDropDownMenu fills the container with the content view, a mask and a popup frame, added in
 * that order so the popups draw over the mask and the mask draws over the content. Tab i and popup
 * child i share an index, and currentTab records which pair is open, with -1 for none. switchMenu
 * closes any open tab before opening another, and closeMenu returns everything to the closed
 * state. maskView and popupMenuViews exist only after setDropDownMenu; closeMenu touches them only
 * when a tab is open.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatia.louyi.R;

import java.util.List;

/**
 * A row of tabs over a content view. Clicking tab i opens popup view i over the content, behind
 * which a dimmed mask closes the menu when touched; clicking the open tab closes it again.
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * -1 means closed. Any other value is both the highlighted tab's child index and the visible
     * popup's child index.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // The tab strip has a fixed 44 dp height, converted to pixels by dp.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        // The divider is one pixel high, not one dp, so it stays a hairline at every density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param tabTexts   the tab titles, paired by index with popupViews
     * @param popupViews the view each tab opens
     * @param contentView the view under the menu
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Resetting before the old views are dropped keeps a later closeMenu from acting on a
        // stale index in the new set.
        currentTab = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        // The tab count comes from tabTexts. popupViews needs a view at each of those indexes,
        // because switchMenu shows popup child i for tab i.
        for (int i = 0; i < tabTexts.size(); i++) {
            // The lambda needs a final copy, since the loop variable changes after the listener is
            // created.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(v -> switchMenu(index));
            // Width 0 with weight 1 splits the strip evenly; for example, three tabs on 1080 px
            // get 360 px each.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Called after addView, because styleTab finds the tab by its child index.
            styleTab(i, false);
        }
        // The content goes in first so that everything added after it draws on top of it.
        containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            // Each popup wraps its own height and starts hidden. Only the open tab's popup is made
            // visible, over the top of the content.
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the text of the open tab.
     */
    public void setTabText(String text) {
        // Does nothing when no tab is open. Callers that label the chosen tab must therefore call
        // it before closeMenu.
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        // A no-op when closed, so it is harmless to call repeatedly.
        if (currentTab != -1) {
            styleTab(currentTab, false);
            popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTab = -1;
        }
    }

    private void switchMenu(int index) {
        if (index == currentTab) {
            closeMenu();
            return;
        }
        // Closing first resets the previous tab's style and popup. For example, moving from tab 0
        // to tab 2 hides popup 0 and unhighlights tab 0, then shows tab 2.
        closeMenu();
        currentTab = index;
        styleTab(index, true);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private void styleTab(int index, boolean open) {
        // Tabs are the only children of tabMenuView, so the child index is the tab index.
        TextView tab = (TextView) tabMenuView.getChildAt(index);
        tab.setTextColor(ContextCompat.getColor(getContext(), open ? R.color.menu_checked : R.color.menu_normal));
        // The third argument places the arrow icon on the right side of the text.
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? R.mipmap.drop_select : R.mipmap.drop_unselect, 0);
    }

    private int dp(int value) {
        // Example: 44 dp at density 3.0 gives 132 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
