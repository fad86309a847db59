/*
 * Writes the fill-in-the-blanks quiz type row, with id 1, into the QuizType table of a database
 * the caller supplies, through one shared instance.
 */
package com.seltavik.ld.dict.database;

import android.database.sqlite.SQLiteDatabase;

public class QuizTypeSeeder {
    private static QuizTypeSeeder instance;

    public static synchronized QuizTypeSeeder getInstance() {
        if (instance == null) {
            instance = new QuizTypeSeeder();
        }
        return instance;
    }

    public void insertFillBlankQuizType(SQLiteDatabase db) {
        try {
            // Any exception from execSQL is swallowed, so a failed insert gives the caller no
            // sign.
            db.execSQL("INSERT INTO [QuizType] (id,name,nameToShow,quizType,status) VALUES (1,'Fill in the blanks','Fill in the blanks','blank quiz',1);");
        } catch (Exception e) {
        }
    }
}
