/*
 * Runs under Robolectric on the real application object, so all the stores here share that app's
 * database. The tests check three things: the start-up task fills the provinces only once, the
 * key-value store keeps value types and falls back to defaults, and both the cached id and the
 * pending server choice survive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xiao.com.hetang.HeTangApp;

/**
 * The stores the start and the settings rest on, over the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void theStartTaskFillsTheProvincesOnceWhateverTheRuns() {
        HeTangApp app = (HeTangApp) RuntimeEnvironment.getApplication();
        new InitDatabaseTask(app).run();
        ProvinceStore store = ProvinceStore.getInstance();
        assertEquals(34, store.loadAll().size());
        assertEquals("北京市", store.findById(1).getProvince());
        assertEquals(34, RegionDictionary.getInstance().getProvinces().size());
        // A second run must still leave 34 rows, not 68, so the task must not insert again once
        // the table is filled.
        new InitDatabaseTask(app).run();
        assertEquals(34, store.loadAll().size());
    }

    @Test
    public void settingsKeepTheirTypesAndFallBackOnBadText() {
        KeyValueStore kv = KeyValueStore.getInstance();
        kv.putBoolean("b", false);
        assertFalse(kv.getBoolean("b", true));
        kv.putInt("i", -42);
        assertEquals(-42, kv.getInt("i", 0));
        kv.putLong("l", -5L);
        assertEquals(-5L, kv.getLong("l", 0L));
        // Overwriting "i" with non-numeric text makes getInt return the default 7 instead of
        // throwing.
        kv.putString("i", "x1");
        assertEquals(7, kv.getInt("i", 7));
        kv.remove("b");
        assertTrue(kv.getBoolean("b", true));
    }

    @Test
    public void botIdSurvivesALostCacheAndTheTestServerChoiceWaitsForTheNextStart() {
        CachedSettings.setBId("1001");
        // Clearing the in-memory cache must not lose the id: CachedSettings.getBId still returns
        // "1001" afterwards.
        SettingsCache.getInstance().setBId(null);
        assertEquals("1001", CachedSettings.getBId());

        ConfigDataHelper config = new ConfigDataHelper(RuntimeEnvironment.getApplication());
        assertFalse(PendingTestServerStore.getInstance().isPending());
        // The switch is only marked as pending, yet isUseTestServer already reports true.
        config.setUseTestServer(true);
        assertTrue(PendingTestServerStore.getInstance().isPending());
        assertTrue(config.isUseTestServer());
    }
}
