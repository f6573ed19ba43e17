// Stand-in for the UMeng share SDK's QQ handler (obfuscated name n).
package com.umeng.socialize.sso;

public class n extends UMSsoHandler {
}
