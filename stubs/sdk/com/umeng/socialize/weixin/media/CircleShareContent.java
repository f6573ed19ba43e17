// Stand-in for the UMeng share SDK's CircleShareContent (see ShareContent).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareContent;

public class CircleShareContent extends ShareContent {
}
