/*
 * Shows the "find" entries of the home page as a RecyclerView of rounded images, one per data
 * item, loaded by URL with Glide. Each row view is given the adapter itself as its click listener,
 * and onBindViewHolder stores the row's position in the view tag so onClick can hand that position
 * to the listener registered through setmOnItemClickListener. Row sizes come from layout params
 * computed once in the constructor from the screen width.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HomeFindSysBean;
import com.ixdabex.moneygovernor.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FindSystemAdapter extends RecyclerView.Adapter<FindSystemAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeFindSysBean.DataBean> data;

    /**
     * Both params get the same size: width is half of (screen width minus 10) minus 20, height 70
     * dp; for a screen width of 1080 that gives (1080 - 10) / 2 - 20 = 515 with integer division.
     */
    private RelativeLayout.LayoutParams mRambleRLLeftParams;
    private RelativeLayout.LayoutParams mRambleRLRightParams;

    public FindSystemAdapter(List<HomeFindSysBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        mRambleRLLeftParams = new RelativeLayout.LayoutParams((Utils.getScreenWidth(context) - 10) / 2 - 20,  Utils.dip2px(context, 70));
        mRambleRLRightParams = new RelativeLayout.LayoutParams((Utils.getScreenWidth(context) - 10) / 2 - 20, Utils.dip2px(context, 70));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find, parent,false);

        // One listener, the adapter, serves every row; the row's identity comes from the tag
        // written in onBindViewHolder, not from the view itself.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The same LayoutParams instance is set on every row's container, so changing it later
        // would resize all rows at once.
        holder.rlRamble.setLayoutParams(mRambleRLRightParams);

        // The banner_no image is shown while loading and on failure; the transformation rounds all
        // four corners with radius 18 and no margin.
        Glide.with(context).load(data.get(position).getModule_url())
                .error(R.mipmap.banner_no)
                .placeholder(R.mipmap.banner_no)
                .bitmapTransform(new RoundedCornersTransformation(context, 18, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(holder.imageView);
        // The tag must be rewritten on every bind because recycled views move between positions;
        // onClick casts it back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private RelativeLayout rlRamble;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imFindLogo);
            rlRamble = (RelativeLayout) itemView.findViewById(R.id.rl_ramble);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int) v.getTag());
        }

    }

    // 1,定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 2.创建接口对象
    private OnItemClickListener mOnItemClickListener = null;

    // 3.创建方法设置接口监听，在点击事件中实现接口对象中的方法
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
