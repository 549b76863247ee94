package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Upserts each Province in list order. An exception ends the loop and propagates out of call().
 */
class SaveProvinceListTask implements Callable<Void> {

	final ProvinceStore owner;
	final List items;

	SaveProvinceListTask(ProvinceStore owner, List items) {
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
			Province province = (Province) itr.next();
			owner.dao.createOrUpdate(province);
		}
		return null;
	}

}
