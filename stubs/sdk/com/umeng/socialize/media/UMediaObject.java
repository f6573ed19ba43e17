// Stand-in for the UMeng share SDK's media type: anything a share service can be given.
package com.umeng.socialize.media;

public interface UMediaObject {
}
