/*
 * Replaces the whole HobbyTag table with the given list as the body of a transaction: it deletes
 * all current rows, then upserts each item.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class ReplaceSelectableListTask implements Callable<Void> {

	final SelectableStore owner;
	final List items;

	ReplaceSelectableListTask(SelectableStore owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		return replaceAll();
	}

	/**
	 * Deleting first means tags missing from items are gone afterwards. Running inside a
	 * transaction means a failure rolls back the deletions too.
	 */
	public Void replaceAll() throws Exception {
		List<HobbyTag> hobbyTags = owner.getAll();
		owner.dao.delete(hobbyTags);
		Iterator itr = items.iterator();
		while (itr.hasNext()) {
			HobbyTag item = (HobbyTag) itr.next();
			owner.dao.createOrUpdate(item);
		}
		return null;
	}

}
