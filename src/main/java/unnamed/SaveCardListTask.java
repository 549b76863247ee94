package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Upserts each Zone in list order. An exception ends the loop and propagates out of
 * call().
 */
class SaveCardListTask implements Callable<Void> {

	final ZoneStore owner;
	final List items;

	SaveCardListTask(ZoneStore owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		return saveAll();
	}

	public Void saveAll() throws Exception {
		Iterator itr = items.iterator();
		while (itr.hasNext()) {
			Zone card = (Zone) itr.next();
			owner.dao.createOrUpdate(card);
		}
		return null;
	}

}
