package unnamed;

public interface ChatHistoryView {
    void onSubmit(String name, String hobby, String sign);
    void onFinish();
}
