// Stand-in for the UMeng share SDK's WeiXinShareContent (see ShareContent).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareContent;

public class WeiXinShareContent extends ShareContent {
}
