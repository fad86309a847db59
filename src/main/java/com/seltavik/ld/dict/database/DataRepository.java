/*
 * Holds one SQLite database for the whole process and answers the app's lookups with short SQL
 * queries. getInstance(Context) opens the database once, building it from bundled assets when its
 * version is 0. getInstance() only returns that result, so it gives null until the Context variant
 * has run. Each public query goes through a small helper that runs a raw query, copies one or more
 * columns out, and closes the cursor. marks and strings build the placeholder lists and the
 * matching argument arrays for IN clauses.
 */
package com.seltavik.ld.dict.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.model.Term;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Singleton over the app's one database file: the dictionary content and the user tables that
 * FavoritesManager reads. The splash and the word-of-the-day alarm open it with
 * getInstance(Context); every other caller uses getInstance() and shares the same connection,
 * which is never closed.
 */
public class DataRepository {
    private static final String DB_NAME = "dictionary.db";
    /**
     * Column order here is the order terms() reads. The join lets where clauses filter on
     * c.category_name and c.group_id, and it also drops any word whose category_id has no category
     * row.
     */
    private static final String TERM = "select e.entity_id,e.entity_name,e.category_id,e.description,e.image_name,e.free_flag from entity_master e join category c using(category_id) ";
    private static DataRepository instance = null;
    private SQLiteDatabase database;

    private DataRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Not lazy: returns whatever getInstance(Context) published, or null before that.
     */
    public static synchronized DataRepository getInstance() {
        return instance;
    }

