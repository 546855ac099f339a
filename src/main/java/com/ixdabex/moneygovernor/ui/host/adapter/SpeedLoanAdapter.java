/*
 * Renders MarketListBean records in a RecyclerView, loading each logo with Glide and showing the
 * product name. onCreateViewHolder makes the adapter itself the click listener of each row,
 * onBindViewHolder stores the bound position in the row's tag, and onClick reads that tag back to
 * call the registered OnItemClickListener.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;

import java.util.List;

/**
 * RecyclerView adapter for the home speed-loan strip: logo and name of each product. Like
 * FindSystemAdapter, one click listener serves every item and the position is read from the tag.
 */
public class SpeedLoanAdapter extends RecyclerView.Adapter<SpeedLoanAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<MarketListBean.RecordsBean> data;
    /**
     * Stays null until setmOnItemClickListener is called; clicks made before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public SpeedLoanAdapter(List<MarketListBean.RecordsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_loan, parent, false);
        // The listener is set when the row is created rather than when it is bound, so a recycled
        // row keeps the same listener and only its tag changes.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The same icon shows while the logo loads and when loading fails, so a missing or bad
        // product_logo still leaves a picture.
        Glide.with(context).load(data.get(position).getProduct_logo())
                .placeholder(R.mipmap.icon_item)
                .error(R.mipmap.icon_item)
                .into(holder.logoIv);
        holder.nameTv.setText(data.get(position).getProduct_name());
        // The position is boxed as an Integer and unboxed by the cast in onClick. It is rewritten
        // on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoIv;
        private TextView nameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            logoIv = (ImageView) itemView.findViewById(R.id.imSpeedLogo);
            nameTv = (TextView) itemView.findViewById(R.id.tvSpeedName);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
