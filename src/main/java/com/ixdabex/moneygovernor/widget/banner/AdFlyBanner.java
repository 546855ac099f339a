/*
 * A frame holding a ViewPager that shows one image per URL, loads each with Glide and reports taps
 * with the page index. setImagesUrl copies the list and notifies the adapter. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt on each change. The click listener
 * is read at tap time, so it can be set before or after the images.
 */
package com.ixdabex.moneygovernor.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播: 每页一张图片，点击回调所在页的下标。
 */
public class AdFlyBanner extends FrameLayout {

    private ViewPager viewPager;
    private List<String> imagesUrl = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AdFlyBanner(Context context) {
        this(context, null);
    }

    public AdFlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImagesUrl(List<String> urls) {
        // Copying the list keeps later changes to the caller's list from altering the count the
        // pager already knows.
        imagesUrl = new ArrayList<>(urls);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagesUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marking every page as gone forces the pager to recreate all pages after
            // notifyDataSetChanged. A changed URL therefore shows up even when the count stays the
            // same.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(imagesUrl.get(position)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the index this page was created for. It stays correct
                        // because any data change rebuilds all pages.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // instantiateItem must add the view itself, and the returned view is the key that
            // isViewFromObject compares against.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view the key refers to frees a page that has left the pager's kept
            // range.
            container.removeView((View) object);
        }
    }
}
