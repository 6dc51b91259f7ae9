/*
 * Extracts named fields from a text message with a regular expression. isMatcher checks that the
 * regex finds a match and has exactly the expected number of capture groups. getModeMap binds each
 * configured key to the capture group at its index, taken from a spec parsed by strToMap.
 */
package com.bribedex.sms;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsParse {

	/**
	 * 判断短信格式是否可以被正则所匹配
	 * 
	 * @param sms：短信格式
	 * @param regex：正则表达式
	 * @param locationCount：位置数量
	 * @return true：匹配 || false：不匹配
	 */
	public static boolean isMatcher(String sms, String regex, int locationCount) {
		// Blank means null or only whitespace.
		if (isEmpty(sms) || isEmpty(regex) || locationCount <= 0) {
			return false;
		}
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(sms);
		if (matcher.find()) {
			// groupCount counts the groups in the pattern, not in the text, so "(\d+)-(\d+)" gives
			// 2.
			if (matcher.groupCount() == locationCount) {
				// 匹配
				return true;
			}
		}
		return false;
	}

	/**
	 * 把短信里面的key与value绑定
	 * 
	 * @param sms
	 *            ：短信
	 * @param regex
	 *            ：正则表达式
	 * @param modeLocationRelation
	 *            ：key与value关系，格式：key,位置;key2,location2;...
	 * @return map内容
	 */
	public static Map<String, String> getModeMap(String sms, String regex,
			String modeLocationRelation) {
		// Stays null when the regex finds nothing; an empty spec gives an empty map.
		Map<String, String> map = null;
		Map<String, Integer> locationsMap = strToMap(modeLocationRelation);
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(sms);
		if (matcher.find()) {
			map = new HashMap<String, String>();
			Iterator<Map.Entry<String, Integer>> iterator = locationsMap.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Integer> next = iterator.next();
				// Group 0 is the whole match; an index above groupCount throws
				// IndexOutOfBoundsException.
				map.put(next.getKey(), matcher.group(next.getValue()));
			}
		}
		return map;
	}

	/**
	 * 把modeLocationsRelation解析成map
	 * 
	 * @param modeLocationRelation
	 * @return locationsMap
	 */
	private static Map<String, Integer> strToMap(String modeLocationRelation) {
		if (isEmpty(modeLocationRelation)) {
			return new HashMap<String, Integer>();
		}
		Map<String, Integer> map = new HashMap<String, Integer>();
		String[] locations = modeLocationRelation.split(";");
		for (int i = 0; i < locations.length; i++) {
			String[] location = locations[i].split(",");
			// Each segment must hold a comma and an integer; "amount,2" maps amount to 2.
			map.put(location[0], Integer.valueOf(location[1]));
		}
		return map;
	}

	private static boolean isEmpty(String str) {
		if (str == null) {
			return true;
		}
		if (str.trim().length() == 0) {
			return true;
		}
		return false;
	}
}
