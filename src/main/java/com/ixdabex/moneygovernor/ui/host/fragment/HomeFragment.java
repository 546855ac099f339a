/*
 * Drives the home screen as the presenter's view: a ListView carries six header views (category
 * grid, banner, speed-loan strip, a system strip, an inline tab bar, a ViewPager) above a paged
 * product list, and a second tab bar floats on top. lazyLoad attaches the presenter and fires the
 * requests, whose answers return through the HomeContract.View callbacks that fill lists and
 * notify adapters. Refresh, tab clicks and a city change reset pageNo and set isRefresh so the
 * next page replaces the rows; load-more only raises pageNo. Clicks check network and the login
 * flag from onResume before opening screens or asking for user archives.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ActivityBean;
import com.ixdabex.moneygovernor.bean.BannerBean;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.HomeFindSysBean;
import com.ixdabex.moneygovernor.bean.HomeTypeBean;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.HomePresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProductActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.SpeedLoanActivity;
import com.ixdabex.moneygovernor.ui.city.CityPickerActivity;
import com.ixdabex.moneygovernor.ui.host.HomeContract;
import com.ixdabex.moneygovernor.ui.host.adapter.FindSystemAdapter;
import com.ixdabex.moneygovernor.ui.host.adapter.HomeAdapter;
import com.ixdabex.moneygovernor.ui.host.adapter.SpeedLoanAdapter;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.ui.search.activity.SearchActivity;
import com.ixdabex.moneygovernor.utils.AppUtil;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.StatusBarUtil;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.GridPageView;
import com.ixdabex.moneygovernor.widget.HomeDialog;
import com.ixdabex.moneygovernor.widget.TabBar;
import com.ixdabex.moneygovernor.widget.TabBarChangeListener;
import com.ixdabex.moneygovernor.widget.banner.AdFlyBanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

/**
 * Implements the contract's view callbacks, the ListView scroll listener that toggles the floating
 * tab bar, the tab-bar change listener that keeps both bars on the same index, and the click
 * listener used by the speed-loan header and the message button.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, AbsListView.OnScrollListener, TabBarChangeListener, View.OnClickListener {
    /**
     * 选择城市的请求码
     */
    private static final int CHOICE_CITY = 0xFD;
    /**
     * Tags put on the floating and inline tab bars in setupListViewHeader; onChange reads the tag
     * back to tell which bar switched and mirrors the index onto the other one.
     */
    private static final int TAB_BAR_TYPE_FLOAT = 0xFF;
    private static final int TAB_BAR_TYPE_INNER = 0xFE;
    private static final int TO_AUTHON_NAME = 0x321;
    private RecyclerView rvFindSystem, rvSpeedLoan;
    private TextView tvFindSystem;
    private GridPageView gridPageView;
    /**
     * Created in code rather than bound, because it is added as a list header; floatTabBar is the
     * copy from the layout that shows over the list.
     */
    TabBar innerTabBar;
    @BindView(R.id.home_tab)
    TabBar floatTabBar;
    @BindView(R.id.home_top)
    RelativeLayout home_top;
    @BindView(R.id.search_label)
    FrameLayout searchLabel;
    @BindView(R.id.tvHomeCity)
    TextView tvHomeCity;
    @BindView(R.id.imMessage)
    ImageView imMessage;
    @Inject
    HomePresenter homePresenter;
    @BindView(R.id.home_lv)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private HomeAdapter homeAdapter;
    private SpeedLoanAdapter speedLoanAdapter;
    private FindSystemAdapter findSystemAdapter;
    private AdFlyBanner bannerHolderView;
    private HomeDialog dialog;
    /**
     * 首页分类信息
     */
    private List<HomeTypeBean> typeData = new ArrayList<>();
    /**
     * 信息分类类型
     */
    private List<MarketPopupBean> tagList = new ArrayList<>();
    /**
     * 信息列表
     */
    private List<MarketListBean.RecordsBean> listBean = new ArrayList<>();

    private long typeId;//首页Top区域的类型ID
    private String typeName;
    @BindView(R.id.rl_search_no_data)
    RelativeLayout noData;
    /**
     * banner keeps the BannerBean records for click lookup by position, and bannerUrl holds just
     * their image URLs, rebuilt from banner on every non-empty result and handed to the banner
     * view.
     */
    private List<BannerBean> banner = new ArrayList<>();
    private List<String> bannerUrl = new ArrayList<>();
    /**
     * Category of the tab shown, used by refresh and load-more: the first tab, then the clicked one.
     */
    private String tabType = "hot";
    private String city = "北京";
    private String cityCode = "110100";
    /**
     * Page of the product list last requested; refresh, tab click and city change set it to 1,
     * load-more adds one, and a failed later page takes one back.
     */
    private int pageNo = 1;
    /**
     * Set before a first-page request so onProduceList clears the old rows before adding the new
     * page; it is reset only when a page with records arrives.
     */
    private boolean isRefresh = false;
    /**
     * True while the last page loaded is below the server's page count; when false, load-more ends
     * at once without a request.
     */
    private boolean isLoadMore = false;
    /**
     * These two flags are raised just before a pull-to-refresh request so the matching result
     * replaces the held categories or banners instead of appending; the error callbacks lower them
     * again.
     */
    private boolean isTypeSuccess = false;
    private boolean isBannerSuccess = false;
    private boolean isListTagSuccess = false;
    private boolean isLogin = false;
    /**
     * Becomes true once tab categories have arrived, after which a refresh no longer asks for them
     * again.
     */
    private boolean isTag = false;
    /**
     * Id of the list product last clicked, kept so onUpdateUserInfoSuccess can open that product
     * after the user archive request returns.
     */
    private long productId = 0;//列表中点击的产品id

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        StatusBarUtil.transparencyBar(getActivity());
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // The presenter is attached and given this view before the requests below, whose answers
        // arrive through this fragment's callbacks. The popup-activity request sends the device
        // model, the OS release and the connection type from Utils.
        homePresenter.attachView(this);
        homePresenter.setView(this);
        //请求Banner列表
        homePresenter.getBanner();
        //请求类目
        homePresenter.getProductSerchTypes();
        //请求急速下款数据
        getLoanSpeedProduct();
        //请求筛选条件列表
        homePresenter.findScreeningList(1);
        //请求帮你借系统列表
        homePresenter.findSysHomePageList();
        //请求弹窗活动
        homePresenter.getActivityDialog(Build.MODEL, Build.VERSION.RELEASE, Utils.getConnectedType(getActivity()), "未知");
    }

    @Override
    protected void initData() {
        // The grid must exist before setupListViewHeader adds it as the first header; the saved
        // city and code then replace the defaults, which stay when nothing was saved.
        setupGridPageView();
        setupListViewHeader();

        city = SharedHelper.getString(getActivity(), "city", "北京");
        cityCode = SharedHelper.getString(getActivity(), "city_code", "110100");
        tvHomeCity.setText(city);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so click handlers see a login or logout done on another screen.
        // A non-empty saved user id asks the presenter for unread counts, handled in onMsgSuccess;
        // otherwise the plain message icon is shown.
        isLogin = SharedHelper.getBoolean(getActivity(), "is_login", false);
        if (!TextUtils.isEmpty(getUserId())) {
            homePresenter.findwaitReadMsg(getUserId());
        } else {
            imMessage.setImageResource(R.mipmap.icon_home_messg);
        }
    }

    //弹窗活动
    private void showActivityDialog(String url, final String link) {
        // With no network only a toast is shown, and an empty image URL shows nothing. The dialog
        // is kept in a field so both button listeners can dismiss it.
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(url)) {
            dialog = new HomeDialog(getActivity());
            dialog.setImages(url);
            dialog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A link containing the text zqxquserid gets an equals sign and the saved user
                    // id appended, so a link ending in that text with user id 42 opens as
                    // ...zqxquserid=42; any other link opens as it is.
                    if (link.contains("zqxquserid")) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("webUrl", link + "=" + getUserId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("webUrl", link);
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Only creates the category grid with AbsListView layout params, the kind a ListView child
     * uses; its items come later from onTypeResult.
     */
    private void setupGridPageView() {
        gridPageView = new GridPageView(getContext());
        gridPageView.setBackgroundColor(Color.WHITE);
        gridPageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

    }

    private void setupListViewHeader() {
        // Each header is inflated with the ListView as parent but not attached, then given
        // AbsListView layout params before addHeaderView; the banner, speed-loan and system
        // sections keep references to the inner views their callbacks show, hide or fill.
        View banner = LayoutInflater.from(getActivity()).inflate(R.layout.include_banner, listView, false);
        banner.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        bannerHolderView = (AdFlyBanner) banner.findViewById(R.id.adBanner);

        // speedList and findList are declared further down, but as field initializers they already
        // exist when this runs, so the adapters are built on the lists that onSpeedLoanResult and
        // findSysHomePageListSuccess later fill before notifying.
        speedLoanAdapter = new SpeedLoanAdapter(speedList, getActivity());
        View speedView = LayoutInflater.from(getActivity()).inflate(R.layout.include_speed_loan, listView, false);
        speedView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        llSpeed = (LinearLayout) speedView.findViewById(R.id.llSpeed);
        spV1 = speedView.findViewById(R.id.spV1);
        spV2 = speedView.findViewById(R.id.spV2);
        tvSpeedTitle = (TextView) speedView.findViewById(R.id.tvSpeedTitle);
        tvSpeedGo = (TextView) speedView.findViewById(R.id.tvSpeedGo);
        llSpeed.setOnClickListener(this);
        rvSpeedLoan = (RecyclerView) speedView.findViewById(R.id.rvSpeedLoan);
        rvSpeedLoan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSpeedLoan.setAdapter(speedLoanAdapter);

        findSystemAdapter = new FindSystemAdapter(findList, getActivity());
        View findSys = LayoutInflater.from(getActivity()).inflate(R.layout.include_find_system, listView, false);
        findSys.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        findView1 = findSys.findViewById(R.id.findView1);
        findView2 = findSys.findViewById(R.id.findView2);
        tvFindSystem = (TextView) findSys.findViewById(R.id.tvFindSystem);
        rvFindSystem = (RecyclerView) findSys.findViewById(R.id.rvFindSystem);
        rvFindSystem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFindSystem.setAdapter(findSystemAdapter);

        floatTabBar.setTag(TAB_BAR_TYPE_FLOAT);
        innerTabBar = new TabBar(getContext());
        innerTabBar.setTag(TAB_BAR_TYPE_INNER);
        // Header order fixes list positions: grid 0, banner 1, speed loans 2, system strip 3,
        // inline tab bar 4, ViewPager 5, so product rows start at position 6, and onScroll shows
        // the floating bar once position 4 reaches the top.
        listView.addHeaderView(gridPageView);
        listView.addHeaderView(banner);
        listView.addHeaderView(speedView);
        listView.addHeaderView(findSys);
        listView.addHeaderView(innerTabBar);
        listView.addHeaderView(setupViewPage());
        //选中具体的产品
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkUtils.isNetworkConnected()) {
                    //加载出来的信息
                    if (position >= 6) {
                        if (listBean != null) {
                            // Skips the six headers: a click at position 8 opens listBean index 2.
                            int pos = position - 6;
                            MarketListBean.RecordsBean recordsBean = listBean.get(pos);
                            isWholeProcess(recordsBean, pos);
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
        //点击急速下款的具体项目
        speedLoanAdapter.setmOnItemClickListener(new SpeedLoanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtils.isNetworkConnected()) {
                    // Speed-loan items need a login. is_gather 0 opens the area product screen
                    // with id and name, 1 opens the product URL through startActivity2WebView, and
                    // any other value does nothing.
                    if (isLogin) {
                        MarketListBean.RecordsBean recordsBean = speedList.get(position);
                        if (recordsBean.getIs_gather() == 0) {//点击自营
                            Intent intent = new Intent(getActivity(), AreaProductActivity.class);
                            intent.putExtra("product_id", recordsBean.getId());
                            intent.putExtra("product_name", recordsBean.getProduct_name());
                            startActivity(intent);
                        } else if (recordsBean.getIs_gather() == 1) {//点击集团系
                            startActivity2WebView(WebViewActivity.class, recordsBean.getProduct_url(), recordsBean.getId());
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                } else {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //点击帮你借的具体产品
        findSystemAdapter.setmOnItemClickListener(new FindSystemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtils.isNetworkConnected()) {
                    if (isLogin) {
                        // Items without a link do nothing. For is_gather 0, module_explain "1"
                        // asks the presenter for a URL built from the saved phone and the link,
                        // opened later in MoLiKabaoInfoSuccess, while other values open the link
                        // directly; is_gather 1 goes through startActivity2WebView.
                        if (findList.get(position).getModule_link() != null) {
                            if (findList.get(position).getIs_gather() == 0) {//自营
                                if (findList.get(position).getModule_explain().equals("1")) {
                                    homePresenter.findMoLiKaBaoInfo(SharedHelper.getString(getActivity(), "phone", ""), findList.get(position).getModule_link());
                                } else {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("webUrl", findList.get(position).getModule_link());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else if (findList.get(position).getIs_gather() == 1) {//集团系
                                startActivity2WebView(WebViewActivity.class,findList.get(position).getModule_link(),findList.get(position).getId());
                            }
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                } else {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
        /*
         *  数据初始化
         */
        initListData();
    }

    /**
     * 处理列表中产品的点击
     */
    private void isWholeProcess(MarketListBean.RecordsBean recordsBean, int pos) {
        // The id is stored first because the path for products not yet full finishes later in
        // onUpdateUserInfoSuccess, which reads productId.
        productId = recordsBean.getId();
        if (isLogin) {//已经登录
            if (recordsBean.getIs_gather() == 0) {//自营
                // is_full 1 opens details right away; scene is 1 when the product carries a city
                // code and 0 when that code is empty or null.
                if (recordsBean.getIs_full() == 1) {//已经认证
                    if (!TextUtils.isEmpty(recordsBean.getCityCode())) {
                        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                        intent.putExtra("id", recordsBean.getId());
                        intent.putExtra("type", 0);
                        intent.putExtra("scene", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                        intent.putExtra("id", recordsBean.getId());
                        intent.putExtra("type", 0);
                        intent.putExtra("scene", 0);
                        startActivity(intent);
                    }
                } else {
                    // The progress dialog covers the archive request; onUpdateUserInfoSuccess or
                    // onUpdateUserInfoFailed dismisses it.
                    showProgressDialog();
                    // Type 0 marks a list product: onUpdateUserInfoSuccess then opens it.
                    homePresenter.findAppUserArchivesInfo(getUserId(), 0);
                }
            } else if (recordsBean.getIs_gather() == 1) {//集团系
                startActivity2WebView(WebViewActivity.class, recordsBean.getProduct_url(), recordsBean.getId());
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    protected void setListener() {
        // Needs initData to have created innerTabBar, gridPageView and bannerHolderView, which it
        // wires here; both tab bars report selection changes to onChange.
        innerTabBar.setChangeListener(this);
        floatTabBar.setChangeListener(this);
        listView.setOnScrollListener(this);
        innerTabBar.setOnTabClick(new TabBar.onTabClickListener() {
            @Override
            public void onClickListener(View v, String data) {
                // A tab click makes its category the current one and reloads from page 1,
                // replacing the rows.
                tabType = data;
                pageNo = 1;
                isRefresh = true;
                getProductList(data);
            }
        });
        floatTabBar.setOnTabClick(new TabBar.onTabClickListener() {
            @Override
            public void onClickListener(View v, String data) {
                tabType = data;
                pageNo = 1;
                isRefresh = true;
                // The floating bar also moves the list so header 3 is at the top; onScroll then
                // sees a first visible item under 4 and hides the floating copy, leaving the
                // inline bar in view.
                listView.setSelection(3);
                getProductList(data);
            }
        });
        gridPageView.setOnItemClickListener(new GridPageView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkUtils.isNetworkConnected()) {
                    // typeName and typeId are stored before anything else because
                    // onUpdateUserInfoSuccess and onMoXieAuthenSuccess use them for the list title
                    // and id. Types above 0 need login and an archive check for that type, and
                    // never clash with the 0 used for list products; other types open the category
                    // list at once.
                    typeName = typeData.get(position).getCategory_name();
                    typeId = typeData.get(position).getId();
                    if (typeData.get(position).getType() > 0) {
                        if (isLogin) {
                            homePresenter.findAppUserArchivesInfo(getUserId(), typeData.get(position).getType());
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        intent.putExtra("name", typeName + "  Top");
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_LONG).show();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重新对所有的数据发起请求
                isRefresh = true;
                pageNo = 1;
                getProductList(tabType);
                // Each flag is raised just before its request so the answer replaces rather than
                // appends; the speed-loan and system callbacks clear their lists themselves. Tabs
                // are requested only while none have been received.
                isTypeSuccess = true;
                homePresenter.getProductSerchTypes();
                isBannerSuccess = true;
                homePresenter.getBanner();
                getLoanSpeedProduct();
                //重新获取帮你借系统列表
                homePresenter.findSysHomePageList();
                if (!isTag) {
                    homePresenter.findScreeningList(1);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page only if the last one reported more pages; otherwise it
                // just stops the footer animation.
                if (isLoadMore) {
                    pageNo++;
                    getProductList(tabType);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        bannerHolderView.setOnItemClickListener(new AdFlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (NetworkUtils.isNetworkConnected()) {
                    String url = banner.get(position).getBanner_link();
                    // Same zqxquserid rule as the popup dialog; an empty link shows the no-URL
                    // toast instead.
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        if (url.contains("zqxquserid")) {
                            bundle.putString("webUrl", url + "=" + getUserId());
                        } else {
                            bundle.putString("webUrl", url);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), R.string.no_url, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The adapter is built over listBean, and onProduceList and onListError change that list and
     * then notify it.
     */
    public void initListData() {
        homeAdapter = new HomeAdapter(getActivity(), listBean);
        listView.setAdapter(homeAdapter);
    }

    /**
     * Builds the last header, a blue ViewPager given full-height list params.
     */
    private ViewPager setupViewPage() {
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setBackgroundColor(Color.BLUE);
        viewPager.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        return viewPager;
    }

    @OnClick({R.id.rlCity, R.id.search_label})
    public void toSearch(View view) {
        switch (view.getId()) {
            // rlCity opens the city picker for a result under CHOICE_CITY, read in
            // onActivityResult; the search label opens search.
            case R.id.rlCity:
                //选择城市
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), CHOICE_CITY);
                break;
            case R.id.search_label:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * firstVisibleItem counts headers, so 4 or more means the inline tab bar has reached the top
     * and its floating copy takes over; below that the floating bar is gone.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //滑动超过指定的item时，显示上悬浮的分类标签
        if (firstVisibleItem >= 4) {
            floatTabBar.setVisibility(View.VISIBLE);
        } else {
            floatTabBar.setVisibility(View.GONE);
        }
    }

    /*
     * 上下标签发生切换时
     */
    @Override
    public void onChange(TabBar v, int index) {
        // The cast unboxes the Integer tag set in setupListViewHeader.
        int type = (int) v.getTag();//切换位置的type
        if (type == TAB_BAR_TYPE_FLOAT) {
            /*
                如果是浮动Tab发生了切换
             */
            innerTabBar.changeSelect(index);
        } else if (type == TAB_BAR_TYPE_INNER) {
            floatTabBar.changeSelect(index);
        }
    }

    @Override
    public String getUserId() {
        // Empty string when no user id is saved; onResume uses that to tell a logged-out user.
        return SharedHelper.getString(getActivity(), "user_id", "");
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public void onBannerResult(List<BannerBean> data) {
        // After a refresh the old banners are dropped first; an initial load finds the flag false
        // and adds to the empty list. The URL list is rebuilt from all held banners, so two
        // banners give two URLs in the same order used for click lookup.
        if (isBannerSuccess) {
            isBannerSuccess = false;
            banner.clear();
        }
        if (data.size() > 0) {
            banner.addAll(data);
            if (bannerUrl.size() > 0) {
                bannerUrl.clear();
            }
            for (int i = 0; i < banner.size(); i++) {
                bannerUrl.add(banner.get(i).getBanner_url());
            }
            bannerHolderView.setImagesUrl(bannerUrl);
        } else {
            listView.removeHeaderView(bannerHolderView);
        }
    }

    @Override
    public void onTypeResult(List<HomeTypeBean> data) {
        // Unlike the banner, a refresh clears the held categories only when the new answer is
        // non-empty, so an empty refresh keeps the old grid; the flag is lowered either way.
        if (isTypeSuccess) {
            isTypeSuccess = false;
            if (data.size() > 0) {
                typeData.clear();
            }
        }
        if (data.size() > 0) {
            typeData.addAll(data);
            gridPageView.setData(data);
        }
    }

    @Override
    public void onScreenListResult(List<MarketPopupBean> data) {
        if (data.size() > 0) {
            // A non-empty answer fills both tab bars with the same tags, makes the first tag's
            // product_field the current tab and requests that category with the current pageNo; an
            // empty answer leaves isTag false so a refresh asks again.
            isTag = true;
            tagList.clear();
            tagList.addAll(data);
            innerTabBar.setTabs(tagList);
            floatTabBar.setTabs(tagList);
            //设置默认选中拿到分页数据
            getProductList(tabType = data.get(0).getProduct_field());
        }
    }

    /**
     * 获取分类列表
     */
    private void getProductList(String type) {
        // Pages hold 20 products and are filtered by the current city code.
        homePresenter.getProuctSercConditionPage(type, pageNo, 20, getCityCode());
    }

    @Override
    public void onProduceList(MarketListBean data) {
        // A null answer only stops the refresh and load-more animations.
        if (data != null) {
            if (data.getRecords().size() > 0) {
                noData.setVisibility(View.GONE);
                if (isRefresh) {
                    listBean.clear();
                    isRefresh = false;
                }
                // More pages exist while pageNo is below getPages: with 3 pages, pages 1 and 2
                // allow load-more and page 3 ends it.
                if (pageNo < data.getPages()) {
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
                listBean.addAll(data.getRecords());
                homeAdapter.notifyDataSetChanged();
            } else {
                // An empty page leaves the rows and isRefresh as they are and sets noData as the
                // list's empty view.
                listView.setEmptyView(noData);
            }
        }
        stopRefreshAndLoad();
    }

    /**
     * 停止刷新，关闭加载更多
     */
    public void stopRefreshAndLoad() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onListError() {
        if (pageNo > 1) {
            // A failed load-more keeps the loaded rows and steps back to the last loaded page.
            pageNo--;
        } else if (listBean != null) {
            listBean.clear();
            noData.setVisibility(View.VISIBLE);
            homeAdapter.notifyDataSetChanged();
        }
        stopRefreshAndLoad();
    }

    @Override
    public void onTagError() {

    }

    @Override
    @OnClick(R.id.rlHomeMsg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlHomeMsg:
                // rlHomeMsg is bound by ButterKnife and llSpeed by setOnClickListener(this) in
                // setupListViewHeader.
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MsgActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.llSpeed:
                startActivity(new Intent(getActivity(), SpeedLoanActivity.class));
                break;
        }
    }

    @Override
    public void onTypeError() {
        // Lowering the flag makes the next answer add to the held items instead of replacing them;
        // onBannerError does the same for banners.
        isTypeSuccess = false;
    }

    @Override
    public void onBannerError() {
        isBannerSuccess = false;
    }

    @Override
    public void onMsgFail() {

    }

    @Override
    public void onMsgSuccess(FindOrderNumsBean data) {
        if (data != null) {
            // Any unread active or system message switches to the unread icon; a null answer
            // leaves the icon unchanged.
            if (data.getActiveMsg() > 0 || data.getSystemMsg() > 0) {
                imMessage.setImageResource(R.mipmap.icon_msg_no_read);
            } else {
                imMessage.setImageResource(R.mipmap.icon_home_messg);
            }
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in loadData.
        homePresenter.detachView();
    }

    @Override
    public void onRecordSuccess(ActivityBean data) {
        if (data != null) {
            String url = data.getPopover_url();
            if (!TextUtils.isEmpty(url)) {
                // The popup link is saved under the key link before the dialog opens.
                SharedHelper.setString(getActivity(),"link",data.getPopover_link());
                showActivityDialog(url, data.getPopover_link());
            }
        }
    }

    @Override
    public void onRecordFail(String message) {

    }

    @Override
    public void onUpdateUserInfoSuccess(UserInfoBean data, int type) {//此type是要去的认证类型
        // type is the archive type sent with the request: 0 from a list product click, a positive
        // category type from the grid.
        dismissProgress();
        if (data != null) {
            if (type == 0) {//列表中的产品: 已实名进入产品信息页, 否则先去实名认证
                // Either field equal to 2 counts as verified: real name and id card are saved and
                // productId, stored at click time, opens the product info screen; otherwise the
                // real-name authentication screen opens. The return keeps type 0 out of the
                // category check below.
                if (data.getIs_real_name() == 2 || data.getIs_zmf() == 2) {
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
                return;
            }
            //点击主页分类取判断是否有对应类型的认证信息
            boolean fund = AppUtil.checkInfoProgress(type, data.getuInfoProgress());
            // For categories, AppUtil.checkInfoProgress decides from uInfoProgress whether that
            // type is done; if so the progress is saved and the list opens with the name and id
            // from the grid click, otherwise authentication for that type starts.
            if (fund) {
                SharedHelper.put(mContext, "productUInfoProgress", data.getuInfoProgress());
                //已经认证,跳转到产品列表
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("name", typeName + "  Top");
                intent.putExtra("id", typeId);
                startActivity(intent);
            } else {//未认证.则调用魔蝎分类认证sdk
                doMoXieAuthentication(type);
            }
        }
    }

    /**
     * 已进入这个方法的一定是未认证的
     */
    private static final int PROGRESS_ALIPAY = 11;//支付宝
    private static final int PROGRESS_CARRIER = 2;//运营商
    private static final int PROGRESS_TAOBAO = 12;//淘宝
    private static final int PROGRESS_JD = 13;//京东
    private static final int PROGRESS_CREDIT_CARD_EMAIL = 14;//邮箱
    private static final int PROGRESS_ONLINE_BANK = 15;//网银
    private static final int PROGRESS_SOCIAL_SECURITY = 16;//社保
    private static final int PROGRESS_HOUSING_FUND = 17;//公积金
    /**
     * Types not listed here start nothing.
     */
    private void doMoXieAuthentication(int type) {
        // Each listed type passes the activity, a title, the user id and the type itself to the
        // presenter, whose outcome returns through the onMoXieAuthen callbacks; the housing fund
        // case also logs an analytics event first.
        switch (type) {
            case PROGRESS_SOCIAL_SECURITY:
                //社保
                homePresenter.doAuthentication(getActivity(), "社保认证", getUserId(), type);
                break;
            case PROGRESS_HOUSING_FUND:
                //公积金
                //友盟  公积金认证点击事件
                MobclickAgent.onEvent(getActivity(), "in_fund");
                homePresenter.doAuthentication(getActivity(), "公积金认证", getUserId(), type);
                break;

            case PROGRESS_TAOBAO:
                //淘宝
                homePresenter.doAuthentication(getActivity(), "淘宝认证", getUserId(), type);
                break;
            case PROGRESS_ALIPAY:
                //支付宝
                homePresenter.doAuthentication(getActivity(), "支付宝认证", getUserId(), type);
                break;
            case PROGRESS_CARRIER:
                //运营商
                homePresenter.doAuthentication(getActivity(), "通讯运营商认证", getUserId(), type);
                break;
            case PROGRESS_JD:
                //京东
                homePresenter.doAuthentication(getActivity(), "京东认证", getUserId(), type);
                break;
            case PROGRESS_ONLINE_BANK:
                //网银
                homePresenter.doAuthentication(getActivity(), "网银认证", getUserId(), type);
                break;
            case PROGRESS_CREDIT_CARD_EMAIL:
                //信用卡邮箱
                homePresenter.doAuthentication(getActivity(), "信用卡邮箱认证", getUserId(), type);
                break;
        }
    }

    @Override
    public void onUpdateUserInfoFailed(ApiException data) {
        // Closes the progress dialog opened on the list-product path and shows the error message.
        dismissProgress();
        Utils.showToast(getContext(), data.getMessage());
    }

    /**
     * Fields for the speed-loan and system headers, assigned in setupListViewHeader.
     */
    private List<MarketListBean.RecordsBean> speedList = new ArrayList<>();
    private LinearLayout llSpeed;
    TextView tvSpeedTitle;
    private TextView tvSpeedGo;
    View spV1, spV2;
    View findView1, findView2;

    @Override
    public void onSpeedLoanResult(MarketListBean data) {
        if (data != null) {
            // Cleared on every non-null answer so a city change replaces the strip; with records
            // the title, go link and both dividers show, without them they hide and the emptied
            // adapter is redrawn.
            if (speedList.size() > 0) {
                speedList.clear();
            }
            if (data.getRecords().size() > 0) {
                tvSpeedGo.setVisibility(View.VISIBLE);
                tvSpeedTitle.setVisibility(View.VISIBLE);
                spV1.setVisibility(View.VISIBLE);
                spV2.setVisibility(View.VISIBLE);
                tvSpeedTitle.setText("极速下款区");
                speedList.addAll(data.getRecords());
                speedLoanAdapter.notifyDataSetChanged();
            } else {
                speedLoanAdapter.notifyDataSetChanged();
                tvSpeedGo.setVisibility(View.GONE);
                tvSpeedTitle.setVisibility(View.GONE);
                spV1.setVisibility(View.GONE);
                spV2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSpeedLoanError() {
        // Only the title is hidden; held items, the go link and the dividers stay as they were.
        tvSpeedTitle.setVisibility(View.GONE);
    }

    private List<HomeFindSysBean.DataBean> findList = new ArrayList<>();

    /**
     * 所有帮你借系统列表
     */
    @Override
    public void findSysHomePageListSuccess(List<HomeFindSysBean.DataBean> data) {
        if (data != null) {
            // Same pattern as the speed-loan strip: clear, then refill or hide the title and
            // dividers, and notify the adapter in both cases; a null answer changes nothing.
            if (findList.size() > 0) {
                findList.clear();
            }
            if (data.size() > 0) {
                tvFindSystem.setText("帮你借");
                tvFindSystem.setVisibility(View.VISIBLE);
                findView1.setVisibility(View.VISIBLE);
                findView2.setVisibility(View.VISIBLE);
                findList.addAll(data);
            } else {
                tvFindSystem.setVisibility(View.GONE);
                findView1.setVisibility(View.GONE);
                findView2.setVisibility(View.GONE);
            }
            findSystemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void MoLiKabaoInfoSuccess(String url) {
        Log.i("TAGSS", "MoLiKabaoInfoSuccess: " + url);
        // An empty URL gets a busy-service toast; otherwise the web view opens it.
        if (TextUtils.isEmpty(url)) {
            Utils.showToast(getActivity(), "当前访问人数过多，请稍后再试！");
        } else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void MoLiKabaoInfoFailed(ApiException data) {
        // A failure hides the system section's title and dividers and shows the error text when
        // there is one.
        tvFindSystem.setVisibility(View.GONE);
        findView1.setVisibility(View.GONE);
        findView2.setVisibility(View.GONE);
        if (data != null && data.getMessage() != null) {
            Utils.showToast(getActivity(), data.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs a non-null intent and RESULT_OK; the new city and code replace the fields and are
        // saved so initData restores them on the next start, then speed loans and page 1 of the
        // current tab reload.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                city = data.getStringExtra("city");
                cityCode = data.getStringExtra("city_code");
                tvHomeCity.setText(city);
                SharedHelper.put(getActivity(), "city", city);
                SharedHelper.put(getActivity(), "city_code", cityCode);
                //刷新急速下款
                getLoanSpeedProduct();
                //刷新产品
                pageNo = 1;
                isRefresh = true;
                getProductList(this.tabType);
            }
        }
    }

    /**
     * 急速下款
     */
    private void getLoanSpeedProduct() {
        // Asks for the first 10 speed-loan products of the current city.
        homePresenter.findRegionPager(getCityCode(), 1, 10);
    }

    @Override
    public void onMoXieAuthenSuccess(String name) {//魔蝎分类认证成功回调
        //跳转到产品列表
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        // typeName and typeId come from the last grid click, set before the archive request that
        // led here.
        intent.putExtra("name", typeName + "  Top");
        intent.putExtra("id", typeId);
        startActivity(intent);
    }

    @Override
    public void onMoXieAuthenFailed(String reason) {//魔蝎认证失败回调
        // Failure shows the reason text; the error callback below shows only the numeric code.
        Utils.showToast(mContext, reason);
    }

    @Override
    public void onMoXieAuthenError(int errorCode) {//魔蝎认证错误回调
        Utils.showToast(mContext, "" + errorCode);
    }
}
