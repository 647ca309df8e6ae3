/*
 * Turns Chinese text into lowercase pinyin without tones using pinyin4j, either as initials or as
 * full syllables, and leaves other characters as they are.
 */
package com.talnobex.evcharge.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * pinyin4j功能Util
 */
public class PinyinUtil {

	/**
	 * 获取汉字拼音首字母，英文字符不变
	 * 
	 * @param chinese
	 *            汉字
	 * @return 拼音
	 */
	public static String getPinyinInitials(String chinese) {
		StringBuffer pybf = new StringBuffer();
		char[] arr = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (char curchar : arr) {
			// Characters above 128 are looked up. For a character with several readings only the
			// first is used, and a character with no reading adds nothing.
			if (curchar > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(
							curchar, defaultFormat);
					if (temp != null) {
						pybf.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pybf.append(curchar);
			}
		}
		// Every non-word character is dropped afterwards, so 北京 A1 first gives bj A1 and then
		// bjA1; the space goes along with any punctuation.
		return pybf.toString().replaceAll("\\W", "").trim();

	}

	/**
	 * 汉字转拼音，英文字符不变
	 * 
	 * @param chinese
	 *            汉字
	 * @return 拼音
	 */
	public static String toPinyin(String chinese) {
		String pinyinStr = "";
		char[] newChar = chinese.trim().toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		try {
			for (char c : newChar) {
				// Only characters in the CJK range U+4E00 to U+9FA5 are converted. WITH_V writes ü
				// as v, and 北京 becomes beijing.
				if (java.lang.Character.toString(c).matches(
						"[\\u4E00-\\u9FA5]+")) {
					String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(
							c, defaultFormat);
					pinyinStr += pinyins[0];
				} else {
					pinyinStr += java.lang.Character.toString(c);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// A format error ends the loop, and the pinyin built so far is returned.
			e.printStackTrace();
		}
		return pinyinStr;
	}
}
