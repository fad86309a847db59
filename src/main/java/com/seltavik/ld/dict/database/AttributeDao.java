/*
 * Reads entries from usp_master, whose generic attribute columns are described and ordered by rows
 * in usp_detail. One shared instance uses a static SQLiteDatabase that is set only inside
 * getInstance, from DataRepository, on the first call. searchEntries lists rows that match a word
 * prefix in attribute1, together with an image column found at run time. getRowValues and
 * getUsedAttributeValues return a row's used attribute values and their attribute_value entries,
 * filtered and ordered the same way. getRowFields returns four fixed columns.
 */
package com.seltavik.ld.dict.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.model.SearchResult;

import java.util.ArrayList;

public class AttributeDao {
    private static AttributeDao instance = null;
    private static SQLiteDatabase database = null;

    /**
     * The database is fetched only together with creating the instance on the first call. An
     * SQLException there is printed, and the instance is returned anyway.
     */
    public synchronized static AttributeDao getInstance() {
        if (instance == null) {
            instance = new AttributeDao();
            try {
                database = DataRepository.getInstance().getDatabase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public ArrayList<SearchResult> searchEntries(String query) {
        ArrayList<SearchResult> list = new ArrayList<>();

        // Finds which usp_master column holds images by looking up the usp_detail row whose
        // attribute_value is 'Image', and takes the first match.
        String query3 = "select attribute_name from usp_detail where attribute_value like 'Image'";

        Cursor c3 = database.rawQuery(query3, null);
        c3.moveToFirst();
        String img_column_name = c3.getString(0);
        c3.close();

        // The image column name is spliced into the select list, so results have the layout id,
        // attribute1, image.
        String query2 = "select id,attribute1," + img_column_name + " from usp_master ";
        String[] args = null;
        // A null or empty query adds no filter and lists every row.
        if (query != null && !query.equalsIgnoreCase("")) {
            // Match the search text at the start of any word of attribute1
            query2 += " where ' '||attribute1 like '% ' || ? || '%' ";
            // Example: query "ro" against attribute1 "Red Rock" compares " Red Rock" with "% ro%"
            // and matches at " Rock"; SQLite's LIKE ignores ASCII case.
            args = new String[]{query};
        }
        query2 += " order by attribute1";

        Cursor c6 = database.rawQuery(query2, args);
        c6.moveToFirst();
        while (!c6.isAfterLast()) {
            list.add(new SearchResult(c6.getInt(0), c6.getString(1), c6.getString(2)));
            c6.moveToNext();
        }
        c6.close();
        return list;
    }

    public ArrayList<String> getRowValues(int id) {
        ArrayList<String> columns = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        String query1 = "select attribute_name from usp_detail where is_used=1 ORDER BY [sequence]";
        Cursor c1 = database.rawQuery(query1, null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            columns.add(c1.getString(0));
            c1.moveToNext();
        }
        c1.close();

        // List.toString gives "[attribute1, attribute5]", and stripping the brackets leaves a
        // select list. So id 7 becomes "select attribute1, attribute5 from usp_master where id=7".
        String query2 = "select " + columns.toString().replace("[", "").replace("]", "") + " from usp_master where id=" + id;
        Cursor c2 = database.rawQuery(query2, null);
        c2.moveToFirst();
        // Adds one string per used column per matching row. An id with no row gives an empty list.
        while (!c2.isAfterLast()) {
            for (int i = 0; i < columns.size(); i++) {
                values.add(c2.getString(i));
            }
            c2.moveToNext();
        }
        c2.close();
        return values;
    }

    public ArrayList<String> getUsedAttributeValues() {
        ArrayList<String> list = new ArrayList<>();
        // Same filter and order as the column list in getRowValues, so entry i here belongs with
        // value i there.
        String query = "select attribute_value from usp_detail where [is_used]=1 ORDER BY [sequence]";
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            list.add(c.getString(0));
            c.moveToNext();
        }
        c.close();
        return list;
    }

    public ArrayList<String> getRowFields(int id) {
        ArrayList<String> list = new ArrayList<>();
        // Returns four strings in column order for a matching row, or an empty list if no row has
        // that id.
        String query2 = "select attribute1, attribute12, attribute13, attribute14 from usp_master where id=" + id;
        Cursor c2 = database.rawQuery(query2, null);
        c2.moveToFirst();
        while (!c2.isAfterLast()) {
            list.add(c2.getString(0));
            list.add(c2.getString(1));
            list.add(c2.getString(2));
            list.add(c2.getString(3));
            c2.moveToNext();
        }
        c2.close();
        return list;
    }
}
