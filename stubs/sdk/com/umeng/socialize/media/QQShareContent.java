// Stand-in for the UMeng share SDK's QQShareContent (see ShareContent).
package com.umeng.socialize.media;

public class QQShareContent extends ShareContent {
}
