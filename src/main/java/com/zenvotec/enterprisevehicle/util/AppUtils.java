/*
 * Static helpers for a changeable server base address, an enabled switch, and times written as
 * year-month-day hours:minutes:seconds.
 */
package com.zenvotec.enterprisevehicle.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
	
    private static String serverUrl = "https://www.app-server.example:9443/app/";
    
	public static void setServerUrl(String serverUrl) {
		AppUtils.serverUrl = serverUrl;
	}

	public static String getServerUrl() {
		return serverUrl;
	}
	
	public final static String PREFS_NAME = "yxprefs";
    
    private static Boolean enabled = true;
    
    public static boolean isEnabled() {
		// A null switch counts as off.
		return enabled == null ? false : enabled;
	}

	/**
	 * If time1 fails to parse, neither string is parsed and both dates keep the moment they were
	 * created; if only time2 fails, time1 is compared against that moment. Equal times return
	 * false.
	 */
	public static boolean isBefore(String time1, String time2){
    	
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	
    	Date date1 = new Date();
    	Date date2 = new Date();
    	try {
    		date1 = simpleDateFormat.parse(time1);
    		date2 = simpleDateFormat.parse(time2);
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	
    	return date1.compareTo(date2) < 0;
    }
    
    public static String currentTime(){
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	return simpleDateFormat.format(new Date());
    }

}
