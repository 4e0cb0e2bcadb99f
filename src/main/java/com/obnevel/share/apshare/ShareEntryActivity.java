/*
 * Subclasses the ShareSDK Alipay handler activity without changes, so the share entry point has a
 * class in this package.
 */
package com.obnevel.share.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

public class ShareEntryActivity extends AlipayHandlerActivity {

}
