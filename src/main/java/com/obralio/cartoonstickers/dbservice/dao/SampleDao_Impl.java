/*
 * Implements the SampleTable DAO on top of a Room database. The insert and update adapters, and
 * the two delete statements, are built once in the constructor. Inserts replace any row with the
 * same id, updates match rows by id, and the deletes remove either one id or every row. Each write
 * runs in its own transaction, which is ended in a finally block so a thrown error rolls it back.
 * Reads map the cursor's first row into a new SampleTable, turn the stored text back into a list
 * through FieldTypeConverter, and return null when no row matches.
 */
package com.obralio.cartoonstickers.dbservice.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obralio.cartoonstickers.dbservice.tables.SampleTable;
import com.obralio.cartoonstickers.dbservice.typeconverters.FieldTypeConverter;

import java.util.List;

public class SampleDao_Impl implements SampleDao {
    private final RoomDatabase __db;
    /**
     * Uses INSERT OR REPLACE, so inserting an id that already exists overwrites that row instead
     * of failing.
     */
    private final EntityInsertionAdapter<SampleTable> __insertionAdapterOfSampleTable;
    private final EntityDeletionOrUpdateAdapter<SampleTable> __updateAdapterOfSampleTable;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;
    /**
     * One converter instance is shared by every bind and every read.
     */
    private final FieldTypeConverter __fieldTypeConverter = new FieldTypeConverter();

    public SampleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSampleTable = new EntityInsertionAdapter<SampleTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SampleTable`(`id`,`stringList`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, SampleTable value) {
                stmt.bindLong(1, value.getId());
                String _tmp = __fieldTypeConverter.mutableListToString(value.getStringList());
                // The converter's result may be null, in which case NULL is bound; the table
                // declares stringList NOT NULL, so the statement then fails.
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }

            }
        };
        // Sets id to its own value and matches by id, so an entity whose id is not stored changes
        // nothing.
        this.__updateAdapterOfSampleTable = new EntityDeletionOrUpdateAdapter<SampleTable>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `SampleTable` SET `id` = ?,`stringList` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, SampleTable value) {
                stmt.bindLong(1, value.getId());
                String _tmp = __fieldTypeConverter.mutableListToString(value.getStringList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }

                // The third placeholder is the WHERE id; it repeats the value bound to the first.
                stmt.bindLong(3, value.getId());
            }
        };
        // A compiled statement reused across calls; each acquire must be paired with a release.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SampleTable WHERE id=?";
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SampleTable";
            }
        };
    }

    @Override
    public void insert(SampleTable sampleTable) {
        // Wraps the insert so it commits only if the adapter returns normally.
        __db.beginTransaction();

        try {
            __insertionAdapterOfSampleTable.insert(sampleTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public void insert(List<SampleTable> list) {
        __db.beginTransaction();

        try {
            // All rows in the list are written in this one transaction, so a failure part-way
            // commits none of them.
            __insertionAdapterOfSampleTable.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public void update(SampleTable sampleTable) {
        __db.beginTransaction();

        try {
            // Runs the bound UPDATE for this one entity.
            __updateAdapterOfSampleTable.handle(sampleTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public void delete(int id) {
        // The statement is acquired before the transaction and released only after it ends, in the
        // finally block, so it is returned for reuse even on failure.
        android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        // Widened to long because bindLong takes a long; for example, id 7 is bound as 7L.
        long idValue = id;

        try {
            _stmt.bindLong(1, idValue);
            // An id with no matching row deletes zero rows and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }

    }

    @Override
    public void delete() {
        android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        __db.beginTransaction();

        try {
            // This statement has no placeholders, so nothing is bound before it runs.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete_1.release(_stmt);
        }

    }

    @Override
    public SampleTable retrieveAllRows() {
        // Zero bound arguments; the query returns the whole table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SampleTable", 0);
        final Cursor _cursor = __db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfStringList = _cursor.getColumnIndexOrThrow("stringList");
            SampleTable _result;
            // Only the first row is mapped; further rows are ignored, and an empty result yields
            // null.
            if (_cursor.moveToFirst()) {
                _result = new SampleTable();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                String _tmp = _cursor.getString(_cursorIndexOfStringList);
                _result.setStringList(__fieldTypeConverter.stringToMutableList(_tmp));
            } else {
                _result = null;
            }

            return _result;
        } finally {
            // The cursor is closed and the query object returned to its pool even if mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SampleTable retrieveRowById(int id) {
        // One placeholder, bound at index 1 because SQLite parameter indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SampleTable WHERE id=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfStringList = _cursor.getColumnIndexOrThrow("stringList");
            SampleTable _result;
            // id is the primary key, so at most one row can match; a missing id returns null.
            if (_cursor.moveToFirst()) {
                _result = new SampleTable();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                String _tmp = _cursor.getString(_cursorIndexOfStringList);
                _result.setStringList(__fieldTypeConverter.stringToMutableList(_tmp));
            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
