/*
 * Turns a timestamp string, whose characters 0-3, 5-6, 8-9 and 11-15 hold year, month, day and
 * time, into a short label against the device clock: today or yesterday with the time, month and
 * day within this year, otherwise just the year.
 */
package com.brarerio.android.myfuture.util;

import java.util.Calendar;

public class DateFormatter {
	public String format(String date){
		String str = date;
		// Null, empty and the "刚刚" label come back unchanged; anything else must be at least 16
		// characters with digits in the date fields, or substring or parseInt throws.
		if((str != null)&&(!str.isEmpty())&&(!str.equals("刚刚"))){
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, hence the +1 to compare with the string's month.
			int month = c.get(Calendar.MONTH) + 1;
			int day = c.get(Calendar.DAY_OF_MONTH);
			Calendar yc = (Calendar) c.clone();
			// Stepping a clone back one day lets Calendar roll the month and year, so the first of
			// a month still finds yesterday.
			yc.add(Calendar.DAY_OF_MONTH, -1);
			
			String year_within = str.substring(0, 4);
			String month_within = str.substring(5, 7);
			String day_within = str.substring(8, 10);
			String time_within = str.substring(11, 16);
			int num_year_within = Integer.parseInt(year_within);
			int num_month_within = Integer.parseInt(month_within);
			int num_day_within = Integer.parseInt(day_within);
			
			
			if((year == num_year_within)&&(month == num_month_within)&&(day == num_day_within)){
				str = " 今天 " + time_within;
				
			}else if((yc.get(Calendar.YEAR) == num_year_within)&&(yc.get(Calendar.MONTH) + 1 == num_month_within)&&(yc.get(Calendar.DAY_OF_MONTH) == num_day_within)){
				str = " 昨天 " + time_within;
			}else if(year == num_year_within){
				// Parsed ints drop leading zeros, so "05" prints as 5.
				str = " " + num_month_within + "月" + num_day_within + "日 ";
			}else{
				str = " " + num_year_within+ "年 ";
			}
		}
		return str;
	}
}
