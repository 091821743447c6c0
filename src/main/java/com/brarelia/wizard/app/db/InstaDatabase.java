package com.brarelia.wizard.app.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.ChatDao;

/**
 * The app's one database. Room builds InstaDatabase_Impl; the screens query on the main thread.
 */
public abstract class InstaDatabase extends RoomDatabase {
    private static InstaDatabase instance;

    public static synchronized InstaDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), InstaDatabase.class, "insta_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract ChatDao getDao();
}
