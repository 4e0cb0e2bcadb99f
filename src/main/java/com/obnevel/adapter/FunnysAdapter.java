/*
 * Binds Funnys items into a multi-type RecyclerView list of text, image and GIF rows. Each row's
 * like, dislike and share buttons send server requests, and whether each was done is remembered
 * per item in preferences. The view type chosen from mediaType picks the row layout; convert fills
 * the shared text and avatar, then doAction attaches the click handlers. Tapping an image or GIF
 * opens a full-screen popup with zoom or GIF playback plus save and share. Save goes through
 * requestRuntimePermission and then DownloadImgTask, and permission answers reach the stored
 * listener only through onRequestPermissionsResult, which the host code has to call.
 */
package com.obnevel.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnevel.listener.PermissionListener;
import com.obnevel.modle.Funnys;
import com.obnevel.shyfunny.R;
import com.obnevel.util.DoLikeOr;
import com.obnevel.util.FileUtils;
import com.obnevel.util.GlideUtils;
import com.obnevel.util.PreUtils;
import com.obnevel.util.ShareUtil;
import com.obnevel.util.UIUtils;
import com.obnevel.view.CircleProgressView;
import com.socks.library.KLog;
import com.sunfusheng.glideimageview.GlideImageLoader;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;
import com.sunfusheng.glideimageview.util.DisplayUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FunnysAdapter extends BaseQuickAdapter<Funnys, BaseViewHolder> {
    private String mChannelCode;
    private Context mContext;
    private boolean isVideoList;

    /**
     * getItemType maps mediaType to one of 100, 200 or 300; layouts for 400 and 500 are registered
     * in the constructor as well.
     */
    private static final int TEXT_NEWS = 100;
    private static final int CENTER_SINGLE_PIC_NEWS = 200;
    private static final int CENTER_SINGLE_GIF_NEWS = 300;
    private static final int THREE_PICS_NEWS = 400;
    private static final int VIDEO_LIST_NEWS = 500;
    /**
     * Listener of the most recent requestRuntimePermission call. onRequestPermissionsResult
     * reports to it, so a newer request replaces the earlier request's callback.
     */
    private PermissionListener mPermissionListener;

    public FunnysAdapter(Context context, String channelCode, boolean isVideoList, List<Funnys> data) {
        super(data);
        mContext = context;
        mChannelCode = channelCode;
        this.isVideoList = isVideoList;

        setMultiTypeDelegate(new MultiTypeDelegate<Funnys>() {
            @Override
            protected int getItemType(Funnys funnys) {
                // Defaults to a text row, so a null mediaType or any other value falls back to the
                // text layout. A String switch is case-sensitive, so "gif" also gives a text row.
                int itemType = TEXT_NEWS;
                if (funnys.mediaType != null){
                    switch(funnys.mediaType){
                        case "TEXT":
                            itemType = TEXT_NEWS;
                            break;

                        case "IMAGE":
                            itemType = CENTER_SINGLE_PIC_NEWS;
                            break;
                        case "GIF":
                            itemType = CENTER_SINGLE_GIF_NEWS;
                            break;

                    }
                }
                return itemType;
            }
        });

        // Each view type gets its layout; the view ids read in convert and doAction must exist in
        // the layout of every type that reaches them.
        getMultiTypeDelegate()
                .registerItemType(TEXT_NEWS, R.layout.item_text_funnys)
                .registerItemType(CENTER_SINGLE_PIC_NEWS, R.layout.item_center_pic_funnys)
                .registerItemType(CENTER_SINGLE_GIF_NEWS, R.layout.item_center_gif_funnys)
                .registerItemType(THREE_PICS_NEWS, R.layout.item_three_pics_news)
                .registerItemType(VIDEO_LIST_NEWS, R.layout.item_video_list);
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Funnys funnys) {

        // The three cases bind the same counters, user name and time; they differ in which picture
        // goes into iv_img.
        switch (helper.getItemViewType()) {
            case TEXT_NEWS:
                helper.setText(R.id.tv_title, funnys.content)
                        .setText(R.id.tv_xd_good, funnys.good)
                        .setText(R.id.tv_xd_bad, funnys.bad)
                        .setText(R.id.tv_xd_share, funnys.shareCount)
                        .setText(R.id.tv_xd_user, funnys.loginName)
                        .setText(R.id.tv_xd_time, funnys.createTime);
                GlideUtils.loadRound(mContext, funnys.avatarImg, helper.getView(R.id.iv_xd_user));
                doAction(helper, funnys, funnys.mediaType);
                break;

            case CENTER_SINGLE_PIC_NEWS:
                helper.setText(R.id.tv_title, funnys.content)
                        .setText(R.id.tv_xd_good, funnys.good)
                        .setText(R.id.tv_xd_bad, funnys.bad)
                        .setText(R.id.tv_xd_share, funnys.shareCount)
                        .setText(R.id.tv_xd_user, funnys.loginName)
                        .setText(R.id.tv_xd_time, funnys.createTime);

                // Image rows show the large picture directly.
                GlideUtils.load(mContext, funnys.bigImage, helper.getView(R.id.iv_img));
                GlideUtils.loadRound(mContext, funnys.avatarImg, helper.getView(R.id.iv_xd_user));
                doAction(helper, funnys, funnys.mediaType);
                break;

            case CENTER_SINGLE_GIF_NEWS:
                helper.setText(R.id.tv_title, funnys.content)
                        .setText(R.id.tv_xd_good, funnys.good)
                        .setText(R.id.tv_xd_bad, funnys.bad)
                        .setText(R.id.tv_xd_share, funnys.shareCount)
                        .setText(R.id.tv_xd_user, funnys.loginName)
                        .setText(R.id.tv_xd_time, funnys.createTime);

            // GIF rows show smallImage as a still preview; bigImage is loaded only when the play
            // button is tapped (see doAction).
            GlideUtils.load(mContext, funnys.smallImage, helper.getView(R.id.iv_img));
                GlideUtils.loadRound(mContext, funnys.avatarImg, helper.getView(R.id.iv_xd_user));
                doAction(helper, funnys, funnys.mediaType);
            break;

        }
    }

    /**
     * Attaches the like, dislike and share handlers and, for GIF and IMAGE rows, the play and
     * enlarge handlers. The handlers capture this helper and funnys, and they are set again on
     * every bind so a recycled row acts on its current item. Each action is allowed once per item
     * on this device. The flag is stored in preferences under the id plus a suffix; for example,
     * id 42 gives the keys 42good, 42bad and 42share.
     */
    private void doAction(final BaseViewHolder helper, final Funnys funnys, final String mediaType) {

        LinearLayout lyDoGood = helper.getView(R.id.ly_do_good);
        LinearLayout lyDoBad = helper.getView(R.id.ly_do_bad);
        LinearLayout lyDoShare = helper.getView(R.id.ly_do_share);
        lyDoGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already liked on this device: only a toast is shown and no request is sent.
                if (PreUtils.getBoolean(funnys.id + "good", false)) {
                    UIUtils.showToast(mContext.getResources().getString(R.string.do_good_already));
                } else {
                    DoLikeOr doLikeOr = new DoLikeOr() {
                        @Override
                        public void onSuccess(String s) {
                            // funnys.good must parse as an int, otherwise this throws.
                            funnys.good = Integer.parseInt(funnys.good) + 1 + "";
                            // the row may show another item by now; rebinding shows the new count
                            if (helper.getAdapterPosition() == mData.indexOf(funnys)) {
                                helper.setText(R.id.tv_xd_good, funnys.good);
                            }
                            PreUtils.putBoolean(funnys.id + "good", true);
                            UIUtils.showToast(mContext.getResources().getString(R.string.do_good_success));
                        }

                        @Override
                        public void onDecodeError() {
                            UIUtils.showToast(mContext.getResources().getString(R.string.do_good_failed));
                        }
                    };

                    // The reply arrives through onSuccess or onDecodeError; the local count and
                    // the flag change only on success.
                    doLikeOr.sendRequest(funnys.id, funnys.userId, "LIKE");
                }
            }
        });

        lyDoBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreUtils.getBoolean(funnys.id + "bad", false)) {
                    UIUtils.showToast(mContext.getResources().getString(R.string.do_bad_already));

                } else {
                    DoLikeOr doLikeOr = new DoLikeOr() {
                        @Override
                        public void onSuccess(String s) {
                            // Same flow as the like handler, using the bad counter and the UNLIKE
                            // action.
                            funnys.bad = Integer.parseInt(funnys.bad) + 1 + "";
                            if (helper.getAdapterPosition() == mData.indexOf(funnys)) {
                                helper.setText(R.id.tv_xd_bad, funnys.bad);
                            }
                            PreUtils.putBoolean(funnys.id + "bad", true);
                            UIUtils.showToast(mContext.getResources().getString(R.string.do_bad_success));
                        }

                        @Override
                        public void onDecodeError() {
                            UIUtils.showToast(mContext.getResources().getString(R.string.do_bad_failed));
                        }
                    };

                    doLikeOr.sendRequest(funnys.id, funnys.userId, "UNLIKE");
                }

            }
        });

        lyDoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreUtils.getBoolean(funnys.id + "share", false)) {
                    UIUtils.showToast(mContext.getResources().getString(R.string.do_share_already));

                } else {
                    // The share sheet opens before the SHARE request and whatever its outcome.
                    // Only a successful request increments shareCount and sets the share flag, and
                    // no success toast is shown.
                    ShareUtil.share(mContext, funnys);
                    DoLikeOr doLikeOr = new DoLikeOr() {
                        @Override
                        public void onSuccess(String s) {
                            funnys.shareCount = Integer.parseInt(funnys.shareCount) + 1 + "";
                            if (helper.getAdapterPosition() == mData.indexOf(funnys)) {
                                helper.setText(R.id.tv_xd_share, funnys.shareCount);
                            }
                            PreUtils.putBoolean(funnys.id + "share", true);
                        }

                        @Override
                        public void onDecodeError() {
                            UIUtils.showToast(mContext.getResources().getString(R.string.do_share_failed));
                        }
                    };

                    doLikeOr.sendRequest(funnys.id, funnys.userId, "SHARE");
                }
            }
        });

        // In GIF rows the progress view acts as a play button that streams bigImage into the row's
        // image, and tapping the image opens the popup.
        if ("GIF".equalsIgnoreCase(mediaType)) {
            final CircleProgressView mCircleProgressView = helper.getView(R.id.iv_play);
            final ImageView ivImg = helper.getView(R.id.iv_img);

            // Made visible on every bind because loadGif hides it once loading is done, and a
            // recycled row may come from a finished GIF.
            mCircleProgressView.setVisibility(View.VISIBLE);
            mCircleProgressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGif(mContext, funnys.bigImage, helper.getView(R.id.iv_img), mCircleProgressView);
                }
            });

            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupWindowRegist(funnys, "GIF");

                }
            });
        }

        if ("IMAGE".equalsIgnoreCase(mediaType)) {
            final ImageView ivImg = helper.getView(R.id.iv_img);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupWindowRegist(funnys, "IMAGE");

                }
            });
        }
    }

    /**
     * Loads a GIF and shows download progress on mCircleProgressView, which is hidden once isDone
     * is reported. The image is first fetched at original size into a SimpleTarget. When it is
     * ready, a tall image (intrinsic height above the screen height) switches iv to center-crop.
     * Only then is the same request run into iv itself, so the scale type is set before the view
     * shows the image.
     */
    public static void loadGif(final Context context, String imgUrl, final ImageView iv, final CircleProgressView mCircleProgressView) {
        GlideImageLoader imageLoader = new GlideImageLoader(iv);
        imageLoader.setOnGlideImageViewListener(imgUrl, new OnGlideImageViewListener() {
            @Override
            public void onProgress(int percent, boolean isDone, GlideException exception) {
                // A load error with a message shows a toast; progress and visibility are still
                // updated below.
                if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                    UIUtils.showToast("~等等再试吧~");
                }

                mCircleProgressView.setProgress(percent);
                mCircleProgressView.setVisibility(isDone ? View.GONE : View.VISIBLE);
            }
        });

        // Original size keeps the GIF's full dimensions instead of sizing it to the view, so its
        // intrinsic height can be compared with the screen height.
        RequestOptions options = imageLoader.requestOptions(R.color.placeholder_color)
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        final RequestBuilder<Drawable> requestBuilder = imageLoader.requestBuilder(imgUrl, options);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
                .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                        if (resource.getIntrinsicHeight() > DisplayUtil.getScreenHeight(context)) {
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        requestBuilder.into(iv);
                    }
                });

    }

    /**
     * Shared by all popups of this adapter. Each showPopupWindowRegist call replaces both, and the
     * dismiss handlers read popupWindow at click time.
     */
    private PopupWindow popupWindow;
    private RelativeLayout layout;

    /**
     * Builds and shows a full-screen, focusable popup for one item. type must be GIF or IMAGE in
     * any case, because the shared code after the branches uses the layout and popupWindow set by
     * one of them. GIF shows smallImage with a play button that runs loadGif on bigImage; IMAGE
     * decodes bigImage into a zoomable view. Both layouts must contain tv_pop_save and
     * tv_pop_share.
     */
    public void showPopupWindowRegist(final Funnys funnys, String type) {
        if ("GIF".equalsIgnoreCase(type)) {
            layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_show_gif, null);
            //创建并显示popWindow
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            final ImageView iv_img = layout.findViewById(R.id.iv_img);
            final CircleProgressView mCircleProgressView = layout.findViewById(R.id.iv_play);

            GlideUtils.load(mContext, funnys.smallImage, iv_img);

            mCircleProgressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGif(mContext, funnys.bigImage, iv_img, mCircleProgressView);
                }
            });

            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } else if ("IMAGE".equalsIgnoreCase(type)) {
            layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_regist, null);
            //创建并显示popWindow
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            final SubsamplingScaleImageView iv_show = layout.findViewById(R.id.iv_show);
            // Zoom runs from scale 1 up to 10 times.
            iv_show.setMinScale(1.0f);
            iv_show.setMaxScale(10.0f);

            // The bitmap is loaded by Glide, and setImage runs only in onResourceReady, once the
            // bitmap is available.
            Glide.with(mContext).asBitmap().load(funnys.bigImage).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BigDecimal widthB = new BigDecimal(resource.getWidth());
                    BigDecimal heightB = new BigDecimal(resource.getHeight());

                    // Width over height, cut down to two decimals. For example, 800x1000 gives
                    // 0.80 and center-inside, while 600x1300 gives 0.46 and center-crop.
                    // 501x1000 rounds down to 0.50, which is not above 0.5, so it also gets
                    // center-crop.
                    BigDecimal b = widthB.divide(heightB, 2, BigDecimal.ROUND_DOWN);
                    // wide images and tall images get different minimum scale types
                    if (b.compareTo(new BigDecimal(0.5)) > 0) {
                        iv_show.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                    } else {
                        iv_show.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    }
                    // Opens at scale 1, centred on source point (0,0), with no rotation.
                    iv_show.setImage(ImageSource.bitmap(resource), new ImageViewState(1, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                }
            });

            iv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }

        TextView tv_pop_save = layout.findViewById(R.id.tv_pop_save);
        TextView tv_pop_share = layout.findViewById(R.id.tv_pop_share);
        // A background drawable together with the outside-touchable and focusable settings lets
        // touches outside the popup, and the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);


        // Tapping anywhere on the layout background closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadImg(funnys);
            }
        });

        tv_pop_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the same share flag as the row's share button, but here it only opens the
                // share sheet: no SHARE request is sent and the flag is not set.
                if (PreUtils.getBoolean(funnys.id + "share", false)) {
                    UIUtils.showToast(mContext.getResources().getString(R.string.do_share_already));

                } else {
                    ShareUtil.share(mContext, funnys);
                }
            }
        });


        popupWindow.showAsDropDown(tv_pop_save);
    }

    /**
     * Asks for storage write permission, then downloads in the background. funnys.id must parse as
     * an int for the task to be created in onGranted.
     */
    private void downloadImg(final Funnys funnys) {
        final String imgUrl = funnys.bigImage;
        //检查权限

        requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                new DownloadImgTask(Integer.parseInt(funnys.id)).execute(imgUrl);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                UIUtils.showToast(mContext.getString(R.string.write_storage_permission_deny));

            }
        });

    }

    /**
     * Downloads one image through Glide on a worker thread, copies it into the shyFunny folder and
     * reports the saved path on the main thread. destFile carries the result from doInBackground
     * to onPostExecute.
     */
    class DownloadImgTask extends AsyncTask<String, Integer, Void> {

        private int mFunnysId;
        private File destFile;

        public DownloadImgTask(int funnysId) {
            this.mFunnysId = funnysId;
        }

        @Override
        protected Void doInBackground(String... params) {
            String imgUrl = params[0];

            try {
                // Glide's download future must not be waited on from the main thread; here the
                // wait in future.get happens inside doInBackground.
                FutureTarget<File> future = Glide.with(mContext).load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                File file = future.get();

                String filePath = file.getAbsolutePath();
                // The new name is the current time in milliseconds plus the extension FileUtils
                // derives from the cached file, so saving the same image twice gives two separate
                // files.
                String destFileName = System.currentTimeMillis() + FileUtils.getImageFileExt(filePath);
                destFile = new File(FileUtils.getDir("shyFunny"), destFileName);

                FileUtils.copy(file, destFile);

                // Asks the media scanner to index the copy so gallery apps can list it.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));

            } catch (Exception e) {
                // Any failure in the download, naming or copy is only logged; clearing destFile
                // makes onPostExecute show nothing.
                KLog.e(TAG, e.getMessage());
                destFile = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // destFile is null when the download or the copy failed
            if (destFile != null) {
                UIUtils.showToast("保存成功，图片所在文件夹:" + destFile.getPath());
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            KLog.i(TAG, "progress: " + values[0]);
        }
    }

    /**
     * Requests only the permissions not yet granted, using request code 1. If all are already
     * granted, onGranted runs at once, inside this call. mContext must be an Activity for the
     * request to be made, and the answer reaches the listener only through
     * onRequestPermissionsResult.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener permissionListener) {
        this.mPermissionListener = permissionListener;

        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) mContext, permissionList.toArray(
                    new String[permissionList.size()]), 1);
        } else {
            permissionListener.onGranted();
        }
    }

    /**
     * The host must call this with its permission result. Only request code 1 is handled, and an
     * empty grantResults, as when the request is interrupted, calls neither callback.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions[i] pairs with grantResults[i]. For example, one permission asked
                    // and denied gives a one-item denied list and onDenied, while all granted
                    // gives onGranted.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }

                    if (deniedPermissions.isEmpty()) {
                        mPermissionListener.onGranted();
                    } else {
                        mPermissionListener.onDenied(deniedPermissions);
                    }

                }
                break;

            default:

                break;
        }
    }

}
