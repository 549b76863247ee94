/*
 * Upserts each RecordEntity through the owning RecordStore's DAO, in list order, as the body of a
 * transaction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class SaveRecordListTask implements Callable<Void> {

	final RecordStore owner;
	final List items;

	SaveRecordListTask(RecordStore owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		return saveAll();
	}

	/**
	 * An exception ends the loop and propagates out of call(), so the transaction in saveAll rolls
	 * back.
	 */
	public Void saveAll() throws Exception {
		Iterator itr = items.iterator();
		while (itr.hasNext()) {
			RecordEntity record = (RecordEntity) itr.next();
			owner.dao.createOrUpdate(record);
		}
		return null;
	}

}
