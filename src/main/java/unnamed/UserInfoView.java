package unnamed;

public interface UserInfoView {
    void showUser(UserProfileResponse.UserProfile data);
    void onLoadMore();
    void onError();
}
