/*
 * Room entity with an integer primary key and a string list, filled through the empty constructor
 * and the setters and read through the getters.
 */
package com.obralio.cartoonstickers.dbservice.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * One row of SampleTable; stringList is stored as JSON text by FieldTypeConverter.
 */
@Entity
public final class SampleTable {

    @PrimaryKey
    private int id;

    /**
     * An empty list is kept as empty, not null: DaoHandlerTest stores row 3 with no strings and
     * reads back an empty list.
     */
    @NonNull
    private List<String> stringList;

    public SampleTable() {
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @NonNull
    public final List<String> getStringList() {
        return this.stringList;
    }

    public final void setStringList(@NonNull List<String> stringList) {
        this.stringList = stringList;
    }
}
