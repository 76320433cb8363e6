/*
 * Converts between textbook edition names, stage keys, numeric grade IDs and grade names. IDs run
 * 1-6 primary, 7-9 middle, 10-12 high and 13-16 university, and each TIP array lines up index by
 * index with its name array, so an ID minus its range start indexes the name. Every list method
 * builds a new ArrayList per call.
 */
package com.ralviro.teacher.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConstantUtils {
	public static final String[] GRADE_SMALL = {"一年级","二年级","三年级","四年级","五年级","六年级"};
	public static final String[] GRADE_MIDDLE = {"七年级","八年级","九年级"};
	public static final String[] GRADE_HIGN = {"高一","高二","高三"};
	public static final String[] GRADE_UNIV = {"大一","大二","大三","大四"};
	//0 small 1 middle 2 high 3 univ
	public static final String[] GRADE_LEVEL = {"small","middle","high","univ"};

	/**
	 * Index-aligned with the name arrays above, e.g. GRADE_MIDDLE_TIP[2] is 9 and names
	 * GRADE_MIDDLE[2].
	 */
	public static final Integer[] GRADE_SMALL_TIP = {1,2,3,4,5,6};
	public static final Integer[] GRADE_MIDDLE_TIP = {7,8,9};
	public static final Integer[] GRADE_HIGN_TIP = {10,11,12};
	public static final Integer[] GRADE_UNIV_TIP = {13,14,15,16};

	/**
	 * 根据传入的教材版本名称，返回对应的年级列表
	 */
	public static List<String> getGradeNameByProtectName(String protectName) {
		List<String> list = new ArrayList<>();
		// 大学 is tested first, as in getGradeIdByProtectName. Any name without 大学, 初中 or 高中
		// falls back to primary grades.
		if (protectName.contains("大学")) {
			list.addAll(Arrays.asList(GRADE_UNIV));
		} else if (protectName.contains("初中")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE));
		} else if (protectName.contains("高中")) {
			list.addAll(Arrays.asList(GRADE_HIGN));
		} else {
			list.addAll(Arrays.asList(GRADE_SMALL));
		}
		return list;
	}


	/**
	 * 根据传入的学段，返回对应的年级名称列表
	 */
	public static List<String> getGradeNameByLevel(String vGradeLevel) {
		List<String> list = new ArrayList<>();
		// Both 'all' and '2' give middle then high names, six entries; an unmatched level gives an
		// empty list, and null throws NullPointerException.
		if (vGradeLevel.equals("all")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE));
			list.addAll(Arrays.asList(GRADE_HIGN));
		} else if (vGradeLevel.equals("middle")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE));
		} else if (vGradeLevel.equals("high")) {
			list.addAll(Arrays.asList(GRADE_HIGN));
		} else if (vGradeLevel.equals("small")||vGradeLevel.equals("1")) {
			list.addAll(Arrays.asList(GRADE_SMALL));
		} else if (vGradeLevel.equals("univ")||vGradeLevel.equals("3")) {
			list.addAll(Arrays.asList(GRADE_UNIV));
		}else if (vGradeLevel.equals("2")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE));
			list.addAll(Arrays.asList(GRADE_HIGN));
		}
		return list;
	}

	/**
	 * 根据传入的学段，返回对应的年级ID列表
	 */
	public static List<Integer> getGradeIdByLevel(String vGradeLevel) {
		List<Integer> list = new ArrayList<>();
		// Same level keys as getGradeNameByLevel, tested in a different order that does not change
		// results; 'all' or '2' yields 7 through 12.
		if (vGradeLevel.equals("all")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE_TIP));
			list.addAll(Arrays.asList(GRADE_HIGN_TIP));
		} else if (vGradeLevel.equals("univ")||vGradeLevel.equals("3")) {
			list.addAll(Arrays.asList(GRADE_UNIV_TIP));
		} else if (vGradeLevel.equals("middle")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE_TIP));
		} else if (vGradeLevel.equals("high")) {
			list.addAll(Arrays.asList(GRADE_HIGN_TIP));
		} else if (vGradeLevel.equals("small")||vGradeLevel.equals("1")) {
			list.addAll(Arrays.asList(GRADE_SMALL_TIP));
		} else if (vGradeLevel.equals("2")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE_TIP));
			list.addAll(Arrays.asList(GRADE_HIGN_TIP));
		}
		return list;
	}

	/**
	 * 根据传入的教材版本名称，返回对应的年级ID列表
	 */
	public static List<Integer> getGradeIdByProtectName(String protectName) {
		List<Integer> list = new ArrayList<>();
		// Unlike getGradeNameByProtectName, 高中 is checked before 初中, so a name containing both
		// gives middle names there but high IDs here, and a name with none of the four keywords
		// gives an empty list.
		if (protectName.contains("大学")) {
			list.addAll(Arrays.asList(GRADE_UNIV_TIP));
		}else if (protectName.contains("高中")) {
			list.addAll(Arrays.asList(GRADE_HIGN_TIP));
		} else if (protectName.contains("初中")) {
			list.addAll(Arrays.asList(GRADE_MIDDLE_TIP));
		} else if (protectName.contains("小学")) {
			list.addAll(Arrays.asList(GRADE_SMALL_TIP));
		}
		return list;
	}

	/**
	 * 根据传入的年级ID，返回年级名称
	 */
	public static String getGradeNameById(String vID){
		String gradeName ;
		// Non-numeric input throws NumberFormatException. Anything outside 7-16 uses the primary
		// branch: ID 4 gives GRADE_SMALL[3], but 0 or 17 indexes outside the six-entry array and
		// throws. ID 11 gives GRADE_HIGN[1].
		int mId  = Integer.parseInt(vID);
		if (mId>=7&&mId<=9){
			gradeName=GRADE_MIDDLE[mId-7];
		}else if (mId>=10&&mId<=12){
			gradeName=GRADE_HIGN[mId-10];
		}else if (mId>=13&&mId<=16){
			gradeName=GRADE_UNIV[mId-13];
		}else {
			gradeName=GRADE_SMALL[mId-1];
		}
		return gradeName;
	}

	/**
	 * 根据传入的年级ID，返回所属学段
	 */
	public static String getLevelByGradeId(String vID){
		// Same ranges as getGradeNameById, but any number outside 7-16, such as 0 or 20, returns
		// 'small' instead of throwing.
		int mId  = Integer.parseInt(vID);
		if (mId>=7&&mId<=9){
			return GRADE_LEVEL[1];
		}else if (mId>=10&&mId<=12){
			return GRADE_LEVEL[2];
		}else if (mId>=13&&mId<=16){
			return GRADE_LEVEL[3];
		}else {
			return GRADE_LEVEL[0];
		}
	}


}
