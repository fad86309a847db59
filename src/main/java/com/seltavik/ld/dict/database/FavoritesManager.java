/*
 * Keeps the app's user data in the SQLite database it takes from DataRepository once, at the first
 * getInstance, and shares that handle through one lazily built instance. Reads run rawQuery, copy
 * each row into a String or model object, close the cursor and return the list. Writes are single
 * execSQL statements with bound arguments, except the batch favourite add and the
 * selected-category replace, which run in a transaction. Favourites carry an is_synced flag that
 * getUnsyncedFavoriteIds reads and updateFavourite sets. saveAppInfo and apps() both go by
 * app_info's column positions, so their orders must match each other and the table.
 */
package com.seltavik.ld.dict.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.model.AppInfo;
import com.seltavik.ld.dict.model.AppListItem;
import com.seltavik.ld.dict.model.PendingContribution;
import com.seltavik.ld.dict.model.QuizAttempt;
import com.seltavik.ld.dict.model.WordEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the user tables of DataRepository's database: favourites (the EduBank) and its
 * folders, quiz scores and settings, pending contributions and the cross-app list.
 */
public class FavoritesManager {
    /**
     * Built on the first getInstance and kept for the life of the process.
     */
    private static FavoritesManager instance = null;
    /**
     * Fetched once in the constructor; every query and write in this class goes through this
     * handle.
     */
    private final SQLiteDatabase database;

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private FavoritesManager() {
        database = DataRepository.getInstance().getDatabase();
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two managers.
     */
    public static synchronized FavoritesManager getInstance() {
        if (instance == null) {
            instance = new FavoritesManager();
        }
        return instance;
    }

    /**
     * Runs the query with the given string arguments and returns column 0 of each row, in cursor
     * order; columns after the first are ignored and no match gives an empty list.
     */
    private ArrayList<String> texts(String query, String... args) {
        ArrayList<String> list = new ArrayList<>();
        Cursor c = database.rawQuery(query, args);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    /**
     * True when at least one favourite row holds this id, in any folder, since the filter is on
     * entity_id alone.
     */
    public boolean isFavorite(int id) {
        return !texts("select entity_id from favourite where entity_id=?", String.valueOf(id)).isEmpty();
    }

    /** Adds a word to a folder, 0 being the default one; a word already there stays as it was. */
    public void addFavorite(int categoryId, int id) {
        // With "insert or ignore", a row that breaks a table constraint is skipped without an
        // error; the arguments follow the column list, word id first and folder id second.
        database.execSQL("insert or ignore into favourite(entity_id,category_id) values(?,?)", new Object[]{id, categoryId});
    }

    /** Adds the words to the newest folder. */
    public void addFavorites(ArrayList<Integer> ids) {
        // One transaction for the whole batch, so either every id is added or none is, with a
        // single commit instead of one per row.
        database.beginTransaction();
        try {
            for (Integer id : ids) {
                // The subquery picks the highest folder id, or 0 when favourite_category is empty;
                // with folders 1, 2 and 5 every word goes to 5, and with no folders to the default
                // folder 0.
                database.execSQL("insert or ignore into favourite(entity_id,category_id) values(?,(select ifnull(max(id),0) from favourite_category))", new Object[]{id});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void removeFavorite(int id) {
        // The filter is on entity_id only, so the word leaves every folder it is in.
        database.execSQL("delete from favourite where entity_id=?", new Object[]{id});
    }

    /** Marks a favourite as stored on the server too. */
    public void updateFavourite(int id) {
        // Sets the flag on every row of that word, whichever folder it is in;
        // getUnsyncedFavoriteIds then no longer returns it.
        database.execSQL("update favourite set is_synced=1 where entity_id=?", new Object[]{id});
    }

    /** The favourite word ids, oldest first. */
    public ArrayList<Integer> getFavoriteIds() {
        ArrayList<Integer> list = new ArrayList<>();
        // texts returns strings, so each id is parsed back to an Integer.
        for (String id : texts("select entity_id from favourite order by id")) {
            list.add(Integer.valueOf(id));
        }
        return list;
    }

    /** The favourite word ids not yet stored on the server, oldest first. */
    public ArrayList<Integer> getUnsyncedFavoriteIds() {
        ArrayList<Integer> list = new ArrayList<>();
        // Only rows with is_synced=0 are picked, so a word updateFavourite has marked drops out of
        // this list.
        for (String id : texts("select entity_id from favourite where is_synced=0 order by id")) {
            list.add(Integer.valueOf(id));
        }
        return list;
    }

    /** Makes a new EduBank folder. */
    public void addQuizRecord(String name, String comment) {
        // addFavorites targets the folder with the highest id, so that is where its words go.
        database.execSQL("insert into favourite_category(name,comment) values(?,?)", new Object[]{name, comment});
    }

    public ArrayList<WordEntry> getCategories() {
        ArrayList<WordEntry> list = new ArrayList<>();
        // No placeholders, so the argument array is null; each row becomes a WordEntry holding
        // only id and name.
        Cursor c = database.rawQuery("select id,name from favourite_category order by id", null);
        while (c.moveToNext()) {
            WordEntry entry = new WordEntry();
            entry.id = c.getInt(0);
            entry.name = c.getString(1);
            list.add(entry);
        }
        c.close();
        return list;
    }

    public ArrayList<String> getCategoryNames() {
        // Same order as getCategories, so position n of both lists names the same folder while the
        // table is unchanged.
        return texts("select name from favourite_category order by id");
    }

    public void renameCategory(int id, String name) {
        // An unknown id matches no row and changes nothing.
        database.execSQL("update favourite_category set name=? where id=?", new Object[]{name, id});
    }

    /** The default folder. */
    public int getCategoryId() {
        // Always 0, the folder id addFavorite and addFavorites use when there is no other folder.
        return 0;
    }

    /** Drops the signed-out user's favourites and folders. */
    public void clearUserData() {
        // Only the favourite tables are emptied; quiz scores, selected categories, pending
        // contributions and the app tables stay.
        database.execSQL("delete from favourite");
        database.execSQL("delete from favourite_category");
    }

    /** Stores one quiz score; type 1 is multiple answer, 0 knockout, and percent is 0-100. */
    public void saveQuizResult(String label, int firstTry, int secondTry, int thirdTry, int incorrect, int correct, int total,
                               double barValue, double percent, int type) {
        // Arguments bind in the order of the column list; bar_value is stored here but getAttempts
        // does not read it back.
        database.execSQL("insert into quiz_attempt(label,first_try,second_try,third_try,incorrect,correct,total,bar_value,percent,type) values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{label, firstTry, secondTry, thirdTry, incorrect, correct, total, barValue, percent, type});
    }

    /** The last five scores of a type, oldest first. */
    public ArrayList<QuizAttempt> getAttempts(int type) {
        ArrayList<QuizAttempt> list = new ArrayList<>();
        // The inner query takes the five newest rows of the type by id, the outer one re-sorts
        // them upwards; with ids 3, 7, 9, 12, 15 and 20 the inner gives 20, 15, 12, 9, 7 and the
        // result is 7, 9, 12, 15, 20. Column indexes below follow this select list.
        Cursor c = database.rawQuery("select * from (select id,type,trend,label,detail,first_try,second_try,third_try,incorrect,correct,total,percent"
                + " from quiz_attempt where type=? order by id desc limit 5) order by id", new String[]{String.valueOf(type)});
        while (c.moveToNext()) {
            QuizAttempt attempt = new QuizAttempt();
            attempt.id = c.getInt(0);
            attempt.type = c.getInt(1);
            attempt.trend = c.getInt(2);
            attempt.label = c.getString(3);
            attempt.detail = c.getString(4);
            attempt.firstTryCount = c.getInt(5);
            attempt.secondTryCount = c.getInt(6);
            attempt.thirdTryCount = c.getInt(7);
            attempt.incorrectCount = c.getInt(8);
            attempt.correctCount = c.getInt(9);
            attempt.total = c.getInt(10);
            // Read as a double so a fractional percent keeps its decimals.
            attempt.percent = c.getDouble(11);
            list.add(attempt);
        }
        c.close();
        return list;
    }

    /** Keeps only the five newest scores of a type. */
    public void clearAttempts(int type) {
        // ?1 appears twice and both uses bind the single argument; with ids 1 to 8 of the type,
        // ids 1, 2 and 3 are deleted, and other types are untouched.
        database.execSQL("delete from quiz_attempt where type=?1 and id not in (select id from quiz_attempt where type=?1 order by id desc limit 5)",
                new Object[]{type});
    }

    public void updateAttempt(int id, String detail, int trend) {
        // detail and trend are filled in after saveQuizResult and read back by getAttempts.
        database.execSQL("update quiz_attempt set detail=?,trend=? where id=?", new Object[]{detail, trend, id});
    }

    public ArrayList<String> getSelectedCategories() {
        // No ORDER BY, so the order of the names is whatever SQLite returns.
        return texts("select name from selected_category");
    }

    public void setSelectedCategories(ArrayList<String> names) {
        // The delete and the inserts share one transaction, so a failure part way keeps the
        // previous selection; a name that breaks a table constraint is skipped rather than
        // aborting.
        database.beginTransaction();
        try {
            database.execSQL("delete from selected_category");
            for (String name : names) {
                database.execSQL("insert or ignore into selected_category(name) values(?)", new Object[]{name});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public ArrayList<String> getQuizTypes() {
        // Only rows with status=1 are listed, taking their nameToShow column.
        return texts("select nameToShow from QuizType where status=1 order by id");
    }

    public ArrayList<PendingContribution> getPendingContributions() {
        ArrayList<PendingContribution> list = new ArrayList<>();
        // Ordered by id, so queued contributions come back in the order they were added.
        Cursor c = database.rawQuery("select id,name,payload from pending_contribution order by id", null);
        while (c.moveToNext()) {
            PendingContribution contribution = new PendingContribution();
            contribution.id = c.getInt(0);
            contribution.name = c.getString(1);
            contribution.payload = c.getString(2);
            list.add(contribution);
        }
        c.close();
        return list;
    }

    /** Queues a word contribution that could not be sent. */
    public void addPendingContribution(String name, String payload) {
        // The table assigns the id that removePendingContribution later deletes by.
        database.execSQL("insert into pending_contribution(name,payload) values(?,?)", new Object[]{name, payload});
    }

    public void removePendingContribution(int id) {
        database.execSQL("delete from pending_contribution where id=?", new Object[]{id});
    }

    public void saveAppInfo(AppInfo app) {
        // No column list, so the sixteen values fill app_info's columns by position and must keep
        // the order that apps() reads back; a row clashing with a unique key is replaced, and
        // Boolean arguments are bound as 1 or 0.
        database.execSQL("insert or replace into app_info values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{app.appId, app.appName,
                app.appLogoUrl, app.playStoreUrl, app.playStoreLogoUrl, app.factfile, app.featured, app.flyer, app.playStoreLive,
                app.featuredInterval, app.factfileInterval, app.flyerInterval, app.inFeaturedList, app.inFactfileList,
                app.inFlyerList, app.inMoreGamesList});
    }

    public void clearAppList() {
        // Empties the whole cross-app list.
        database.execSQL("delete from app_info");
    }

    /**
     * The where text is pasted into the SQL as it is, with no bound arguments; an empty string
     * reads every row, and ordering by rowid returns rows in storage order.
     */
    private ArrayList<AppInfo> apps(String where) {
        ArrayList<AppInfo> list = new ArrayList<>();
        Cursor c = database.rawQuery("select * from app_info " + where + " order by rowid", null);
        while (c.moveToNext()) {
            AppInfo app = new AppInfo();
            app.appId = c.getInt(0);
            app.appName = c.getString(1);
            app.appLogoUrl = c.getString(2);
            app.playStoreUrl = c.getString(3);
            app.playStoreLogoUrl = c.getString(4);
            app.factfile = c.getString(5);
            app.featured = c.getString(6);
            app.flyer = c.getString(7);
            // Flags come back as integers; only 1 counts as true, any other value as false.
            app.playStoreLive = c.getInt(8) == 1;
            app.featuredInterval = c.getInt(9);
            app.factfileInterval = c.getInt(10);
            app.flyerInterval = c.getInt(11);
            app.inFeaturedList = c.getInt(12) == 1;
            app.inFactfileList = c.getInt(13) == 1;
            app.inFlyerList = c.getInt(14) == 1;
            app.inMoreGamesList = c.getInt(15) == 1;
            list.add(app);
        }
        c.close();
        return list;
    }

    public ArrayList<AppInfo> getCrossAppList() {
        // Empty where clause, so every stored app is returned.
        return apps("");
    }

    /** The apps of the More Games list. */
    public List<AppInfo> getFavorites() {
        return apps("where in_more_games_list=1");
    }

    /** The apps whose flyer was opened (app_list). */
    public ArrayList<AppListItem> getAppList() {
        ArrayList<AppListItem> list = new ArrayList<>();
        // Oldest first by id.
        Cursor c = database.rawQuery("select id,name,url from app_list order by id", null);
        while (c.moveToNext()) {
            AppListItem item = new AppListItem();
            item.id = c.getInt(0);
            item.name = c.getString(1);
            item.url = c.getString(2);
            list.add(item);
        }
        c.close();
        return list;
    }

    public void insertAppListItem(AppListItem item) {
        // "insert or replace" means an item clashing with a unique key of app_list overwrites the
        // stored row instead of failing.
        database.execSQL("insert or replace into app_list(id,name,url) values(?,?,?)", new Object[]{item.id, item.name, item.url});
    }

    public void deleteAppListItem(int id) {
        // An id that is not stored deletes nothing.
        database.execSQL("delete from app_list where id=?", new Object[]{id});
    }
}
