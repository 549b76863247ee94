package unnamed;

public interface LoginView {
    void showUser(UserProfileResponse.UserProfile data);
    void onLoadMore();
    void onError();
}
