/*
 * Shows the customer list with an A–Z side letter bar, plus a second list for search results that
 * replaces it while the search box has text. Each text change either restores the full list or
 * asks the presenter to query the keyword; the presenter reports back through setAdapter,
 * isShowNodate and hasResult, which switch the visibility of the two lists, the empty-state layout
 * and the letter bar. The `has` flag is the shared state that tells the letter bar which list to
 * scroll and which presenter lookup to use. An event-bus message tagged "customerFragment" reloads
 * the list from the presenter.
 */
package com.valvatia.louyi.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.SpaceItemDecoration;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerCustomerComponent;
import com.valvatia.louyi.di.module.CustomerModule;
import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.valvatia.louyi.mvp.presenter.CustomerPresenter;
import com.valvatia.louyi.mvp.ui.widget.SideLetterBar;
import com.hss01248.dialog.StyledDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * View half of the customer screen; every data decision is left to the injected CustomerPresenter,
 * and this class only toggles widgets and forwards user input.
 */
public class CustomerFragment extends BaseFragment<CustomerPresenter> implements CustomerContract.View, View.OnClickListener {

    private TextView tx_state;
    private EditText et_search;
    private ImageView bt_clear;

    private ViewGroup state_layout;
    RecyclerView customer_list;
    RecyclerView searchResult;
    private SideLetterBar mLetterBar;
    private TextView overlay;
    /**
     * Chooses which list the side letter bar scrolls: searchResult when true, customer_list when
     * false. It is set to true in hasResult(true) and back to false when the search text is
     * cleared.
     */
    private boolean has;

    /**
     * The 26 capital letters A to Z shown on the side bar, in order; a tapped letter is passed
     * as-is to the presenter's position lookups.
     */
    private static final String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };


    public static CustomerFragment newInstance() {
        return new CustomerFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects it,
        // filling mPresenter, which initView and initData use.
        DaggerCustomerComponent
                .builder()
                .appComponent(appComponent)
                .customerModule(new CustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Finds every widget before mPresenter.initAdapter() runs, so customer_list and
        // searchResult already exist if the presenter calls setAdapter during that call.
        View view = inflater.inflate(R.layout.fragment_customer_layout, container, false);
        state_layout = (ViewGroup) view.findViewById(R.id.state_layout);
        customer_list = (RecyclerView) view.findViewById(R.id.customer_list);
        searchResult = (RecyclerView) view.findViewById(R.id.searchResult);
        // The search list starts hidden; it is shown only while the search box holds text.
        searchResult.setVisibility(View.GONE);
        et_search = (EditText) view.findViewById(R.id.et_search);
        tx_state = (TextView) view.findViewById(R.id.tx_state);
        bt_clear = (ImageView) view.findViewById(R.id.iv_search_clear);
        mLetterBar = (SideLetterBar) view.findViewById(R.id.side_letter_bar);
        overlay = (TextView) view.findViewById(R.id.tv_letter_overlay);
        // Default empty-state text; hasResult(false) swaps it for the no-search-result text and
        // isShowNodate puts this one back.
        tx_state.setText(getString(R.string.no_customer));
        mPresenter.initAdapter();
        bt_clear.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText("") from the clear button, so an empty
                // box always brings back the full list with the letter bar and resets `has` to
                // false.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    has = false;
                    mLetterBar.setVisibility(View.VISIBLE);
                    bt_clear.setVisibility(View.GONE);
                    state_layout.setVisibility(View.GONE);
                    searchResult.setVisibility(View.GONE);
                    customer_list.setVisibility(View.VISIBLE);
                } else {
                    // Any non-empty text sends a new query on each keystroke; which of the search
                    // list or the empty state stays visible is decided later in hasResult.
                    bt_clear.setVisibility(View.VISIBLE);
                    customer_list.setVisibility(View.GONE);
                    searchResult.setVisibility(View.VISIBLE);
                    mPresenter.queryCustomer(keyword);
                }

            }
        });
        // The overlay is the large letter display the bar updates while dragging; the letter array
        // fixes what the bar can emit.
        mLetterBar.setOverlay(overlay);
        mLetterBar.setSelectItem(LETTERS);

        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // `has` is true only after a search returned results, so letters then scroll the
                // search list using the search-specific lookup; otherwise they scroll the full
                // list.
                if (has) {
                    int position = mPresenter.getSearcjLetterPosition(letter);

                    // -1 means no entry starts with that letter; the list is left where it is.
                    if (position != -1) {
                        searchResult.smoothScrollToPosition(position);
                    }
                } else {
                    int position = mPresenter.getLetterPosition(letter);

                    if (position != -1) {
                        customer_list.smoothScrollToPosition(position);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the full customer list once the view exists; the same call is repeated when an
        // ADD_CUSTOMER_CODE message arrives.
        mPresenter.getCustomerList();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Opens a modal loading dialog; hideLoading closes it through the library's static
        // dismiss, so only one such dialog is expected at a time.
        StyledDialog.buildLoading(getContext(), getString(R.string.loading)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message despite the annotation, before any snackbar is shown.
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

    }

    @Override
    public void setAdapter(DefaultAdapter adapter, DefaultAdapter searchResultAdapter) {
        // Each list gets its own adapter, its own vertical LinearLayoutManager and a
        // SpaceItemDecoration built from that same adapter, so spacing follows each list's own
        // items.
        customer_list.setAdapter(adapter);
        customer_list.setLayoutManager(new LinearLayoutManager(getContext()));
        customer_list.addItemDecoration(new SpaceItemDecoration(getContext(), 0, adapter));
        searchResult.setAdapter(searchResultAdapter);
        searchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        searchResult.addItemDecoration(new SpaceItemDecoration(getContext(), 0, searchResultAdapter));
    }

    @Override
    public void isShowNodate(boolean isNodate) {
        // isNodate true hides the list and letter bar and shows the empty state with the
        // no-customer text; either way the search list is hidden, so this also ends any shown
        // search view.
        customer_list.setVisibility(isNodate ? View.GONE : View.VISIBLE);
        state_layout.setVisibility(isNodate ? View.VISIBLE : View.GONE);
        mLetterBar.setVisibility(isNodate ? View.GONE : View.VISIBLE);
        searchResult.setVisibility(View.GONE);
        tx_state.setText(getString(R.string.no_customer));
    }

    @Override
    public void hasResult(boolean has) {
        // Only a true result sets the `has` field; a search with no results leaves it at whatever
        // it was, and it is cleared only when the search text becomes empty.
        if (has) {
            this.has = has;
            mLetterBar.setVisibility(View.VISIBLE);
            state_layout.setVisibility(View.GONE);
            searchResult.setVisibility(View.VISIBLE);

        } else {
            // No results: hide both the letter bar and the search list and show the empty state
            // with the no-search-result text.
            mLetterBar.setVisibility(View.GONE);
            state_layout.setVisibility(View.VISIBLE);
            tx_state.setText(getString(R.string.no_search_customer));
            searchResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text also runs afterTextChanged's empty branch. The lines below
                // repeat that.
                et_search.setText("");
                bt_clear.setVisibility(View.GONE);
                state_layout.setVisibility(View.GONE);
                searchResult.setVisibility(View.GONE);
                customer_list.setVisibility(View.VISIBLE);
                mLetterBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Receives only event-bus posts carrying the "customerFragment" tag, delivered on the main
     * thread so the presenter call can update views directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "customerFragment")
    private void onRecevice(Message message) {

        switch (message.what) {
            // reload the customer list
            case Constant.ADD_CUSTOMER_CODE:
                mPresenter.getCustomerList();
                break;
        }
    }
}
