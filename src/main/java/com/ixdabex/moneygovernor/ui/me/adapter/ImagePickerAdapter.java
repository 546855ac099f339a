/*
 * Feeds a RecyclerView grid from a private copy of picked images. It shows one tile per image plus
 * an add tile, and the add tile appears only while the count is below maxImgCount. Image paths are
 * loaded through Glide, and a tile click goes to the listener: an image reports its index, and the
 * add tile reports -1.
 */
package com.ixdabex.moneygovernor.ui.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images. While fewer than maxImgCount are picked, a last "add" tile follows them;
 * a click on it reports position -1, a click on an image reports its index.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private Context context;
    private int maxImgCount;
    /**
     * Always replaced by a copy in setImages, so outside changes to the caller's list do not reach
     * the adapter.
     */
    private List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copying and then notifying makes the grid redraw from a snapshot; a null list fails in
        // the ArrayList copy.
        images = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Returns a copy, so callers can edit the result without desynchronizing the adapter from
        // what it shows.
        return new ArrayList<>(images);
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 4: 2 images give 3 items, the last being the add tile; 4 images give 4
        // items and no tile; 5 images still give 5.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int clickPosition;
        // Positions below the image count are images; the only other position possible is the
        // trailing add tile.
        if (position < images.size()) {
            Glide.with(context).load(images.get(position).path).into(holder.imageView);
            clickPosition = position;
        } else {
            // Clearing cancels any pending Glide load on a recycled view, so an old photo cannot
            // land on the add tile.
            Glide.clear(holder.imageView);
            holder.imageView.setImageResource(android.R.drawable.ic_input_add);
            clickPosition = -1;
        }
        // clickPosition is captured per bind, so a recycled holder reports the position of its
        // latest bind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
