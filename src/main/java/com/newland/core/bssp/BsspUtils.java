/*
 * Helpers for stamping BSSP messages: a yyyyMMddHHmmss formatter and a time-based sequence
 * generator, used together to give responses a fresh accept ID and time.
 */
package com.newland.core.bssp;

import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;
import com.newland.core.bssp.server.BsspServerRequest;
import com.newland.core.bssp.server.BsspServerResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BsspUtils {

	/**
	 * 为响应对象设置受理流水号和响应时间
	 * 
	 * @param request
	 * @param response
	 */
	public static void copyRequestToResponse(BsspBusinessRequest request,
			BsspBusinessResponse response) {
		// The request is not read; both values are generated fresh.
		response.setAccept_id(BsspUtils.getBsspSeq());
		response.setResponse_time(BsspUtils.getDateString(new Date()));
	}

	public static void copyRequestToResponse(BsspServerRequest request,
			BsspServerResponse response) {
		response.setAccept_id(BsspUtils.getBsspSeq());
		response.setResponse_time(BsspUtils.getDateString(new Date()));
	}

	public static String getDateString(Date date) {
		// A new formatter per call means none is shared between threads, and a null date formats
		// the current time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		if (date == null) {
			return dateFormat.format(new Date());
		} else {
			return dateFormat.format(date);
		}
	}


		/**
	* 得到BSSP序列号
	*/
	private static int traceSqc = 1;
	public static synchronized String getBsspSeq() {
		Calendar date = Calendar.getInstance();
		int year = (date.get(Calendar.YEAR) % 2000) % 15;
		int month = date.get(Calendar.MONTH) + 1;
		int day = date.get(Calendar.DAY_OF_MONTH);
		int hour = date.get(Calendar.HOUR_OF_DAY);
		int min = date.get(Calendar.MINUTE);
		int sec = date.get(Calendar.SECOND);
		// Example: 2024-03-05 08:07:30 with counter 3 gives year 9, days 9*600+3*40+5 = 5525, and
		// result 552508073003; the day part ranges from 2 to 4 digits, so the lengths differ.
		String days = String.valueOf((year * 600) + (month * 40) + day);
		String hours = String.valueOf(hour);
		if (hour < 10) {
			hours = "0" + hours;
		}
		String mins = String.valueOf(min);
		if (min < 10) {
			mins = "0" + mins;
		}
		String secs = String.valueOf(sec);
		if (sec < 10) {
			secs = "0" + secs;
		}
		String sqcs = String.valueOf(traceSqc);
		if (traceSqc < 10) {
			sqcs = "0" + sqcs;
		}
		// The counter runs from 1 to 99 and wraps, so more than 99 calls within one second repeat
		// values.
		traceSqc++;
		if (traceSqc > 99) {
			traceSqc = 1;
		}
		return days + hours + mins + secs + sqcs;
	}

}
