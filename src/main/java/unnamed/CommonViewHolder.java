/*
 * Holds a root view, either given or inflated from a layout without attaching it to the parent,
 * and caches child lookups by id so repeated findView calls skip the tree search.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 封装通用的查找view
 *
 */
public final class CommonViewHolder {
	private View root;
	private SparseArray<View> views = new SparseArray<>();

	public CommonViewHolder(final View root) {
		this.root = root;
	}

	public CommonViewHolder(final Context context, final int resLayoutId) {
		this(context, null, resLayoutId);
	}

	public CommonViewHolder(final Context context, final ViewGroup parant, final int resLayoutId) {
		this(LayoutInflater.from(context).inflate(resLayoutId, parant, false));

	}

	public View getRootView() {
		return root;
	}

	@SuppressWarnings({ "unchecked" })
	public <T extends View> T findView(final int resId) {
		View v = views.get(resId);
		// Only hits are cached, so an id that isn't found is searched again on each call and
		// returns null. The cast is unchecked, so a wrong T fails at the caller's assignment.
		if (v == null) {
			v = root.findViewById(resId);
			if (v != null) {
				views.put(resId, v);
			}
		}
		return v == null ? null : (T) v;
	}
}
