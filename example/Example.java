/*
 * Runs SmsParse on one sample SMS, printing the two-group match check and the key-to-group map.
 */
import com.bribedex.sms.SmsParse;

public class Example {

	public static void main(String[] args) {
		String sms = "Card 6222 paid 88.50 yuan";
		String regex = "Card (\\d+) paid ([\\d.]+) yuan";
		System.out.println(SmsParse.isMatcher(sms, regex, 2));
		System.out.println(SmsParse.getModeMap(sms, regex, "card,1;amount,2"));
	}
}
