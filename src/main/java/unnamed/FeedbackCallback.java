/*
 * Subscriber for a feedback submission: it shows the loading dialog when prepared and dismisses it
 * on any result; only on state code 200 does it thank the user and call the view's onRefresh.
 */
package unnamed;

import android.content.Context;

class FeedbackCallback extends ErrorHandlingSubscriber<BaseResponse> {
    final FeedbackPresenter presenter;

    FeedbackCallback(FeedbackPresenter feedbackPresenter, Context context) {
        super(context);
        presenter = feedbackPresenter;
    }

    @Override
    public void onPrepare() {
        presenter.showLoading();
    }

    @Override
    protected void onSuccess(BaseResponse resp) {
        presenter.dismissLoading();
        if (resp.stateCode == 200) {
            ToastUtil.showShortToast(presenter.context, "感谢您的反馈，我们会尽快处理!");
            presenter.feedbackView.onRefresh();
        }
    }

    @Override
    protected void onFailure(int code, String msg) {
        presenter.dismissLoading();
    }
}
