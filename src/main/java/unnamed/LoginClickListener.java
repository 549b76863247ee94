/*
 * Click handler for the login button row. It asks the holder's interactor to handle the click and
 * passes the holder's current adapter position.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.adapter.viewholder.impl.GettingAroundButtonHolder;

/**
 * The login row of the getting-around list: closes the list, back to the login screen.
 */
public class LoginClickListener implements View.OnClickListener {
    final GettingAroundButtonHolder holder;

    public LoginClickListener(GettingAroundButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder has no position
        // in the adapter.
        GettingAroundButtonHolder.getInteractor(holder).onLoginClicked(holder.getAdapterPosition());
    }
}
