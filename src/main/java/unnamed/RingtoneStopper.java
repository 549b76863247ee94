/*
 * A background thread that waits 3000 ms and then stops the helper's ringtone if it is still
 * playing. Any exception, including an interruption, is ignored.
 */
package unnamed;

class RingtoneStopper extends Thread {
    private final NotificationHelper helper;

    RingtoneStopper(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            if (helper.ringtone.isPlaying())
                helper.ringtone.stop();
        } catch (Exception e) {

        }
    }
}
