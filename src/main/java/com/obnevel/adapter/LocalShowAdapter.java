/*
 * A RecyclerView adapter that shows a list of image paths or URLs as thumbnails and opens a
 * full-screen popup when one is tapped. The popup's layout depends on the text after the last dot
 * of the location. Locations ending in "gif" get a plain ImageView loaded through GlideUtils. Any
 * other location is decoded to a Bitmap by Glide and shown in a zoomable
 * SubsamplingScaleImageView. The popup and its layout are kept in fields that
 * showPopupWindowRegist replaces on each call. Its click listeners read those fields when they
 * run, so they dismiss the popup created last.
 */
package com.obnevel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnevel.shyfunny.R;
import com.obnevel.util.GlideUtils;
import com.obnevel.view.CircleProgressView;

import java.math.BigDecimal;
import java.util.List;

public class LocalShowAdapter extends RecyclerView.Adapter<LocalShowAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, so the adapter reads whatever the list holds at
     * bind and click time.
     */
    private final List<String> mValues;
    /**
     * Read by the dismiss listeners when they fire, not captured when they are created.
     */
    private PopupWindow popupWindow;
    private Context mContext;

    private RelativeLayout layout;

    public LocalShowAdapter(Context context, List<String> items) {
        mValues = items;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        GlideUtils.load(mContext, mValues.get(position), holder.mIdView);
        // The listener reads the list again at click time with the position captured at bind.
        holder.mIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showPopupWindowRegist(mValues.get(position));
            }
        });

    }

    /**
     * Picks the popup type from the extension. For "a/b.GIF" the last dot gives "GIF", which
     * matches ignoring case, so the GIF layout is used. For "photo.jpg" or a location with no dot,
     * the IMAGE layout is used; with no dot, index is -1, so the whole string is compared.
     */
    public void showPopupWindowRegist(String urlImage) {
        String type = "IMAGE" ;
            int index = urlImage.lastIndexOf(".");
            String substring = urlImage.substring(index+1);
            if(substring.equalsIgnoreCase( "gif")){
                type= "GIF";
            }else{
                type= "IMAGE";
            }
        if("GIF".equalsIgnoreCase(type)){
             layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_show_gif, null);
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView iv_img = layout.findViewById(R.id.iv_img);
            CircleProgressView iv_play = layout.findViewById(R.id.iv_play);
            // The progress view in the GIF layout is hidden and never updated here.
            iv_play.setVisibility(View.GONE);
            GlideUtils.load(mContext, urlImage, iv_img);
            // 显示图片
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }else if("IMAGE".equalsIgnoreCase(type)){

             // Full-size images use a zoomable view limited to between 1x and 10x.
             layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_regist, null);
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final SubsamplingScaleImageView iv_show = layout.findViewById(R.id.iv_show);
            iv_show.setMinScale(1);
            iv_show.setMaxScale(10);

            Glide.with(mContext)
                    .asBitmap()
                    .load(urlImage)
                    .into( new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The width/height ratio is cut to two decimals and rounded down. A
                            // 1080x1920 bitmap gives 0.56, which is above 0.5, so it is fitted
                            // inside the view. A 500x1200 bitmap gives 0.41, so it is
                            // center-cropped, which suits tall images.
                            BigDecimal bd1 = new BigDecimal(resource.getWidth());
                            BigDecimal bd2 = new BigDecimal(resource.getHeight());
                            BigDecimal divide = bd1.divide(bd2, 2, BigDecimal.ROUND_DOWN);
                            // new BigDecimal(0.5) is exactly one half, because 0.5 is exact in
                            // binary.
                            if (divide.compareTo(new BigDecimal(0.5)) > 0) {
                                iv_show.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                            } else {
                                iv_show.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            }
                            // Starts at scale 1 at the top-left corner with no rotation.
                            iv_show.setImage(ImageSource.bitmap(resource),
                                    new ImageViewState(1,new PointF(0,0),SubsamplingScaleImageView.ORIENTATION_0));
                        }
                    });
            iv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

       // 分享和保存
        TextView tv_pop_save = layout.findViewById(R.id.tv_pop_save);
        // Both popup layouts must contain these three ids, because the lookups run for either
        // type. The save/share bar is then hidden.
        TextView tv_pop_share = layout.findViewById(R.id.tv_pop_share);
        LinearLayout ll_share_save = layout.findViewById(R.id.ll_share_save);
        ll_share_save.setVisibility(View.GONE);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
            // A tap anywhere on the popup's root also dismisses it.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

        tv_pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tv_pop_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The popup is anchored to a view inside its own layout, but it fills the screen because
        // of its MATCH_PARENT size.
        popupWindow.showAsDropDown(tv_pop_save);
    }
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * The thumbnail ImageView with id iv_img from item_image_show.
         */
        public final ImageView mIdView;
        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = view.findViewById(R.id.iv_img);
        }

    }
}
