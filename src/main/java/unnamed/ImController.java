/*
 * Process-wide singleton that starts the chat SDK once, in the app's main process only, and tracks
 * open activities. init looks up this process's name by pid and stops unless it matches the name
 * AppUtils gives for the context. Otherwise it creates the notification helper, applies the chat
 * options, registers its event listener and marks the SDK ready. initialized is set only at the
 * end, so a call that returns early leaves the next call free to try again.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImController {
	protected Context context = null;
	private boolean initialized = false;
	private static ImController instance = null;
	private List<Activity> activities = new ArrayList<Activity>();
	/**
	 * Null until init completes; getImHelper returns it as it is.
	 */
	ChatNotificationHelper imHelper;
	private EMEventListener eventListener = new ImEventListener(this);
	private ImController(){}

	public synchronized static ImController getInstance(){
		if(instance == null){
			instance = new ImController();
		}
		return instance;
	}

	public ChatNotificationHelper getImHelper()  {
		return imHelper;
	}

	public void addActivity(Activity activity){
		if (!activities.contains(activity)) {
			// The newest activity goes first, and an activity already listed is not added again.
			activities.add(0, activity);
		}
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}

	/**
	 * True while no listed activity is open, i.e. the app is in the background.
	 */
	public boolean hasNoActivity() {
		return activities.isEmpty();
	}

	public synchronized void init(Context context) {
		if (initialized) {
			return;
		}
		this.context = context;
		String processAppName = getProcessName(android.os.Process.myPid());
		if (processAppName == null ||!processAppName.equalsIgnoreCase(AppUtils.getProcessName(this.context))) {
			return;
		}
		imHelper = new ChatNotificationHelper(context);
		configureChat();
		registerListener();
		EMChat.getInstance().setAppInited();
		initialized = true;
	}

	protected void configureChat() {
		EMChat.getInstance().init(context);
		// Turns debug logging on, does not accept invitations automatically, turns on the roster
		// and read and delivery acks, loads one message per conversation, and lets chat room
		// owners leave.
		EMChat.getInstance().setDebugMode(true);
		EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();
		chatOptions.setAcceptInvitationAlways(false);
		chatOptions.setUseRoster(true);
		chatOptions.setRequireAck(true);
		chatOptions.setRequireDeliveryAck(true);
		chatOptions.setNumberOfMessagesLoaded(1);
		chatOptions.allowChatroomOwnerLeave(true);
	}
	private void registerListener() {
		EMChatManager.getInstance().registerEventListener(eventListener);
	}

	// get the process name of the running process with the given pid
	private String getProcessName(int pid) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List <ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		PackageManager pm = context.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo pi = (ActivityManager.RunningAppProcessInfo) (i.next());
			try {
				if (pi.pid == pid) {
					// The label lookup's result is not used. If the lookup throws, the exception
					// is logged and the search goes on, ending in null when no later entry
					// matches.
					pm.getApplicationLabel(pm.getApplicationInfo(pi.processName, PackageManager.GET_META_DATA));
					return pi.processName;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
