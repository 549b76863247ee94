/*
 * Orders conversation pairs by their Long time key, newest first, for ChatHistoryPresenter's list.
 */
package unnamed;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final ChatHistoryPresenter presenter;

    ConversationTimeComparator(ChatHistoryPresenter chatHistoryPresenter) {
        presenter = chatHistoryPresenter;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareByTime((Pair) o, (Pair) o1);
    }

    /**
     * Descending order: times 100 and 200 give 1, so the 200 conversation sorts first, and equal
     * times give 0; comparing longValue avoids reference equality on boxed Longs.
     */
    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
        if (con1.first.longValue() == con2.first.longValue()) {
            return 0;
        }
        if (con2.first > con1.first) {
            return 1;
        }
        return -1;
    }
}
