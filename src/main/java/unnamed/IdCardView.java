/*
 * The two outcomes of a successful ID submission: a first registration or a re-authentication.
 */
package unnamed;

public interface IdCardView {
    void onRegistered();
    void onReAuthenticated();
}
