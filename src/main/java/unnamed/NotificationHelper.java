/*
 * Turns incoming chat messages into a status bar notification and an alert sound or vibration.
 * onNewMessage and onNewMessages drop messages when notifications are disabled or the message is
 * silent. While the app is in the background they count messages and distinct senders, then call
 * showNotification; playAlert runs either way. reset clears the counts and cancels the last
 * notification. init must be called first, because it sets the context and the services that every
 * later call uses.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class NotificationHelper {
    /**
     * Both template arrays use the same order. Index 6 is the summary line, and showNotification
     * fills its %1 and %2 with the sender and message counts.
     */
    protected static final String[] englishTemplates = {"sent a message", "sent a picture", "sent a voice", "sent location message", "sent a video", "sent a file",
            "%1 contacts sent %2 messages"};
    protected static final String[] localizedTemplates = {
            "发来一条消息",
            "发来一张图片",
            "发来一段语音",
            "发来位置信息",
            "发来一个视频",
            "发来一个文件",
            "%1个联系人发来%2条消息",
    };

    protected Context context;
    /**
     * Time of the last alert attempt in milliseconds. playAlert uses it to allow at most one alert
     * per 2000 ms.
     */
    protected long lastSoundTime;
    /**
     * The id is static, so all instances share it. showNotification replaces it with a random
     * value before each post, and cancelNotification cancels only the id stored last.
     */
    protected static int notifyId = 0x155;
    protected static int defaultNotifyId = 0x155;
    protected String packageName;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
    protected NotificationCallback notifyCallback;
    protected Ringtone ringtone = null;
    protected String[] templates;
    protected NotificationManager notificationManager = null;
    /**
     * Holds the distinct sender ids and the total message count since the last reset. Both grow
     * only while the app is in the background.
     */
    protected HashSet<String> senders = new HashSet<String>();
    protected int messageCount = 0;

    public NotificationHelper init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        packageName = this.context.getApplicationInfo().packageName;


        templates = localizedTemplates;
        return this;
    }

    /**
     * reset notification bar
     */
    public void reset() {
        // Because the counts are cleared, the next background message starts a new tally of 1
        // message from 1 sender.
        resetCount();
        cancelNotification();
    }

    /**
     * reset message count and senders
     *
     */
    private void resetCount() {
        messageCount = 0;
        senders.clear();
    }

    /**
     * cancel the current notification
     *
     */
    private void cancelNotification() {
        // notificationManager stays null until init has run, so calling reset before init cancels
        // nothing.
        if (notificationManager != null)
            notificationManager.cancel(notifyId);
    }

    /**
     * handle new message: show a notification when the app is in the
     * background, then play the alert
     *
     * @param message
     */
    public synchronized void onNewMessage(EMMessage message) {
        LogUtil.logMessage("isNotifyEnable=" + isNotifyEnabled());
        //valid message
        if (!isNotifyEnabled() || message == null) {
            return;
        }

        // slient mode, not process
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }

        // send notification to task bar
        if (!EasyUtils.isAppRunningForeground(context)) {
            messageCount++;
            senders.add(message.getFrom());
            showNotification(message);
        }

        playAlert(message);
    }

    /**
     * handle message in batch
     *
     * @param messages
     */
    public synchronized void onNewMessages(List<EMMessage> messages) {
        LogUtil.logMessage("isNotifyEnable=" + isNotifyEnabled());
        //valid message
        if (!isNotifyEnabled() || messages == null || messages.isEmpty()) {
            return;
        }

        // slient mode, not process
        if (EMChatManager.getInstance().isSlientMessage(messages.get(messages.size() - 1))) {
            return;
        }

        // send notification to task bar
        if (!EasyUtils.isAppRunningForeground(context)) {
            for (EMMessage message : messages) {
                messageCount++;
                senders.add(message.getFrom());
            }

            showNotification(messages.get(messages.size() - 1));
        }

        playAlert(messages.get(messages.size() - 1));
    }


    /**
     * show system notify to notice user incoming maeesage
     *
     * @param message
     */
    protected void showNotification(EMMessage message) {
        try {
            // A new random id on every call means each message posts a separate notification
            // rather than replacing the previous one. The same id is also used as the
            // PendingIntent request code.
            NotificationHelper.notifyId = UUID.randomUUID().hashCode();
            LogUtil.logMessage("notifyID=" + notifyId);
            String contentTitle = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            String ticker = "";

            if (notifyCallback != null) {
                // ticker
                ticker = notifyCallback.getTicker(message);

                // contentTitle
                String title = notifyCallback.getContentTitle(message);
                if (title != null)
                    contentTitle = title;

                if (ticker == null) ticker = "";
            }

            // prepare icon
            int iconId = context.getApplicationInfo().icon;
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(iconId)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);

            // make default intent
            Intent defaultIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

            // make click intent
            Intent clickIntent = (notifyCallback != null) ? notifyCallback.getContentIntent(message) : defaultIntent;

            // Using notifyId as the request code keeps each notification's PendingIntent distinct.
            // FLAG_UPDATE_CURRENT refreshes the extras if a match exists. FLAG_IMMUTABLE is required
            // from target SDK 31 on.
            PendingIntent pendingClickIntent = PendingIntent.getActivity(context, notifyId, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            int sendersCount = senders.size();

            // Example: with 2 senders and 5 messages, %1 becomes 2 and %2 becomes 5. replaceFirst
            // treats each placeholder as a regex, and here it matches literally.
            String textTemplate = templates[6];
            String contentText = textTemplate.replaceFirst("%1", Integer.toString(sendersCount));
            contentText = contentText.replaceFirst("%2", Integer.toString(messageCount));

            if (notifyCallback != null) {
                // contentText
                String text = notifyCallback.getContentText(message, sendersCount, messageCount);
                if (text != null)
                    contentText = text;

                // smallIcon
                int smallIconResId = notifyCallback.getIconResId(message);
                // An icon id of 0 keeps the application icon that was set on the builder above.
                if (smallIconResId != 0)
                    mBuilder.setSmallIcon(smallIconResId);
            }

            mBuilder.setContentTitle(contentTitle);
            mBuilder.setTicker(ticker);
            mBuilder.setContentText(contentText);

            mBuilder.setContentIntent(pendingClickIntent);

            Notification notification = mBuilder.build();
            notificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * play the incoming message alert sound and vibrate
     *
     * @param message
     */
    public void playAlert(EMMessage message) {
        // valid=================================
        if (message == null) {
            return;
        }

        // slient mode
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }

        // use timer
        long timeSpan = System.currentTimeMillis() - lastSoundTime;
        if (timeSpan < 2000) {
            return;
        }

        try {
            // play sound
            lastSoundTime = System.currentTimeMillis();
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }

            LogUtil.logMessage("isVibrateEnable=" + isVibrateEnabled());
            boolean vibrateOn = isVibrateEnabled();
            if (vibrateOn) {
                // Vibration pattern in ms, alternating off and on: wait 0, vibrate 180, pause 80,
                // vibrate 120. The repeat index of -1 plays it once.
                long[] pattern = new long[]{0, 180, 80, 120};
                vibrator.vibrate(pattern, -1);
            }

            LogUtil.logMessage("isSoundEnable=" + isSoundEnabled());
            boolean soundOn = isSoundEnabled();
            if (!soundOn) {
                return;
            }

            // The notification ringtone is looked up once and kept in the field. If none is found,
            // this alert ends without sound and the next alert tries the lookup again.
            if (ringtone == null) {
                Uri ringurl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(context, ringurl);
                if (ringtone == null) {
                    return;
                }
            }

            // An alert that arrives while the tone is still playing does not restart it.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;

                ringtone.play();
                // on samsung devices, stop the ringtone after 3s
                // if it is still playing
                if (vendor != null
                        && vendor.toLowerCase().contains("samsung")) {

                    // When Build.MANUFACTURER matches the vendor check, RingtoneStopper stops the
                    // tone after 3000 ms if it is still playing.
                    new RingtoneStopper(this).start();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setNotifyCallback(NotificationCallback callback) {
        notifyCallback = callback;
    }

    /**
     * showNotification treats a null title, a null text or an icon of 0 as "keep the default", and
     * treats a null ticker as empty.
     */
    static public interface NotificationCallback {
        String getTicker(EMMessage message);

        String getContentTitle(EMMessage message);

        String getContentText(EMMessage message, int senderCount, int messageCount);

        int getIconResId(EMMessage message);

        Intent getContentIntent(EMMessage message);
    }

    protected boolean isNotifyEnabled() {
        return true;
    }

    protected boolean isSoundEnabled() {
        return true;
    }

    protected boolean isVibrateEnabled() {
        return true;
    }
}