    /**
     * Opens the database in the folder named by the internalDbPath pref. On first start the folder
     * is made under the app's files and saved to the pref, and the database is built from
     * assets/dictionary.sql, with the images copied to its dbimages folder and the help pages
     * beside it.
     */
    public static synchronized DataRepository getInstance(Context context) {
        // Only the first call does any work; later calls ignore their context.
        if (instance == null) {
            SharedPreferences prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
            // An empty pref marks a first start. The folder is then chosen under the app's files
            // and saved, so later starts reuse the same path.
            String folder = prefs.getString("internalDbPath", "");
            if (folder.equals("")) {
                folder = new File(context.getFilesDir(), "db").getPath();
                prefs.edit().putString("internalDbPath", folder).apply();
            }
            File images = new File(folder, "dbimages");
            // mkdirs creates the parent folder as well, which must exist before
            // openOrCreateDatabase can create the file. Its result is ignored, so an existing
            // folder is fine.
            images.mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, DB_NAME), null);
            // SQLite's user_version starts at 0 in a new file, and setVersion(1) below marks a
            // finished build. If any asset copy fails, the version stays 0 and the next start
            // builds again, rewriting the copied files.
            if (db.getVersion() == 0) {
                AssetManager assets = context.getAssets();
                try {
                    for (String name : assets.list("dbimages")) {
                        copy(assets.open("dbimages/" + name), new FileOutputStream(new File(images, name)));
                    }
                    copy(assets.open("help.html"), new FileOutputStream(new File(folder, "help.html")));
                    copy(assets.open("disclaimer.html"), new FileOutputStream(new File(folder, "disclaimer.html")));
                    ByteArrayOutputStream script = new ByteArrayOutputStream();
                    copy(assets.open("dictionary.sql"), script);
                    db.beginTransaction();
                    try {
                        // The script is cut at a semicolon that ends a line, so semicolons inside
                        // a line stay in their statement. Empty pieces, such as the text after the
                        // last ";\n", are skipped.
                        for (String statement : script.toString("UTF-8").split(";\n")) {
                            if (statement.trim().length() > 0) {
                                db.execSQL(statement);
                            }
                        }
                        // Setting the version inside the transaction means a failing statement
                        // rolls back both the tables and the version mark.
                        db.setVersion(1);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } catch (IOException e) {
                    // Turns the checked IOException into an unchecked SQLException. instance stays
                    // null, so a later call tries again.
                    throw new SQLException("cannot build the database from the assets", e);
                }
            }
            // Runs on every first open in the process, whether the database was just built or not,
            // and before the instance is published.
            QuizTypeSeeder.getInstance().insertFillBlankQuizType(db);
            instance = new DataRepository(db);
        }
        return instance;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    private ArrayList<String> texts(String query, String... args) {
        ArrayList<String> list = new ArrayList<>();
        // Arguments are bound as strings, in order of the placeholders.
        Cursor c = database.rawQuery(query, args);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    private ArrayList<Integer> ids(String query, String... args) {
        ArrayList<Integer> list = new ArrayList<>();
        Cursor c = database.rawQuery(query, args);
        while (c.moveToNext()) {
            list.add(c.getInt(0));
        }
        c.close();
        return list;
    }

    /** The first value of the query, or "" when it finds no row. */
    private String text(String query, String... args) {
        ArrayList<String> list = texts(query, args);
        // An SQL NULL in the first row also gives "", so callers never get null from text().
        return list.isEmpty() || list.get(0) == null ? "" : list.get(0);
    }

    private ArrayList<Term> terms(String where, String... args) {
        ArrayList<Term> list = new ArrayList<>();
        Cursor c = database.rawQuery(TERM + where, args);
        while (c.moveToNext()) {
            Term term = new Term();
            term.id = c.getInt(0);
            term.name = c.getString(1);
            term.categoryId = c.getInt(2);
            term.description = c.getString(3);
            term.imageName = c.getString(4);
            term.freeFlag = c.getInt(5);
            list.add(term);
        }
        c.close();
        return list;
    }

    private ArrayList<SearchResult> results(String query, String... args) {
        ArrayList<SearchResult> list = new ArrayList<>();
        Cursor c = database.rawQuery(query, args);
        while (c.moveToNext()) {
            list.add(new SearchResult(c.getInt(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return list;
    }

    /** "?,?,?" for n values. */
    private static String marks(int n) {
        // Example: marks(3) gives "?,?,?", one placeholder for each value bound by strings().
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(i == 0 ? "?" : ",?");
        }
        return s.toString();
    }

    /**
     * The list values come first and the extra values after, matching a query whose IN list comes
     * before its limit. Example: categories [A, B] with count 10 give ["A", "B", "10"] for "in
     * (?,?) ... limit ?".
     */
    private static String[] strings(ArrayList<?> values, Object... more) {
        ArrayList<String> list = new ArrayList<>();
        for (Object value : values) {
            list.add(String.valueOf(value));
        }
        for (Object value : more) {
            list.add(String.valueOf(value));
        }
        return list.toArray(new String[0]);
    }

    private static ArrayList<ChoiceItem> choices(ArrayList<String> names) {
        ArrayList<ChoiceItem> list = new ArrayList<>();
        for (String name : names) {
            list.add(new ChoiceItem(name.trim()));
        }
        return list;
    }

    public ArrayList<ChoiceItem> getCategories() {
        return choices(texts("select category_name from category order by category_id"));
    }

    public ArrayList<ChoiceItem> getCategoriesByGroup(int group) {
        return choices(texts("select category_name from category where group_id=? order by category_id", String.valueOf(group)));
    }

    /** Up to count random ids of words with a text, from the named categories. */
    public ArrayList<Integer> getQuizWordIds(ArrayList<String> categories, int count) {
        return ids("select e.entity_id from entity_master e join category c using(category_id) where c.category_name in (" + marks(categories.size())
                + ") and e.description<>'' order by random() limit ?", strings(categories, count));
    }

    /** As getQuizWordIds, but only words whose text contains the word itself. */
    public ArrayList<Integer> getFillInTheBlankQuizWordIds(ArrayList<String> categories, int count) {
        return ids("select e.entity_id from entity_master e join category c using(category_id) where c.category_name in (" + marks(categories.size())
                + ") and instr(lower(e.description),lower(e.entity_name))>0 order by random() limit ?", strings(categories, count));
    }

    public ArrayList<Integer> getWordIdsForCategories(ArrayList<String> categories) {
        return ids("select e.entity_id from entity_master e join category c using(category_id) where c.category_name in (" + marks(categories.size()) + ")",
                strings(categories));
    }

    /** Three other words with images, from other categories first. */
    public ArrayList<Integer> getOptionWordIds(int id) {
        // ?1 is bound once and used twice. The boolean sort key is 0 for other categories and 1
        // for the word's own category, so other categories come first, in random order within each
        // group.
        return ids("select entity_id from entity_master where entity_id<>?1 and ifnull(image_name,'')<>'' order by category_id=(select category_id from entity_master where entity_id=?1), random() limit 3",
                String.valueOf(id));
    }

    public String getWordName(int id) {
        return text("select entity_name from entity_master where entity_id=?", String.valueOf(id));
    }

    public String getWordDescription(int id) {
        return text("select description from entity_master where entity_id=?", String.valueOf(id));
    }

    /** The first text of the word, its own or a detail group's, that contains answer. */
    public String getWordDescription(int id, String answer) {
        // The word's own text is tagged n = 0 and each detail text its detail id, so the word's
        // own text wins over details, and details follow in id order. Matching ignores case. When
        // no text contains answer, the word's plain description is returned, which is "" for an
        // unknown id.
        String found = text("select description from (select description,0 as n from entity_master where entity_id=?1 union all select description,id from entity_detail where entity_id=?1)"
                + " where instr(lower(description),lower(?2))>0 order by n limit 1", String.valueOf(id), answer);
        return found.equals("") ? getWordDescription(id) : found;
    }

    public String getCategoryName(int id) {
        return text("select c.category_name from entity_master e join category c using(category_id) where e.entity_id=?", String.valueOf(id));
    }

    /** The image file name in dbimages, or "" for none. */
    public String getImageName(int id) {
        return text("select image_name from entity_master where entity_id=?", String.valueOf(id));
    }

    /** The word with its detail groups, its own text first. */
    public Term getWordDetail(int id) {
        String wordId = String.valueOf(id);
        ArrayList<Term> list = terms("where e.entity_id=?", wordId);
        // An unknown id still yields a new Term with a "Description" group holding that Term's
        // description field.
        Term term = list.isEmpty() ? new Term() : list.get(0);
        term.groupTitles.add("Description");
        term.descriptions.add(term.description);
        Cursor c = database.rawQuery("select title,description from entity_detail where entity_id=? order by id", new String[]{wordId});
        while (c.moveToNext()) {
            term.groupTitles.add(c.getString(0));
            term.descriptions.add(c.getString(1));
        }
        c.close();
        return term;
    }

    /** The words in the order of ids; unknown ids are skipped. */
    public ArrayList<Term> getTermsByIds(ArrayList<Integer> ids) {
        // The IN query returns rows in database order, so the nested loop rebuilds the caller's
        // order. An id repeated in ids yields its term once for each occurrence.
        ArrayList<Term> found = terms("where e.entity_id in (" + marks(ids.size()) + ")", strings(ids));
        ArrayList<Term> list = new ArrayList<>();
        for (Integer id : ids) {
            for (Term term : found) {
                if (term.id == id) {
                    list.add(term);
                }
            }
        }
        return list;
    }

    /** Words with a word of their name starting with query, by name. */
    public ArrayList<Term> searchTerms(String query, int limit) {
        // Prefixing a space lets '% q%' match q at the start of any space-separated word. Example:
        // " Tyrannosaurus rex" matches query "rex", but " Tyrannosaurus" does not match "saurus".
        // SQLite's LIKE ignores ASCII case.
        return terms("where ' '||e.entity_name like '% '||?||'%' order by e.entity_name limit ?", query, String.valueOf(limit));
    }

    public ArrayList<Term> searchTerms(String query, int group, int limit) {
        return terms("where ' '||e.entity_name like '% '||?||'%' and c.group_id=? order by e.entity_name limit ?", query, String.valueOf(group), String.valueOf(limit));
    }

    /** All words of the named category. */
    public ArrayList<Term> searchTerms(String categoryName) {
        return terms("where c.category_name=? order by e.entity_name", categoryName);
    }

    /** Words of the category, of one subcategory when it is given. */
    public ArrayList<Term> searchTermsInCategory(String subCategoryName, String categoryName) {
        if (subCategoryName == null || subCategoryName.equals("")) {
            // A null or empty subcategory falls back to every word of the category.
            return searchTerms(categoryName);
        }
        return terms("where c.category_name=? and e.sub_category=? order by e.entity_name", categoryName, subCategoryName);
    }

    /** Whether the words are grouped in subcategories under their categories. */
    public boolean isCategorySearch() {
        // exists gives 1 or 0, read back as the text "1" or "0".
        return text("select exists(select 1 from entity_master where ifnull(sub_category,'')<>'')").equals("1");
    }

    public ArrayList<Term> getQuotesBySubcategory(String subCategoryName) {
        return terms("where e.sub_category=? order by e.entity_id", subCategoryName);
    }

    public ArrayList<Term> getQuotesByIds(ArrayList<Integer> ids) {
        // A LIKE pattern with no wildcard matches only 'quotes' itself, ignoring ASCII case.
        return terms("where e.entity_id in (" + marks(ids.size()) + ") and c.category_name like 'quotes' order by e.entity_id", strings(ids));
    }

    /** No nutrition data in this dictionary. */
    public boolean hasNutritionInfo(int id) {
        return false;
    }

    public ArrayList<SearchResult> getFavouriteItems() {
        return results("select e.entity_id,e.entity_name,e.image_name from favourite f join entity_master e using(entity_id) order by f.id");
    }

    public ArrayList<String> getTimelineTitles() {
        return texts("select title from timeline group by title order by min(id)");
    }

    public ArrayList<SearchResult> getTimelineItems(String title) {
        return results("select e.entity_id,e.entity_name,e.image_name from timeline t join entity_master e using(entity_id) where t.title=? order by t.id", title);
    }

    /** The events of a month, 1 to 12. */
    public ArrayList<String> getEventsForMonth(int month) {
        return texts("select event_text from event where month=? order by id", String.valueOf(month));
    }

    public ArrayList<String> getUspFeatureNames() {
        return texts("select data_set_name from usp_list order by id");
    }

    /** Entries of one data set whose name has a word starting with query; all of them for null. */
    public ArrayList<SearchResult> searchTerms(String dataSetName, String query) {
        // The usp_master column that holds the image is not fixed. It is read as the
        // attribute_name of the usp_detail row whose value is 'Image', then spliced into the
        // select. A null query becomes "", and the pattern '% %' then matches every entry.
        String image = text("select attribute_name from usp_detail where attribute_value like 'Image'");
        return results("select id,attribute1," + image + " from usp_master where data_set_name=? and ' '||attribute1 like '% '||?||'%' order by attribute1",
                dataSetName, query == null ? "" : query);
    }

    public ArrayList<String> getTopicNames(String dataSetName) {
        return texts("select attribute1 from usp_master where data_set_name=? order by id", dataSetName);
    }

    public ArrayList<Integer> getTopicTermIds(String dataSetName) {
        return ids("select id from usp_master where data_set_name=? order by id", dataSetName);
    }

    public String getTermText(int id, String dataSetName) {
        return text("select attribute1 from usp_master where id=?", String.valueOf(id));
    }

    /** The image file name of a data set entry, from the column that usp_detail names 'Image'. */
    public String getTermImage(int id) {
        String image = text("select attribute_name from usp_detail where attribute_value like 'Image'");
        // Same column lookup as the data-set search: the image column name comes from usp_detail
        // and is spliced into the query for this id.
        return text("select " + image + " from usp_master where id=?", String.valueOf(id));
    }
}
