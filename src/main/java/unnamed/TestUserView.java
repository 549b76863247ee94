/*
 * Callbacks to show city-filter test-user records and end a refresh.
 */
package unnamed;

public interface TestUserView {
    void showTestUsers(CityFilterResponse.CityFilter records);
    void onRefresh();
}
