/*
 * Sends and reads command (CMD) messages that carry a payload type in the payload_type attribute:
 * 1 for a visit, 2 for a heart. An empty recipient is dropped before sending, and
 * PayloadSendCallback only logs the send result.
 */
package unnamed;

import android.text.TextUtils;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

public class PayloadMessages {
	public static final String PAYLOAD_TYPE = "payload_type";
	public static final int PAYLOAD_TYPE_VISIT = 1;
	public static final int PAYLOAD_TYPE_HEART = 2;
	
	public static int getPayloadType(EMMessage message){
		try {
			return message != null ? message.getIntAttribute(PAYLOAD_TYPE) : -1;
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		// -1 means there is no message or no readable payload type.
		return -1;
	}
	public static void sendVisitPayload(String username){
		if(TextUtils.isEmpty(username)){
			return;
		}
		sendPayload(username,PAYLOAD_TYPE_VISIT);
	}
	
	public static void sendHeartPayload(String username){
		if(TextUtils.isEmpty(username)){
			return;
		}
		sendPayload(username,PAYLOAD_TYPE_HEART);
	}
	
	private static void sendPayload(String username,int payloadType){
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		// The command body's action string is fixed, so receivers tell payloads apart by the
		// attribute.
		CmdMessageBody payload = new CmdMessageBody("hetang");
		message.setReceipt(username);
		message.setAttribute(PAYLOAD_TYPE, payloadType);
		message.addBody(payload);
		EMChatManager.getInstance().sendMessage(message, new PayloadSendCallback());
	}
}
