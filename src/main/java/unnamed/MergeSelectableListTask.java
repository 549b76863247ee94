/*
 * Upserts each HobbyTag in the list through the owning SelectableStore's DAO, in list order, as
 * the body of a transaction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class MergeSelectableListTask implements Callable<Void> {

	final SelectableStore owner;
	final List items;

	MergeSelectableListTask(SelectableStore owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		return mergeAll();
	}

	/**
	 * Nothing is deleted, so existing tags absent from the list stay; an exception ends the loop
	 * and propagates out of call().
	 */
	public Void mergeAll() throws Exception {
		Iterator itr = items.iterator();
		while (itr.hasNext()) {
			HobbyTag item = (HobbyTag) itr.next();
			owner.dao.createOrUpdate(item);
		}
		return null;
	}

}
