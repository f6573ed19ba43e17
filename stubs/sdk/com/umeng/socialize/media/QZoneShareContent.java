// Stand-in for the UMeng share SDK's QZoneShareContent (see ShareContent).
package com.umeng.socialize.media;

public class QZoneShareContent extends ShareContent {
}
