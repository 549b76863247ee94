/*
 * Maps the response to the hobby tag update: on state code 200, the submitted tags are stored as
 * selected in the presenter's SelectableStore, and in every case the response is passed on
 * unchanged.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

class HobbyTagSubmitFunc implements Func1 {
    final HobbyTagPresenter presenter;
    final List hobbyTags;

    HobbyTagSubmitFunc(HobbyTagPresenter presenter, List hobbyTags) {
        this.presenter = presenter;
        this.hobbyTags = hobbyTags;
    }

    @Override
    public Object call(Object o) {
        return handleSubmitResult((BaseResponse) o);
    }

    public BaseResponse handleSubmitResult(BaseResponse resp) {
        if (resp.stateCode == 200) {
            presenter.userCache.setSelected(hobbyTags);
        }
        return resp;
    }
}
