/*
 * Moves the HobbyTag selection as the body of a transaction: every currently selected tag is
 * unflagged and written back, then every tag in the list is flagged and upserted.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class SetSelectedTask implements Callable<Void> {

	final SelectableStore owner;
	final List items;

	SetSelectedTask(SelectableStore owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		return setSelected();
	}

	public Void setSelected() throws Exception {
		// getSelected is synchronized on the owner, which the calling setSelected already holds,
		// so the reentrant lock is taken again without blocking.
		List<HobbyTag> selectedTags = owner.getSelected();
		Iterator itr = selectedTags.iterator();
		while (itr.hasNext()) {
			HobbyTag tag = (HobbyTag) itr.next();
			// Unflagging must come first; a tag that is both old and new is then written as
			// selected by the second loop.
			tag.isSelected = false;
			owner.dao.createOrUpdate(tag);
		}
		itr = items.iterator();
		while (itr.hasNext()) {
			HobbyTag item = (HobbyTag) itr.next();
			// The flag is set on the caller's objects themselves, so the caller sees them marked
			// as selected afterwards.
			item.isSelected = true;
			owner.dao.createOrUpdate(item);
		}
		return null;
	}

}
