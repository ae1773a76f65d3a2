/*
 * Holds the store and privacy links that the launcher hands to the game; store fills RATE_URL from
 * the package name, chosen by the fixed STOREID.
 */
package com.tortadex.dunkshot;

import android.content.Context;

public class AppInfo {
    public static final int STOREID=101;
    public static String RATE_URL="";
    public static final String PRIVACYURL="https://privacy.example/privacy-policy/";



    /**
     * STOREID is final at 101, so only the first case runs. An id outside 101 to 103 would leave
     * RATE_URL empty.
     */
    public static void store(Context ctx){
        switch(STOREID)
        {
            case 101: RATE_URL="https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
                break;
            case 102: RATE_URL="http://www.amazon.com/gp/mas/dl/android?p="+ ctx.getPackageName();
                break;
            case 103:RATE_URL="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID";
                break;
        }
    }
}
