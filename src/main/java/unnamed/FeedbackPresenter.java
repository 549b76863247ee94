/*
 * Sends feedback text from FeedbackActivity through FeedbackDataHelper; FeedbackCallback handles
 * the loading dialog and the result.
 */
package unnamed;

import xiao.com.hetang.activity.setting.FeedbackActivity;

public class FeedbackPresenter extends BasePresenter {
    /**
     * Package access, so FeedbackCallback can reach the view.
     */
    FeedbackView feedbackView;
    private FeedbackDataHelper feedbackHelper;

    public FeedbackPresenter(FeedbackActivity activity) {
        super(activity);
        this.feedbackView = activity;
        feedbackHelper = new FeedbackDataHelper(activity);
    }

    public void submitFeedback(String content) {
        feedbackHelper.submitFeedback(content, new FeedbackCallback(this, context));
    }
}
