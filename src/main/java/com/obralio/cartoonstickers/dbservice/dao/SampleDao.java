/*
 * Data-access contract for SampleTable: insert one row or many, update, delete by id or delete
 * everything, and read one row.
 */
package com.obralio.cartoonstickers.dbservice.dao;

import com.obralio.cartoonstickers.dbservice.tables.SampleTable;

import java.util.List;

public interface SampleDao {

    void insert(SampleTable sampleTable);

    void insert(List<SampleTable> list);

    void update(SampleTable sampleTable);

    void delete(int id);

    void delete();

    SampleTable retrieveAllRows();

    SampleTable retrieveRowById(int id);

}
