/*
 * RxJava Func1 used as a map step: call casts the stream's untyped value to AttentionResponse and
 * hands it to mapHeartList, which the presenter's toHeartItems completes.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

/**
 * Turns a heart-list response into list items.
 */
class ToMyHeartListMapper implements Func1 {
    final HeartListPresenter presenter;

    ToMyHeartListMapper(HeartListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        return mapHeartList((AttentionResponse) o);
    }

    /**
     * A non-200 response maps to null rather than an error, so consumers must accept a null list.
     */
    public List<UserInfoRecord> mapHeartList(AttentionResponse resp) {
        if (resp.stateCode != 200) {
            return null;
        }
        return presenter.toHeartItems(resp);
    }
}
