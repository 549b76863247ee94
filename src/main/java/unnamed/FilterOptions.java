/*
 * Holds the fixed label tables for the pickers. The arrays are public and their elements writable,
 * so a write to any element changes it for every reader.
 */
package unnamed;

/**
 * The choices of the profile pickers. A stored id is the 1-based index into its array.
 */
public class FilterOptions {

	/** Yearly income. */
	public static final String[] incomeRanges = {"5万以下", "5-10万", "10-20万", "20-30万",
			"30-50万", "50-100万", "100万以上"};

	/**
	 * With the 1-based ids, a stored id of 4 reads degrees[3] and id 1 reads degrees[0].
	 */
	public static final String[] degrees = {"高中及以下", "中专", "大专", "本科", "硕士", "博士"};

	/**
	 * Id 1 is the first entry and id 4 the last; an id of 0 or 5 falls outside the array.
	 */
	public static final String[] housingTypes = {"已购房", "与父母同住", "租房", "单位宿舍"};

	/**
	 * Only ids 1 and 2 are valid here.
	 */
	public static final String[] carOwnership = {"已购车", "未购车"};

	public static final String[] maritalStatuses = {"未婚", "离异", "丧偶"};

	public static final String[] occupations = {"学生", "教师", "医生", "工程师", "公务员",
			"销售", "金融", "自由职业", "其他"};

	/** The friend's age, both bounds inclusive. */
	public static final int[] ageRanges = {18, 60};

	/** Height in cm, both bounds inclusive. */
	public static final int[] heightRanges = {150, 200};

	/**
	 * Twelve entries, so valid ids run from 1 to 12 and id 1 reads zodiacSigns[0].
	 */
	public static final String[] zodiacSigns = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
			"处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

	/** The friend's education, at least. */
	public static final String[] educationMinimums = {"不限", "中专以上", "大专以上", "本科以上",
			"硕士以上", "博士"};

	/** The friend's yearly income, at least. */
	public static final String[] incomeMinimums = {"不限", "5万以上", "10万以上", "20万以上",
			"30万以上", "50万以上", "100万以上"};
}
