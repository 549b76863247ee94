package unnamed;

public interface RegisterView {
    void onSubmit(String name, String hobby, String sign);
    void onFinish();
}
