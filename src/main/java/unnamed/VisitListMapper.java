/*
 * Maps a visitor response to VisitorRecord rows through the presenter; any state code other than
 * 200 yields null instead of a list.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

class VisitListMapper implements Func1 {
    final VisitListPresenter presenter;

    VisitListMapper(VisitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        return mapVisitList((VisitorResponse) o);
    }

    public List<VisitorRecord> mapVisitList(VisitorResponse resp) {
        if (resp.stateCode != 200) {
            return null;
        }
        return presenter.toVisitItems(resp);
    }
}
