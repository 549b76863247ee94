/*
 * Reads a sender's profile fields (avatar, nickname, age, height, cities, constellation, income)
 * from a chat message's extension attributes. Each message getter asks the SDK for one key. A null
 * message, a missing key or a value of the wrong type (EaseMobException) maps to a default: an
 * empty string for text and -1 for numbers, so callers must treat -1 as unknown.
 */
package unnamed;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

/**
 * 从消息扩展属性中读取用户资料
 */
public class MessageUserAttributes {
	public final static String AVATAR_URL="avater_url";
	public final static String NICKNAME="nickname";
	public final static String AGE="age";
	public final static String HEIGHT="height";
	public final static String LIVE_CITY="liveCity";
	public final static String HOME_CITY="homeCity";
	public final static String CONSTELLATION="constellation";
	public final static String INCOME="income";

	public static String getAvatarUrl(EMConversation conversation){
		// A conversation's avatar comes from its last message; a null or empty conversation gives
		// an empty string.
		return conversation != null && conversation.getMsgCount() != 0 ? getAvatarUrl(conversation.getLastMessage()) : "";
	}

	public static String getAvatarUrl(EMMessage message){
		try {
			return message != null ? message.getStringAttribute(AVATAR_URL) : "";
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getNickname(EMMessage message){
		try {
			return message != null ? message.getStringAttribute(NICKNAME) : "";
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static int getAge(EMMessage message){
		try {
			// A message without an age attribute also gives -1, so that case looks the same as a
			// null message.
			return message != null ? message.getIntAttribute(AGE) : -1;
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int getHeight(EMMessage message){
		try {
			return message != null ? message.getIntAttribute(HEIGHT) : -1;
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Cities are stored as int codes, not as names.
	 */
	public static int getLiveCity(EMMessage message){
		try {
			return message != null ? message.getIntAttribute(LIVE_CITY) : -1;
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int getHomeCity(EMMessage message){
		try {
			return message != null ? message.getIntAttribute(HOME_CITY) : -1;
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static String getConstellation(EMMessage message){
		try {
			return message != null ? message.getStringAttribute(CONSTELLATION) : "";
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static int getIncome(EMMessage message){
		try {
			return message != null ? message.getIntAttribute(INCOME) : -1;
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return -1;
	}
}
