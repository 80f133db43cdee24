/*
 * Runs one DaoHandler sequence on the Room table of SampleTable rows: insert, replace on a
 * repeated id, bulk insert, update and both deletes, checking the stored string lists after each
 * step.
 */
package com.obralio.cartoonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obralio.cartoonstickers.dbservice.DaoHandler;
import com.obralio.cartoonstickers.dbservice.tables.SampleTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DaoHandlerTest {

    private static SampleTable row(int id, String... strings) {
        SampleTable table = new SampleTable();
        table.setId(id);
        table.setStringList(Arrays.asList(strings));
        return table;
    }

    @Test
    public void storesReplacesUpdatesAndDeletesRows() {
        // DaoHandler is one shared object, so every row is cleared first and rows left by other
        // tests cannot affect the checks.
        DaoHandler dao = DaoHandler.INSTANCE;
        dao.delete();
        dao.insert(row(1, "a", "b"));
        assertEquals(Arrays.asList("a", "b"), dao.retrieveRowById(1).getStringList());
        // retrieveAllRows gives one row, not a list; with only row 1 stored it is row 1.
        assertEquals(1, dao.retrieveAllRows().getId());
        assertNull(dao.retrieveRowById(9));

        // Inserting id 1 again replaces the row: its list goes from [a, b] to [c].
        dao.insert(row(1, "c"));
        assertEquals(Collections.singletonList("c"), dao.retrieveRowById(1).getStringList());
        dao.insert(Arrays.asList(row(2, "x"), row(3)));
        assertEquals(Collections.emptyList(), dao.retrieveRowById(3).getStringList());
        dao.update(row(2, "y", "z"));
        assertEquals(Arrays.asList("y", "z"), dao.retrieveRowById(2).getStringList());

        // Deleting by id removes only that row; row 2 keeps [y, z].
        dao.delete(1);
        assertNull(dao.retrieveRowById(1));
        assertEquals(Arrays.asList("y", "z"), dao.retrieveRowById(2).getStringList());
        dao.delete();
        // With every row deleted, retrieveAllRows gives null, as an unknown id does.
        assertNull(dao.retrieveAllRows());
    }
}
