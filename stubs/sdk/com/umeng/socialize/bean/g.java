// Stand-in for the UMeng share SDK's platform list (obfuscated name g).
package com.umeng.socialize.bean;

public enum g {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SMS, RENREN, SINA, TENCENT
}
