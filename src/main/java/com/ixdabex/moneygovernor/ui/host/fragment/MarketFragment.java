/*
 * Shows a paged list of products that the user narrows with an occupation tag row, a condition
 * popup, and amount and term pickers, using the city code saved in shared preferences. Each filter
 * change resets page to 1 and calls getMarketList, which reads the current filters back through
 * the view getters and hands them to the injected MarketPresenter. Results come back through
 * onMarketList, onTagResult and onPopupResult, or their error callbacks. The presenter must be
 * injected before initData, which attaches the view and requests tags. Item taps branch on login
 * state and product flags to open details, a web view, login, or an archives lookup whose answer
 * picks verification or the application screen.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.MarketTagBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.MarketPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.MarketContract;
import com.ixdabex.moneygovernor.ui.host.adapter.MarketAdapter;
import com.ixdabex.moneygovernor.ui.host.adapter.MarketTagAdapter;
import com.ixdabex.moneygovernor.ui.host.adapter.PopupAdapter;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.customList.CustomListView;
import com.ixdabex.moneygovernor.widget.customList.OnItemClickListener;
import com.newzqxq.mypicker.DataPickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class MarketFragment extends BaseFragment implements MarketContract.View, HasDaggerInject<ActivityComponent>, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.title_relative_backs)
    RelativeLayout back;
    @BindView(R.id.title_relative_menu)
    RelativeLayout rlMenu;
    View view;
    @BindView(R.id.title_img_menu)
    ImageView imMenu;
    private MarketTagAdapter tagAdapter;
    private List<MarketTagBean> tagList = new ArrayList<>();
    /**
     * Holds the id of the chosen tag, not its list position; 0 is the id of the synthetic first
     * tag and is sent as the occupation id.
     */
    public long tagIndex = 0;//选中的tag
    private PopupWindow popupWindow;
    private ListView popuLv;
    private List<MarketPopupBean> popData = new ArrayList<>();
    PopupAdapter popupAdapter;
    TextView tvMarketAmount;
    TextView tvMarketTime;
    private List<String> limit = new ArrayList<>();
    /**
     * Position the amount picker opens at; it is updated on selection, but the request uses the
     * label text parsed by getLimit, not this index.
     */
    private int limitIndex = 4;
    /**
     * Tells showChooseDialog which picker it serves; only LIMIT_TYPE is compared, so any other
     * value is handled as the term picker.
     */
    private int LIMIT_TYPE = 1;
    private int limitMoney = 0;

    private List<String> time = new ArrayList<>();
    private int timeIndex = 0;
    private int TIME_TYPE = 2;
    private int timeLimit = 0;
    private Dialog chooseDialog;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private List<MarketListBean.RecordsBean> marketList = new ArrayList<>();
    private MarketAdapter itemAdapter;
    @Inject
    MarketPresenter marketPresenter;
    /**
     * Condition sent with every list request; the default equals the product field of the popup's
     * synthetic first entry, so picking that entry restores it.
     */
    private String condition = "product_applications";
    /**
     * When true, the next onTagResult clears tagList before rebuilding it; when false, the result
     * is appended to what is already there.
     */
    private boolean isTagSuccess = false;
    private boolean isPopSuccess = false;
    private String cityCode;
    /**
     * Refreshed from preferences in onResume, so a login in another screen takes effect when the
     * user comes back.
     */
    private boolean isLogin = false;
    /**
     * Remembered from the tapped item so onUpdateUserInfoSuccess, which runs after an async
     * lookup, can still pass it on.
     */
    private long productId = 0;
    /**
     * 1-based page for the next request; load-more increments it before the call and
     * onMarketListError rolls it back.
     */
    private int page = 1;
    /**
     * City code of the last load; onVisible compares it with the stored city to decide whether to
     * reload.
     */
    private String oldCityCode = "110100";

    @Override
    protected void setListener() {

        // Tapping a tag highlights it, stores its id and reloads from page 1 under the new tag.
        customListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tagAdapter.setCurrentPosition(position);
                tagAdapter.notifyDataSetChanged();
                tagIndex = tagList.get(position).getId();//读取所点击的tag的id
                page = 1;
                getMarketList();
            }
        });
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked before anything else, so with no network a tap neither navigates nor
                // records productId.
                if (!NetworkUtils.isNetworkConnected()) {
                    Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                MarketListBean.RecordsBean item = (MarketListBean.RecordsBean) adapter.getItem(position);

                if (item != null) {
                    productId = item.getId();
                    // Logged-out users go to login; for logged-in users is_gather 0 opens a native
                    // screen, 1 opens the product URL in a web view, and any other value does
                    // nothing.
                    if (isLogin) {
                        int is_gather = item.getIs_gather();
                        if (is_gather == 0) {
                            // An item whose is_full is not 1 first needs the user's archives; the
                            // answer arrives in onUpdateUserInfoSuccess. Otherwise details open
                            // with scene 1 when the item has a city code and scene 0 when it does
                            // not.
                            if (item.getIs_full() != 1) {
                                marketPresenter.findAppUserArchivesInfo(getUid());
                            } else {
                                if (!TextUtils.isEmpty(item.getCityCode())) {
                                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                                    intent.putExtra("id", item.getId());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("scene", 1);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                                    intent.putExtra("id", item.getId());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("scene", 0);
                                    startActivity(intent);
                                }

                            }

                        } else if (is_gather == 1) {
                            startActivity2WebView(WebViewActivity.class, item.getProduct_url(), item.getId());
                        }

                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            }
        });
        // A refresh reloads all three data sets; the flags are set before the requests so their
        // results replace the old tags and popup entries instead of adding to them.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
                isTagSuccess = true;
                marketPresenter.getMarketTag();
                isPopSuccess = true;
                marketPresenter.findScreeningList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request; if it fails, onMarketListError steps back,
                // e.g. a failed page 3 returns page to 2 so the next load-more asks for 3 again.
                page++;
                getMarketList();

            }
        });

    }

    private String getUid() {
        // Empty string when no user id has been saved.
        return SharedHelper.getString(mContext, "user_id", "");
    }

    /**
     * Assigned in initHeader from the header layout instead of by view binding, so it stays null
     * until initHeader runs.
     */
    CustomListView customListView;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_market, container, false);


        return view;
    }

    @Override
    protected void initData() {
        // Order matters: initViews creates itemAdapter through createAdapter, initHeader needs
        // that adapter to add its header, and the tag setup below needs the customListView that
        // initHeader finds.
        initViews();
        initHeader();

        imMenu.setImageResource(R.mipmap.icon_filter);
        tagAdapter = new MarketTagAdapter(getActivity(), tagList);
        customListView.setAdapter(tagAdapter);
        customListView.setDividerHeight(20);
        customListView.setDividerWidth(30);
        tagAdapter.setCurrentPosition(0);
        initPop();
        // The view is attached before the first request so the tag result has somewhere to go.
        marketPresenter.attachView(this);
        marketPresenter.getMarketTag();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The city is stored as oldCityCode too, so onVisible only reloads after the saved city
        // really changes.
        oldCityCode = cityCode = SharedHelper.getString(getActivity(), "city_code", "110100");
        marketPresenter.findScreeningList();
        getMarketList();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        cityCode = SharedHelper.getString(getActivity(), "city_code", "110100");
        if (!oldCityCode.equals(cityCode)) {
            // autoRefresh fires the refresh listener, which reloads list, tags and popup with the
            // new city.
            mRefreshLayout.autoRefresh();
            oldCityCode = cityCode;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = SharedHelper.getBoolean(getActivity(), "is_login", false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here so late presenter results are not delivered to a destroyed fragment.
        marketPresenter.detachView();
    }

    private void initViews() {
        back.setVisibility(View.GONE);
        rlMenu.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_market);
        // createAdapter assigns itemAdapter as a side effect; the two itemAdapter calls below
        // depend on it.
        initCommonRecyclerView(createAdapter(), null);

        // Keeps the header (tags, amount, term) visible when the empty view is shown, so filters
        // stay usable with no results.
        itemAdapter.setHeaderAndEmpty(true);

        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);

    }

    public void initHeader() {
        // Inflated against recyclerView for layout params but not attached, because the adapter
        // adds it as a header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_market_top, recyclerView, false);

        // Both header rows route through this fragment's onClick, the same switch the bound menu
        // button uses.
        view.findViewById(R.id.llAmount).setOnClickListener(this);
        view.findViewById(R.id.llTime).setOnClickListener(this);

        customListView = view.findViewById(R.id.customLv);
        tvMarketAmount = view.findViewById(R.id.tvMarketAmount);
        tvMarketTime = view.findViewById(R.id.tvMarketTime);

        itemAdapter.addHeaderView(view);

    }

    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new MarketAdapter(getActivity(), marketList);
        return itemAdapter;
    }


    @OnClick(R.id.title_relative_menu)

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_menu:
                // The menu button toggles the popup; while it is open the screen is dimmed to 0.5,
                // and the dismiss listener restores full alpha.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();// 关闭
                } else {

                    Utils.backgroundAlpha(getActivity(), 0.5f);
                    popupWindow.showAsDropDown(rlMenu, 0, -15);// 显示
                }
                break;
            case R.id.llAmount:
                createAmountDialog();
                break;
            case R.id.llTime:
                createTimeDialog();
                break;
        }

    }


    private void createTimeDialog() {
        // The list is cleared and refilled from resources each time so entries never pile up
        // across openings.
        if (time.size() > 0) time.clear();
        String[] data = getResources().getStringArray(R.array.time);
        for (String str : data) {
            time.add(str);
        }
        // The picker opens at the last chosen position.
        showChooseDialog(TIME_TYPE, timeIndex, time);
    }

    private void createAmountDialog() {
        if (limit != null && limit.size() > 0) limit.clear();
        String[] data = getResources().getStringArray(R.array.moneyLimit);
        for (String str : data) {
            limit.add(str);
        }
        showChooseDialog(LIMIT_TYPE, limitIndex, limit);
    }


    private void initPop() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_listview, null);//自定义布局
        popupAdapter = new PopupAdapter(getActivity(), popData);
        popupAdapter.setCurrentPosition(0);
        popuLv = (ListView) popView.findViewById(R.id.popuLv);
        popuLv.setAdapter(popupAdapter);
        // Width 120 dp and height 180 dp are converted to pixels; the final true makes the window
        // focusable.
        popupWindow = new PopupWindow(popView, Utils.dip2px(getActivity(), 120), Utils.dip2px(getActivity(), 180), true);

        popupWindow.setContentView(popView);// 设置V到popuWindow
        // A non-null background lets outside touches dismiss the window on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景
        popupWindow.setOutsideTouchable(true);// 点击外边可消失
        popupWindow.setFocusable(true);// 可聚焦
        popuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupAdapter.setCurrentPosition(position);
                // Sets the condition from the chosen entry's product field and reloads from page 1
                // before closing the popup.
                condition = popData.get(position).getProduct_field();
                page = 1;
                getMarketList();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {// pop关闭监听
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(getActivity(), 1f);
            }
        });
    }


    private void showChooseDialog(final int type, int index, List<String> mlist) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(getActivity());
        // On selection the chosen label is written into the header, and getLimit or getDeadLine
        // later parses that text for the request.
        chooseDialog = builder.setData(mlist)
                .setSelection(index)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        if (type == LIMIT_TYPE) {
                            tvMarketAmount.setText(itemValue);
                            limitIndex = position;

                        } else {
                            tvMarketTime.setText(itemValue);
                            timeIndex = position;
                        }
                        page = 1;
                        getMarketList();

                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getCondition() {
        return condition;
    }

    @Override
    public long getOccupation_id() {
        return tagIndex;
    }

    @Override
    public String getLimit() {
        // Parses the amount label by dropping its last character when it contains the currency
        // suffix, e.g. "10000元" gives "10000"; before any choice it falls back to "5000".
        String money = tvMarketAmount.getText().toString();
        if (!TextUtils.isEmpty(money) && money.contains("元")) {
            return money.substring(0, money.length() - 1);
        } else {
            return "5000";
        }

    }

    @Override
    public String getDeadLine() {
        // Drops the two-character month suffix, e.g. "12个月" gives "12"; before any choice it falls
        // back to "1".
        String time = tvMarketTime.getText().toString().trim();
        if (!TextUtils.isEmpty(time) && time.contains("个月")) {
            return time.substring(0, time.length() - 2);
        } else {
            return "1";
        }
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void onTagResult(List<MarketTagBean> data) {
        if (isTagSuccess) {
            isTagSuccess = false;
            tagList.clear();
        }

        // Every call adds the synthetic id-0 tag first, so the unfiltered choice sits at position
        // 0, which initData highlights.
        MarketTagBean tagBean = new MarketTagBean();
        tagBean.setId(0);
        tagBean.setOccupation_name("全部");
        tagList.add(tagBean);

        if (data != null && data.size() > 0) {
            // Marks the list as filled so the next result replaces it.
            isTagSuccess = true;
            tagList.addAll(data);
            tagAdapter.setList(tagList);
            tagAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onPopupResult(List<MarketPopupBean> data) {
        // Same clear-or-append rule as onTagResult, driven by isPopSuccess.
        if (isPopSuccess) {
            popData.clear();
            isPopSuccess = false;
        }
        // Synthetic first entry whose product field equals the default condition, so selecting it
        // undoes the filter.
        MarketPopupBean popupBean = new MarketPopupBean();
        popupBean.setProduct_field("product_applications");
        popupBean.setScreen_name("不限");
        popupBean.setField_name("不限");
        popData.add(popupBean);
        if (data != null && data.size() > 0) {
            isPopSuccess = true;
            popData.addAll(data);
            popupAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Both are stopped because either a pull-to-refresh or a load-more may be the one waiting.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Page 1 replaces the rows and later pages append. Load-more is on while the current page is
     * below the reported page count, so each new list (refresh, filter, tag) turns it back on. Both
     * spinners are stopped even when records is null.
     */
    @Override
    public void onMarketList(MarketListBean records) {
        if (records != null) {

            if (page == 1) {
                itemAdapter.replaceData(records.getRecords());
            } else {
                itemAdapter.addData(records.getRecords());
            }


            // For example, with 3 pages, page 2 keeps load-more on and page 3 turns it off.
            mRefreshLayout.setEnableLoadMore(page < records.getPages());
        }

        finishRefreshAndLoadMore();
    }

    @Override
    public void onMarketListError() {
        // A failed first page clears the rows so the empty view shows; a failed later page keeps
        // its rows and only rolls back the page number.
        if (page == 1) {
            itemAdapter.setNewData(null);
        } else {
            page--;
        }

        finishRefreshAndLoadMore();
    }

    @Override
    public void onTagError() {
        // On failure the row is reset to just the synthetic first tag, so the unfiltered choice is
        // still offered.
        isTagSuccess = false;
        tagList.clear();
        MarketTagBean tagBean = new MarketTagBean();
        tagBean.setId(0);
        tagBean.setOccupation_name("全部");
        tagList.add(tagBean);
        tagAdapter.setList(tagList);
        tagAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPopupError() {
        // On failure the popup is reset to just the default-condition entry.
        isPopSuccess = false;
        popData.clear();

        MarketPopupBean popupBean = new MarketPopupBean();
        popupBean.setProduct_field("product_applications");
        popupBean.setScreen_name("不限");
        popupBean.setField_name("不限");
        popData.add(popupBean);

        popupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateUserInfoSuccess(UserInfoBean data) {
        if (data != null) {
            // If either verification flag equals 2, the name and ID number are saved and the
            // application screen opens with the remembered productId; otherwise the verification
            // screen opens.
            if(data.getIs_real_name()==2||data.getIs_zmf()==2){
                SharedHelper.put(mContext, "name", data.getReal_name());
                SharedHelper.put(mContext, "IdCard", data.getIdcard());
                Intent intent = new Intent(mContext, ProductInfoActivity.class);
                intent.putExtra("product_id", productId);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Intent in = new Intent(mContext, AuthenticationActivity.class);
                in.putExtra("isZmf", 0);
                in.putExtra("title", "实名认证");
                startActivity(in);
            }
        }
    }

    @Override
    public void onUpdateUserInfoFailed() {

    }

    public void getMarketList(){
        // Every request uses a fixed page size of 10 together with the current condition, tag id,
        // amount, term, page and city.
        marketPresenter.findProductByLimitDeadlineOrderCondition(getCondition(), getOccupation_id(),
                getLimit(), getDeadLine(), 10, getPageNo(),
                getCityCode());
    }
}
