/*
 * Opens the one-key share panel either for the app itself or for one item, choosing text or image
 * sharing from the item's media type. Each share method builds a new OnekeyShare, turns off SSO
 * during authorization, registers a callback that fills in the share parameters, and then shows
 * the panel. The callback sets parameters only when the platform is QQ, WeChat or WeChat Moments.
 * For any other platform it leaves them as they are.
 */
package com.obnevel.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obnevel.modle.Funnys;

public class ShareUtil {

    /**
     * @param context context
     * @param funny   数据
     */
    public static void share(Context context, Funnys funny) {
        // The literal is the receiver, so a null mediaType compares false and falls through to
        // image sharing, while "text" in any letter case goes to text sharing.
        if ("TEXT".equalsIgnoreCase(funny.mediaType)) {
            showShareText(context, funny);
        } else {
            showShareImage(context, funny);
        }
    }

    public static void showShare(Context context) {
        // Shares a fixed promotion of the app whose title, text, icon and download page do not
        // depend on any item.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置自定义的外部回调
        //回调信息,可以在这里获取详细的分享信息
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Platform names are compared against the SDK's name constants, ignoring case.
                if (platform.getName().equalsIgnoreCase(QQ.NAME)) {//判断是否是QQ
                    // Writes a marker to standard output each time the QQ branch runs and has no
                    // effect on the share.
                    System.out.println("QQ");
                    paramsToShare.setTitle("别害羞，逗娘陪你玩");
                    paramsToShare.setTitleUrl("http://203.0.113.6:81/download/shyfunny/app_dowmload/index.html");//QQ好友点击后的URL
                    paramsToShare.setImageUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//缺省显示图像URL
                    paramsToShare.setText("一大波逗逼，美女，达人使出全身解数只为挑逗你娇羞的嘴角，打发你所有的孤单寂寞冷。");
                    paramsToShare.setUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//点击分享内容，内容链接URL
                    paramsToShare.setSite("羞逗");//分享此内容的网站名称
                    paramsToShare.setSiteUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//分享此内容的网站URL
                } else if (platform.getName().equalsIgnoreCase(Wechat.NAME) || platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {//判断是否是微信
                    // WeChat targets get the web-page share type, while the QQ branch sets no
                    // share type.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE); //分享类型为网页

                    paramsToShare.setTitle("别害羞，逗娘陪你玩");
                    paramsToShare.setTitleUrl("http://203.0.113.6:81/download/shyfunny/app_dowmload/index.html");//点击后的URL
                    paramsToShare.setImageUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//缺省显示图像URL
                    paramsToShare.setText("一大波逗逼，美女，达人使出全身解数只为挑逗你娇羞的嘴角，打发你所有的孤单寂寞冷。");
                    // Here the content link is the download page, whereas the QQ branch points its
                    // content link at the icon.
                    paramsToShare.setUrl("http://203.0.113.6:81/download/shyfunny/app_dowmload/index.html");//点击分享内容，内容链接URL
                    paramsToShare.setSite("羞逗");//分享此内容的网站名称
                    paramsToShare.setSiteUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//分享此内容的网站URL
                }
            }
        });

        // Each call builds and shows a new panel, and no OnekeyShare instance is kept between
        // calls.
        oks.show(context);
    }


    /**
     * 文本分享
     *
     * @param context context
     * @param funnys  数据
     */
    public static void showShareText(Context context, Funnys funnys) {
        // Follows the same flow as showShare, but uses the item's content as the text and puts the
        // item's id in the title link.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置自定义的外部回调
        //回调信息,可以在这里获取详细的分享信息
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equalsIgnoreCase(QQ.NAME)) {//判断是否是QQ
                    System.out.println("QQ");
                    paramsToShare.setTitle("别害羞，逗娘陪你玩");
                    // The item's fields are read when the callback runs, not when showShareText is
                    // called.
                    paramsToShare.setTitleUrl("http://203.0.113.6:81/h5/shareDz.html?dzId=" + funnys.id);//点击后的URL
                    paramsToShare.setText(funnys.content);
                    paramsToShare.setImageUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//缺省显示图像URL
                    paramsToShare.setUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//点击分享内容，内容链接URL
                    // The comment text is a fixed string, the same for QQ and WeChat, and
                    // independent of the item.
                    paramsToShare.setComment("我是测试评论文本");
                    paramsToShare.setSite("羞逗");//分享此内容的网站名称
                    paramsToShare.setSiteUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//分享此内容的网站URL
                } else if (platform.getName().equalsIgnoreCase(Wechat.NAME) || platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {//判断是否是微信
                    paramsToShare.setTitle("别害羞，逗娘陪你玩");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE); //分享类型为网页
                    paramsToShare.setTitleUrl("http://203.0.113.6:81/h5/shareDz.html?dzId=" + funnys.id);//点击后的URL
                    paramsToShare.setText(funnys.content);
                    paramsToShare.setImageUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//缺省显示图像URL
                    // WeChat links the shared card to the item's page, while QQ uses the item's
                    // page only in the title link and points its content link at the icon.
                    paramsToShare.setUrl("http://203.0.113.6:81/h5/shareDz.html?dzId=" + funnys.id);//点击分享内容，内容链接URL
                    paramsToShare.setComment("我是测试评论文本");
                    paramsToShare.setSite("羞逗");//分享此内容的网站名称
                    paramsToShare.setSiteUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//分享此内容的网站URL
                }
            }
        });

        oks.show(context);
    }


    /**
     * 图片分享
     *
     * @param context context
     * @param funnys  图片分享
     */
    public static void showShareImage(Context context, Funnys funnys) {
        // Mirrors showShareText, but shows the item's bigImage instead of the app icon and sets no
        // comment.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置自定义的外部回调
        //回调信息,可以在这里获取详细的分享信息
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Uses the same platform split as text sharing; only the image source differs.
                if (platform.getName().equalsIgnoreCase(QQ.NAME)) {//判断是否是QQ
                    System.out.println("QQ");
                    paramsToShare.setTitle("别害羞，逗娘陪你玩");
                    paramsToShare.setTitleUrl("http://203.0.113.6:81/h5/shareDz.html?dzId=" + funnys.id);//点击后的URL
                    paramsToShare.setText(funnys.content);
                    paramsToShare.setImageUrl(funnys.bigImage);//缺省显示图像URL

                    paramsToShare.setUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//点击分享内容，内容链接URL
                    paramsToShare.setSite("羞逗");//分享此内容的网站名称
                    paramsToShare.setSiteUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//分享此内容的网站URL
                } else if (platform.getName().equalsIgnoreCase(Wechat.NAME) || platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {//判断是否是微信
                    paramsToShare.setTitle("别害羞，逗娘陪你玩");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE); //分享类型为网页
                    paramsToShare.setTitleUrl("http://203.0.113.6:81/h5/shareDz.html?dzId=" + funnys.id);//点击后的URL
                    paramsToShare.setText(funnys.content);
                    paramsToShare.setImageUrl(funnys.bigImage);//缺省显示图像URL
                    // As in text sharing, WeChat links the card to the item's page by id, while QQ
                    // keeps the icon link as its content URL.
                    paramsToShare.setUrl("http://203.0.113.6:81/h5/shareDz.html?dzId=" + funnys.id);//点击分享内容，内容链接URL
                    paramsToShare.setSite("羞逗");//分享此内容的网站名称
                    paramsToShare.setSiteUrl("http://203.0.113.6:81/download/shyfunny/icon.png");//分享此内容的网站URL
                }
            }
        });

        oks.show(context);
    }
}
