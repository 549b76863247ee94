/*
 * Upserts each DynamicItem in the list through the owning DynamicStore's DAO, in list order, as
 * the body of a transaction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class SaveListTask implements Callable<Void> {
	
    final DynamicStore owner;
    final List items;

    SaveListTask(DynamicStore owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Void call() throws Exception {
        return saveAll();
    }
    
	/**
	 * An exception ends the loop and propagates out of call(), so a surrounding transaction can
	 * roll back.
	 */
	public Void saveAll() throws Exception {
		Iterator itr = items.iterator();
        while (itr.hasNext()) {
        	DynamicItem item = (DynamicItem) itr.next();
        	owner.dao.createOrUpdate(item);
        }
		return null;
	}
	
}
