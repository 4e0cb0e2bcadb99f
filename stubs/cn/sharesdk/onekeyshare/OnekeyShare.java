// Stand-in for ShareSDK's OnekeyShare (share service: not rebuilt): the user picks QQ, Wechat or
// WechatMoments, the callback fills the parameters for it, and title, text, picture and link go to
// Android's own share (ACTION_SEND). Nothing is fetched or sent by it.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] NAMES = {QQ.NAME, Wechat.NAME, WechatMoments.NAME};
    private ShareContentCustomizeCallback mCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCallback = callback;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context).setTitle("分享到").setItems(new String[]{"QQ", "微信", "朋友圈"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform.ShareParams params = new Platform.ShareParams();
                mCallback.onShare(new Platform(NAMES[which]), params);
                StringBuilder text = new StringBuilder();
                for (String part : new String[]{params.text, params.imageUrl, params.url}) {
                    if (part != null) text.append(text.length() == 0 ? "" : "\n").append(part);
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, text.toString());
                context.startActivity(Intent.createChooser(send, params.title));
            }
        }).show();
    }
}
