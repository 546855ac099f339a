/*
 * Lays out HomeTypeBean items as a paged grid inside a ViewPager. setData slices the list into
 * pages of rowNum × colNum, builds one GridView per page, adds one indicator RadioButton per page
 * when there is more than one, and sizes the pager from one measured cell. The gridViews list is
 * the same instance the MPagerAdapter reads, so clearing or filling it changes what the pager
 * shows. Page changes move the checked indicator, and item clicks are converted from page-local to
 * whole-list positions before reaching the external listener.
 */
package com.ixdabex.moneygovernor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HomeTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页GridView
 */
public class GridPageView extends FrameLayout implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

    /**
     * Used only when the layout XML sets no rowNum or colNum.
     */
    private static final int DEFAULT_ROW_NUM = 2;
    private static final int DEFAULT_COL_NUM = 5;

    private int colNum;

    /**
     * Starts from XML, but initItemPage overwrites it with 1 or 2 on every setData.
     */
    private int rowNum;

    /**
     * Cached size of typeData, and the upper bound getItems slices against.
     */
    private int itemCount;

    private ViewPager viewPager;

    private RadioGroup radioGroup;

    private OnItemClickListener onItemClickListener;

    /**
     * Shared by reference with mPagerAdapter; pages are added and cleared here, never in the
     * adapter.
     */
    private List<GridView> gridViews;

    private List<HomeTypeBean> typeData = new ArrayList<>();

    private List<RadioButton> indexBtns;

    private MPagerAdapter mPagerAdapter;

    public GridPageView(Context context) {
        this(context, null);
    }

    public GridPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
        setBackgroundColor(Color.WHITE);
        initView();
    }

    private void setup(Context context, AttributeSet attrs) {
        // Reads colNum and rowNum from the styled attributes, then recycles the TypedArray so it
        // can be reused.
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.GridPageView);
        colNum = typedArray.getInteger(R.styleable.GridPageView_colNum, DEFAULT_COL_NUM);
        rowNum = typedArray.getInteger(R.styleable.GridPageView_rowNum, DEFAULT_ROW_NUM);
        typedArray.recycle();
    }

    private void initView() {
        viewPager = new ViewPager(getContext());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(layoutParams);
        // Index 0 puts the pager beneath the indicator group added at index 1, so the dots draw
        // over the bottom-centre of the pages.
        addView(viewPager, 0);

        indexBtns = new ArrayList<>();
        radioGroup = new RadioGroup(getContext());
        FrameLayout.LayoutParams indexLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indexLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        radioGroup.setLayoutParams(indexLayoutParams);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        addView(radioGroup, 1);

        gridViews = new ArrayList<>();
        mPagerAdapter = new MPagerAdapter(gridViews);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * data must be non-null because its size is read directly. Resetting the adapter after
     * clearing gridViews makes the pager drop the pages from the previous call before new ones are
     * built.
     */
    public void setData(List<HomeTypeBean> data) {
        gridViews.clear();
        indexBtns.clear();
        radioGroup.removeAllViews();
        viewPager.setAdapter(mPagerAdapter);
        typeData = data;
        itemCount = data.size();
        initItemPage();
    }

    private void initItemPage() {
        if (typeData != null && itemCount > 0) {
            // Fewer than 6 items fit on one row, otherwise two rows are used. With colNum 5, 4
            // items give 1 page of 5 slots. 12 items give pageSize 10 and 2 pages.
            if (typeData.size() > 0 && typeData.size() < 6) {
                rowNum = 1;
            } else {
                rowNum = 2;
            }
            final int pageSize = rowNum * colNum;
            // Ceiling division: 12 items / 10 = 1, remainder 2 > 0 adds 1, giving 2 pages.
            int pageCount = itemCount / pageSize + (itemCount % pageSize > 0 ? 1 : 0);
            for (int x = 0; x < pageCount; x++) {
                // A single page gets no indicator dots.
                if (pageCount > 1) {
                    addIndex();
                }
                gridViews.add(getGridView(getItems(x)));
            }
            if (pageCount > 1) {
                indexBtns.get(0).setChecked(true);
            }
            // Removing the old children and setting the adapter again makes the pager instantiate
            // the newly built GridViews.
            viewPager.removeAllViews();
            viewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();

            if (gridViews.size() > 0) {
                GridView gridView = gridViews.get(0);
                // Inflates cell 0 of the first page outside the grid. Measuring it with
                // unspecified specs gives its natural height. Page 0 always has a cell because
                // itemCount > 0.
                View grid = gridView.getAdapter().getView(0, null, gridView);
                grid.measure(0, 0);
                int itemHeight = grid.getMeasuredHeight();
                // Pager height is one cell height times the row count, for example 80 px × 2 rows
                // = 160 px. This assumes all cells are as tall as the first.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * rowNum);
                viewPager.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Returns the slice [x × pageSize, min(end, itemCount)). With pageSize 10 and 12 items, page 1
     * holds indices 10 and 11.
     */
    private List<HomeTypeBean> getItems(int x) {
        int pageSize = rowNum * colNum;
        int start = x * pageSize;
        int end = start + pageSize;
        List<HomeTypeBean> gridItems = new ArrayList<>();
        for (int i = start; i < end; i++) {
            if (i < itemCount) {
                gridItems.add(typeData.get(i));
            } else break;
        }
        return gridItems;
    }

    private GridView getGridView(List<HomeTypeBean> data) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        GridView gridView = new GridView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // An AT_MOST spec with a very large size makes the GridView measure every row
                // instead of scrolling. The shift by 2 keeps the size within the bits MeasureSpec
                // reserves for it.
                int expandSpec = MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                super.onMeasure(widthMeasureSpec, expandSpec);
            }
        };
        gridView.setNumColumns(colNum);
        gridView.setLayoutParams(layoutParams);
        ItemAdapter itemAdapter = new ItemAdapter(getContext(), data);
        gridView.setAdapter(itemAdapter);
        // Every page reports clicks to this view, which adds the page offset.
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    private void addIndex() {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in raw pixels.
        layoutParams.setMargins(10, 0, 10, 0);
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setLayoutParams(layoutParams);
        radioButton.setGravity(Gravity.BOTTOM);
        radioButton.setButtonDrawable(R.drawable.selecotr_radio_index);
        // Disabled so taps cannot change the checked dot; only checkoutIndexBtn does.
        radioButton.setEnabled(false);
        radioGroup.addView(radioButton);
        indexBtns.add(radioButton);
    }

    /**
     * Checks exactly the dot at x and unchecks all others. With no dots, as on a single page,
     * nothing happens.
     */
    private void checkoutIndexBtn(int x) {
        for (int i = 0; i < indexBtns.size(); i++) {
            indexBtns.get(i).setChecked(i == x);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        checkoutIndexBtn(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            // Global position = local position + pageSize × current page. For example, with
            // pageSize 10, item 2 on page 1 reports 12.
            onItemClickListener.onItemClick(parent, view, position + rowNum * colNum * viewPager.getCurrentItem(), id);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Adapter over a single page's slice. It reuses inflated item views through a ViewHolder
     * stored in the view's tag.
     */
    private static class ItemAdapter extends BaseAdapter {

        private Context context;

        private List<HomeTypeBean> data;

        private ItemAdapter(Context context, List<HomeTypeBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R.id.tvGridItem);
                viewHolder.imageView = convertView.findViewById(R.id.imGridItem);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            HomeTypeBean typeBean = data.get(position);
            // A null category name shows as empty text.
            viewHolder.textView.setText(typeBean.getCategory_name() == null ? "" : typeBean.getCategory_name());
            // The same icon serves as placeholder and error image. Loading into a recycled
            // ImageView replaces any earlier request for it.
            Glide.with(context).load(typeBean.getCategory_url()).placeholder(R.mipmap.icon_home).error(R.mipmap.icon_home).into(viewHolder.imageView);
            return convertView;
        }

        static final class ViewHolder {
            TextView textView;
            ImageView imageView;
        }
    }

    /**
     * Serves the prebuilt GridViews as pages. instantiateItem returns the view itself as the page
     * key, so isViewFromObject can compare by identity.
     */
    private static final class MPagerAdapter extends PagerAdapter {

        private List<GridView> gridViews;

        private MPagerAdapter(List<GridView> gridViews) {
            this.gridViews = gridViews;
        }

        @Override
        public int getCount() {
            // Reports 0 pages when there is no list, so the pager shows nothing.
            return gridViews == null ? 0 : gridViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(gridViews.get(position));
            return gridViews.get(position);
        }
    }


}
