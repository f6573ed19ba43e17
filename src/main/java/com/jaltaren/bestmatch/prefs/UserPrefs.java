/*
 * Stores settings in two private SharedPreferences files: one for activity flags, where setting a
 * flag first clears all others so at most one key is set, and one for the access token and list
 * style. Each setter writes synchronously with commit and returns whether the write succeeded.
 */
package com.jaltaren.bestmatch.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

	public static final String USER_INFO_PREF = "user_info";
	
	public static final String ACTIVITY_PREF="huodong";
	
	/**
	 * A missing key reads as "-1", so anything other than "1" counts as unset.
	 */
	public Boolean isActivityFlagSet(String key,Context context){
		String value =context.getSharedPreferences(ACTIVITY_PREF, Context.MODE_PRIVATE).getString(key, "-1");
 	   	return "1".equals(value);
	} 
	
	public  Boolean setActivityFlag(String key,Context context){
		 SharedPreferences preferences;
		 SharedPreferences.Editor editor;
		 preferences=context.getSharedPreferences(ACTIVITY_PREF, Context.MODE_PRIVATE);
		 editor=preferences.edit();
		 // clear runs before putString in the same commit, so earlier flags read as unset
		 // afterwards.
		 editor.clear();
		 editor.putString(key, "1");
		 return editor.commit();
	} 
	
	public Boolean saveAccessToken(String accessToken,Context context){
		SharedPreferences preferences = context.getSharedPreferences(  
				USER_INFO_PREF, Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("rp_access_token",accessToken);
		return editor.commit();
	}
	
	public String getAccessToken(Context context){
		SharedPreferences preferences = context.getSharedPreferences(  
				USER_INFO_PREF, Context.MODE_PRIVATE);  
		// Null when no token was saved.
		return preferences.getString("rp_access_token", null);
	}
	
	
	public Boolean saveListStyle(int listStyle,Context context){
		SharedPreferences preferences = context.getSharedPreferences(  
				USER_INFO_PREF, Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("list_style",listStyle);
		return editor.commit();
	}
	
    public int getListStyle(Context context){
    	SharedPreferences preferences = context.getSharedPreferences(  
				USER_INFO_PREF, Context.MODE_PRIVATE);
    	// 0 when no style was saved.
    	return preferences.getInt("list_style", 0);
    }
}
