/*
 * Holds the shared preference keys for the first-launch flag and the saved tempo, plus the two
 * page addresses that the splash and settings screens pass to the web page screen.
 */
package com.welvenix.jiepaiqi.constant;

public class Constant {
    public static final String firstEnter = "first_enter";
    public static boolean isZx = false;
    public static String NETTOKEN = "net_token";
    public static String SUDU = "play_su_du";
    public static String serviceUrl = "http://www.sample-site.example/article-160655-1.html";
    public static String yinSiUrl = "http://www.sample-site.example/article-160656-1.html";

}
