/*
 * Recognises messages from the admin account and reads two string attributes, the type code and
 * the timestamp, from a chat message's extension fields, falling back to an empty string.
 */
package unnamed;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

/**
 * 系统管理员消息工具类
 */
public class AdminMessageUtil {
	/**
	 * 管理员账户名称
	 */
	public final static String ADMIN_USER="admin";
	
	public final static String BRAND_NAME="荷塘";
	
	/**
	 * 消息代码key
	 */
	public final static String TYPE_CODE="typeCode";
	
	/**
	 * 时间戳key
	 */
	public final static String TIMESTAMP="timestamp";
	
	public final static String CODE_ONE="8001";
	
	public final static String CODE_TWO="8004";
	
	public static boolean isAdmin(String userId){
		// Calling equals on the constant makes a null userId give false.
		return ADMIN_USER.equals(userId);
	}

	/**
	 * 判断消息是否来自系统管理员
	 */
	public static boolean isAdmin(EMMessage message){
		return ADMIN_USER.equals(message.getFrom());
	}
	
	
	/**
	 * 获取消息代码
	 */
	public static String getTypeCode(EMMessage message){
		try {
			// A null message, or an attribute that is missing or not a string (the SDK throws
			// EaseMobException), gives an empty string.
			return message != null ? message.getStringAttribute(TYPE_CODE) : "";
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取时间戳
	 */
	public static String getTimestamp(EMMessage message){
		try {
			return message != null ? message.getStringAttribute(TIMESTAMP) : "";
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return "";
	}

}
