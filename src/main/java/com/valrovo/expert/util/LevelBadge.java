/*
 * Styles a level badge TextView: sets the text to "LV n" and picks the text color and background
 * drawable from the level's band of five.
 */
package com.valrovo.expert.util;

import android.content.Context;
import android.widget.TextView;

import com.valrovo.expert.R;

/**
 * @Description 等级徽章
 */
public class LevelBadge {

    //LV0-5	LV6-10	LV11-15
    public static void setLevelStyle(TextView view,Context context,int lv){
        view.setText("LV " +lv);
        // Bands are checked in rising order, so zero and negative levels take the lowest band;
        // e.g. 12 fails lv <= 10 and lands in the 11-15 band.
        if(lv <= 5){
            view.setTextColor(context.getResources().getColor(R.color.color_tv_lv0_5));
            view.setBackgroundResource(R.drawable.lv_one_five);
        }else if(lv <= 10){
            view.setTextColor(context.getResources().getColor(R.color.color_tv_lv6_10));
            view.setBackgroundResource(R.drawable.lv_six_ten);
        }else if(lv <= 15){
            view.setTextColor(context.getResources().getColor(R.color.color_tv_lv11_15));
            view.setBackgroundResource(R.drawable.lv_eleven_fifteen);
        }else if(lv <= 20){
	        view.setTextColor(context.getResources().getColor(R.color.white));
	        view.setBackgroundResource(R.drawable.lv_sixteen_twenty);
        }else if(lv <= 25){
	        view.setTextColor(context.getResources().getColor(R.color.white));
	        view.setBackgroundResource(R.drawable.lv_twentyone);
        }
    }



}
