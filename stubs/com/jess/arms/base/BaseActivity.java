// Stands for the MVP framework's BaseActivity (com.jess.arms): injects, sets the layout, binds the views,
// registers with EventBus and calls initData; hides the soft keyboard on touches outside the given inputs.
package com.jess.arms.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        setContentView(initView(savedInstanceState));
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initToolBar();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.onDestroy();
    }

    /**
     * Ids of the input fields; a touch outside all of them hides the soft keyboard. None by default.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int[] ids = hideSoftByEditViewIds();
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ids != null && !isTouchOn(ids, ev)) {
            View focus = getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOn(int[] ids, MotionEvent ev) {
        Rect rect = new Rect();
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null && view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY()))
                return true;
        }
        return false;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initToolBar();

    public abstract void initData(Bundle savedInstanceState);
}
