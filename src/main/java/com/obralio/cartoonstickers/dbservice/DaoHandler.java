/*
 * Singleton facade that forwards each data operation to the SampleTable DAO of the shared
 * database. It fetches the DAO again on every call, so the first call to any method builds the
 * database. Null arguments are rejected before any database work is done.
 */
package com.obralio.cartoonstickers.dbservice;

import kotlin.jvm.internal.Intrinsics;

import com.obralio.cartoonstickers.dbservice.tables.SampleTable;

import java.util.List;

public final class DaoHandler {

    public static final DaoHandler INSTANCE = new DaoHandler();

    private DaoHandler() {
    }

    public final void insert(SampleTable sampleTable) {
        // Throws at once for a null argument, and the message reports the parameter name as
        // "table".
        Intrinsics.checkParameterIsNotNull(sampleTable, "table");
        AppDatabase.Companion.getInstance().sampleDao().insert(sampleTable);
    }

    public final void insert(List<SampleTable> list) {
        Intrinsics.checkParameterIsNotNull(list, "table");
        AppDatabase.Companion.getInstance().sampleDao().insert(list);
    }

    /**
     * Despite its name, this returns a single SampleTable: the first row the query yields, or null
     * when the table is empty.
     */
    public final SampleTable retrieveAllRows() {
        return AppDatabase.Companion.getInstance().sampleDao().retrieveAllRows();
    }

    public final SampleTable retrieveRowById(int id) {
        return AppDatabase.Companion.getInstance().sampleDao().retrieveRowById(id);
    }

    public final void update(SampleTable sampleTable) {
        Intrinsics.checkParameterIsNotNull(sampleTable, "sampleTable");
        AppDatabase.Companion.getInstance().sampleDao().update(sampleTable);
    }

    public final void delete(int id) {
        AppDatabase.Companion.getInstance().sampleDao().delete(id);
    }

    /**
     * Removes every row in SampleTable.
     */
    public final void delete() {
        AppDatabase.Companion.getInstance().sampleDao().delete();
    }
}
