/*
 * Checks SmsParse against one card-payment SMS and its two-group pattern. The tests expect
 * isMatcher to be true for a group count of 2 and false for 0 or 1. getModeMap is expected to map
 * each "key,group" entry of a semicolon-separated spec to that group's captured text. Edge cases
 * covered: null or blank input, an empty pattern, null when nothing matches, group 0 as the whole
 * match, and a repeated key keeping its last index.
 */
package com.bribedex.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class SmsParseTest {

	private static final String SMS = "Card 6222 paid 88.50 yuan";
	private static final String REGEX = "Card (\\d+) paid ([\\d.]+) yuan";

	@Test
	public void isMatcherMatchesWithGroupCount() {
		assertTrue(SmsParse.isMatcher(SMS, REGEX, 2));
	}

	@Test
	public void getModeMapBindsKeysToGroups() {
		Map<String, String> map = SmsParse.getModeMap(SMS, REGEX, "card,1;amount,2");
		assertEquals(2, map.size());
		assertEquals("6222", map.get("card"));
		assertEquals("88.50", map.get("amount"));
		// A blank spec gives an empty map, not null.
		assertTrue(SmsParse.getModeMap(SMS, REGEX, " ").isEmpty());
	}

	@Test
	public void isMatcherFalseCases() {
		assertFalse(SmsParse.isMatcher(null, REGEX, 2));
		assertFalse(SmsParse.isMatcher(" ", REGEX, 2));
		assertFalse(SmsParse.isMatcher(SMS, "", 2));
		assertFalse(SmsParse.isMatcher(SMS, REGEX, 0));
		assertFalse(SmsParse.isMatcher(SMS, REGEX, 1));
		assertFalse(SmsParse.isMatcher("Card paid", REGEX, 2));
	}

	@Test
	public void getModeMapNullWhenNothingMatches() {
		assertNull(SmsParse.getModeMap("Card paid", REGEX, "card,1"));
	}

	@Test
	public void getModeMapWholeMatchAndOptionalGroup() {
		Map<String, String> map = SmsParse.getModeMap("Card 6222", "Card (\\d+)( paid)?", "all,0;paid,2");
		assertEquals("Card 6222", map.get("all"));
		assertNull(map.get("paid"));
		// The unmatched optional group still gets its key, with a null value.
		assertTrue(map.containsKey("paid"));
	}

	@Test
	public void getModeMapRepeatedKeyKeepsLastIndex() {
		assertEquals("88.50", SmsParse.getModeMap(SMS, REGEX, "card,1;card,2").get("card"));
	}
}
