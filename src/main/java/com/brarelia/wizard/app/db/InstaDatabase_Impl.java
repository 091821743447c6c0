/*
 * Gives InstaDatabase its SQLite side for the MessageModel, PostModel and UserModel tables.
 * Building the database calls createOpenHelper, whose RoomOpenHelper hands control to
 * InstaDatabaseCallback: createAllTables on first creation, validateMigration when the schema has
 * to be checked, then onOpen on every open. The table names appear in the tracker list,
 * clearAllTables, the create and drop statements and validateMigration, and all of these must stay
 * in step. getDao hands every caller one shared ChatDatabaseDao built on this instance.
 */
package com.brarelia.wizard.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.ChatDao;
import unnamed.ChatDatabaseDao;

/**
 * InstaDatabase as Room 2.2.5 generates it: the open helper, the invalidation tracker over the
 * three tables, clearAllTables and the DAO. validateMigration is deprecated in Room 2.2.5 but still
 * called by its default onValidateSchema.
 */
@SuppressWarnings("deprecation")
public final class InstaDatabase_Impl extends InstaDatabase {
  /**
   * volatile so that a DAO built under the lock in getDao is seen fully built by threads that read
   * it on the fast path without locking.
   */
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The same hash string is given as both the identity hash and the legacy hash. It must equal
    // the value createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // stored value with it on open and throws on a mismatch. The 1 is the schema version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new InstaDatabaseCallback(this, 1), "bad03a662458a072140f2cc7ff4dc8f8", "bad03a662458a072140f2cc7ff4dc8f8");
    // The file name comes from the configuration, so it is the name InstaDatabase passed to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one on the configuration. InstaDatabase's builder sets none of its own,
    // so Room's default factory builds the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. Only the three named
    // tables are watched, and a query observer on any other name would never be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageModel","PostModel","UserModel");
  }

  @Override
  public void clearAllTables() {
    // This passes even on the main thread, because Room skips the check when the builder allowed
    // main-thread queries, and InstaDatabase's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none of them
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageModel`");
      _db.execSQL("DELETE FROM `PostModel`");
      _db.execSQL("DELETE FROM `UserModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed delete rolls the others back before the
      // cleanup below runs.
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main file, so the VACUUM that
      // follows can shrink the file the deleted rows leave behind.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDao getDao() {
    // This is the fast path once the DAO exists: no lock is taken.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock, so two threads that both saw null still build only
        // one DAO.
        if(_chatDao == null) {
          _chatDao = new ChatDatabaseDao(this);
        }
        return _chatDao;
      }
    }
  }

  /**
   * Creates, drops and validates the three tables. The statements in createAllTables and the
   * expected shapes in validateMigration describe the same columns and must change together, or
   * validation throws.
   */
  public static class InstaDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * The delegate keeps the database so that onCreate and onOpen can reach its callbacks and set
     * its open connection.
     */
    public final InstaDatabase_Impl database;

    public InstaDatabaseCallback(InstaDatabase_Impl database, int version) {
      super(version);
      this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase sqLiteDatabase) {
      // Only id is NOT NULL. Every other column accepts NULL, which validateMigration mirrors by
      // passing false for each of them.
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MessageModel` (`id` TEXT NOT NULL, `userId` TEXT, `message` TEXT, `isMyMessage` INTEGER, `photo` TEXT, `date` INTEGER, `extraType` INTEGER, `extraStr` TEXT, PRIMARY KEY(`id`))");
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PostModel` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, `likeCount` INTEGER, `likePerson` TEXT, `commentCount` INTEGER, `comment` TEXT, `comment2` TEXT, `comment3` TEXT, `comment4` TEXT, `commentPerson` TEXT, `commentPerson2` TEXT, `commentPerson3` TEXT, `commentPerson4` TEXT, `location` TEXT, `time` TEXT, `profilePicUri` TEXT, `postPicUri` TEXT, `isLiked` INTEGER, PRIMARY KEY(`id`))");
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`id` TEXT NOT NULL, `name` TEXT, `profilePic` TEXT, `lastMessage` TEXT, `date` INTEGER, `isUnReaded` INTEGER, `isVerified` INTEGER, `isMyProfile` INTEGER, `postCount` INTEGER, `followStatus` INTEGER, `followerCount` INTEGER, `followingCount` INTEGER, `desc` TEXT, `followedBy` TEXT, `userName` TEXT, `imageList` TEXT, PRIMARY KEY(`id`))");
      // The master table's one row is written with INSERT OR REPLACE, so re-running creation
      // replaces the hash instead of failing on the key.
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bad03a662458a072140f2cc7ff4dc8f8\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase sqLiteDatabase) {
      // room_master_table is not dropped. A createAllTables that follows rewrites its row in
      // place.
      sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `MessageModel`");
      sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `PostModel`");
      sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `UserModel`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
      // mCallbacks is null when the builder added no callbacks, which is the case for
      // InstaDatabase's builder, so this loop and the one in onOpen then do nothing.
      if (database.mCallbacks != null) {
        int size = database.mCallbacks.size();
        for (int i = 0; i < size; i++) {
          database.mCallbacks.get(i).onCreate(sqLiteDatabase);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
      // The connection is stored and the tracker set up before the callbacks run, so a callback
      // that queries finds the database ready.
      database.mDatabase = sqLiteDatabase;
      // This sets up the tracker's bookkeeping on this connection, so writes to the three tables
      // reach observers.
      database.internalInitInvalidationTracker(sqLiteDatabase);
      if (database.mCallbacks != null) {
        int size = database.mCallbacks.size();
        for (int i = 0; i < size; i++) {
          database.mCallbacks.get(i).onOpen(sqLiteDatabase);
        }
      }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase sqLiteDatabase) {
      // Each table's expected shape is built here and compared with what TableInfo.read finds on
      // disk. Map capacities equal the column counts: 8 here, then 19 and 16. id is the only column
      // passed true and 1, matching its NOT NULL PRIMARY KEY in the create statement.
      final HashMap<String, TableInfo.Column> _columnsMessageModel = new HashMap<>(8);
      _columnsMessageModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
      _columnsMessageModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
      _columnsMessageModel.put("message", new TableInfo.Column("message", "TEXT", false, 0));
      _columnsMessageModel.put("isMyMessage", new TableInfo.Column("isMyMessage", "INTEGER", false, 0));
      _columnsMessageModel.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
      _columnsMessageModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
      _columnsMessageModel.put("extraType", new TableInfo.Column("extraType", "INTEGER", false, 0));
      _columnsMessageModel.put("extraStr", new TableInfo.Column("extraStr", "TEXT", false, 0));
      final HashSet<TableInfo.ForeignKey> _foreignKeysMessageModel = new HashSet<>(0);
      final HashSet<TableInfo.Index> _indicesMessageModel = new HashSet<>(0);
      final TableInfo _infoMessageModel = new TableInfo("MessageModel", _columnsMessageModel, _foreignKeysMessageModel, _indicesMessageModel);
      // TableInfo.read builds the same kind of description from the table as it exists on disk.
      final TableInfo _existingMessageModel = TableInfo.read(sqLiteDatabase, "MessageModel");
      // Equality covers the table name, columns, foreign keys and indices. Any added, removed or
      // retyped column makes the open fail with both shapes in the message.
      if (! _infoMessageModel.equals(_existingMessageModel)) {
        throw new IllegalStateException("Migration didn't properly handle MessageModel(com.brarelia.wizard.app.model.MessageModel).\n"
            + " Expected:\n" + _infoMessageModel + "\n"
            + " Found:\n" + _existingMessageModel);
      }
      // PostModel has 19 columns: id plus 18 nullable ones, 3 of them INTEGER and the rest TEXT.
      final HashMap<String, TableInfo.Column> _columnsPostModel = new HashMap<>(19);
      _columnsPostModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
      _columnsPostModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
      _columnsPostModel.put("content", new TableInfo.Column("content", "TEXT", false, 0));
      _columnsPostModel.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0));
      _columnsPostModel.put("likePerson", new TableInfo.Column("likePerson", "TEXT", false, 0));
      _columnsPostModel.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", false, 0));
      _columnsPostModel.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
      _columnsPostModel.put("comment2", new TableInfo.Column("comment2", "TEXT", false, 0));
      _columnsPostModel.put("comment3", new TableInfo.Column("comment3", "TEXT", false, 0));
      _columnsPostModel.put("comment4", new TableInfo.Column("comment4", "TEXT", false, 0));
      _columnsPostModel.put("commentPerson", new TableInfo.Column("commentPerson", "TEXT", false, 0));
      _columnsPostModel.put("commentPerson2", new TableInfo.Column("commentPerson2", "TEXT", false, 0));
      _columnsPostModel.put("commentPerson3", new TableInfo.Column("commentPerson3", "TEXT", false, 0));
      _columnsPostModel.put("commentPerson4", new TableInfo.Column("commentPerson4", "TEXT", false, 0));
      _columnsPostModel.put("location", new TableInfo.Column("location", "TEXT", false, 0));
      _columnsPostModel.put("time", new TableInfo.Column("time", "TEXT", false, 0));
      _columnsPostModel.put("profilePicUri", new TableInfo.Column("profilePicUri", "TEXT", false, 0));
      _columnsPostModel.put("postPicUri", new TableInfo.Column("postPicUri", "TEXT", false, 0));
      _columnsPostModel.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", false, 0));
      final HashSet<TableInfo.ForeignKey> _foreignKeysPostModel = new HashSet<>(0);
      final HashSet<TableInfo.Index> _indicesPostModel = new HashSet<>(0);
      final TableInfo _infoPostModel = new TableInfo("PostModel", _columnsPostModel, _foreignKeysPostModel, _indicesPostModel);
      final TableInfo _existingPostModel = TableInfo.read(sqLiteDatabase, "PostModel");
      // A PostModel mismatch stops validation here, before UserModel is checked.
      if (! _infoPostModel.equals(_existingPostModel)) {
        throw new IllegalStateException("Migration didn't properly handle PostModel(com.brarelia.wizard.app.model.PostModel).\n"
            + " Expected:\n" + _infoPostModel + "\n"
            + " Found:\n" + _existingPostModel);
      }
      // UserModel has 16 columns. Its date column, like MessageModel's, is INTEGER.
      final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<>(16);
      _columnsUserModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
      _columnsUserModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
      _columnsUserModel.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0));
      _columnsUserModel.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
      _columnsUserModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
      _columnsUserModel.put("isUnReaded", new TableInfo.Column("isUnReaded", "INTEGER", false, 0));
      _columnsUserModel.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", false, 0));
      _columnsUserModel.put("isMyProfile", new TableInfo.Column("isMyProfile", "INTEGER", false, 0));
      _columnsUserModel.put("postCount", new TableInfo.Column("postCount", "INTEGER", false, 0));
      _columnsUserModel.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", false, 0));
      _columnsUserModel.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", false, 0));
      _columnsUserModel.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", false, 0));
      _columnsUserModel.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
      _columnsUserModel.put("followedBy", new TableInfo.Column("followedBy", "TEXT", false, 0));
      _columnsUserModel.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
      _columnsUserModel.put("imageList", new TableInfo.Column("imageList", "TEXT", false, 0));
      final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<>(0);
      final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<>(0);
      final TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
      final TableInfo _existingUserModel = TableInfo.read(sqLiteDatabase, "UserModel");
      // This is the last check. Reaching the end without throwing means all three tables matched.
      if (! _infoUserModel.equals(_existingUserModel)) {
        throw new IllegalStateException("Migration didn't properly handle UserModel(com.brarelia.wizard.app.model.UserModel).\n"
            + " Expected:\n" + _infoUserModel + "\n"
            + " Found:\n" + _existingUserModel);
      }
    }
  }
}
