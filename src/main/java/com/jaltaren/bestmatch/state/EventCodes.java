/*
 * Declares integer event codes as public constants in groups with a range noted above each, and
 * each name repeats its value. Being compile-time constants, the values are copied into each class
 * that uses them, so a changed value reaches a user only when that class is recompiled.
 */
package com.jaltaren.bestmatch.state;

public class EventCodes {

	// 1001~1009
	public static final int eventCode101 = 101;
	public static final int eventCode102 = 102;
	public static final int eventCode103 = 103;
	public static final int eventCode104 = 104;
	/**
	 * Here the noted 1001 to 1009 range begins; 101 to 104 above lie outside it.
	 */
	public static final int eventCode1001 = 1001;
	public static final int eventCode1002 = 1002;
	public static final int eventCode1003 = 1003;
	public static final int eventCode1004 = 1004;
	public static final int eventCode1005 = 1005;
	public static final int eventCode1006 = 1006;
	public static final int eventCode1007 = 1007;
	
	public static final int eventCode1008 = 1008;
	public static final int eventCode1009 = 1009;

	// 1101~1199
	public static final int eventCode1101 = 1101;
	public static final int eventCode1102 = 1102;

	public static final int eventCode1103 = 1103;
	public static final int eventCode1104 = 1104;

	// 1301~1399
	public static final int eventCode1301 = 1301;
	public static final int eventCode1302 = 1302;

	// 2001~2099
	public static final int eventCode2001 = 2001;
	public static final int eventCode2002 = 2002;

	public static final int eventCode2003 = 2003;
	public static final int eventCode2004 = 2004;
	public static final int eventCode2005 = 2005;

	// 3001~3099
	public static final int eventCode3001 = 3001;
	public static final int eventCode3002 = 3002;

}
