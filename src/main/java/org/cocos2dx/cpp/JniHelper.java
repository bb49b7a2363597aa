/*
 * Static entry points that each forward to the activity singleton and return "ok"; the string
 * argument is ignored.
 */
package org.cocos2dx.cpp;

public class JniHelper {
    
    //these are static methods
    public static String showad(String s) {
    	AppActivity.getInstance().showAd();
    	return "ok";
    }
    public static String hidead(String s) {
    	AppActivity.getInstance().hideAd();
    	return "ok";
    }
    public static String showinsertad(String s) {
    	AppActivity.getInstance().bDInterstitialAd();
    	return "ok";
    }
    public static String cpqc(String s) {
    	AppActivity.getInstance().copyQc();
    	return "ok";
    }
}
