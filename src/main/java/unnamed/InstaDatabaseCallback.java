package unnamed;

import com.brarelia.wizard.app.db.InstaDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the three tables. The statements in createAllTables and the
 * expected shapes in onValidateSchema describe the same columns and must change together, or
 * validation throws.
 */
public class InstaDatabaseCallback extends DatabaseOpenHelper.Delegate {
  public final InstaDatabase_Impl database;

  public InstaDatabaseCallback(InstaDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SqlDatabase sqLiteDatabase) {
    // IF NOT EXISTS lets this run against a file that already holds the table. Only id is NOT NULL
    // and the primary key; every other column accepts null.
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MessageModel` (`id` TEXT NOT NULL, `userId` TEXT, `message` TEXT, `isMyMessage` INTEGER, `photo` TEXT, `date` INTEGER, `extraType` INTEGER, `extraStr` TEXT, PRIMARY KEY(`id`))");
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PostModel` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, `likeCount` INTEGER, `likePerson` TEXT, `commentCount` INTEGER, `comment` TEXT, `comment2` TEXT, `comment3` TEXT, `comment4` TEXT, `commentPerson` TEXT, `commentPerson2` TEXT, `commentPerson3` TEXT, `commentPerson4` TEXT, `location` TEXT, `time` TEXT, `profilePicUri` TEXT, `postPicUri` TEXT, `isLiked` INTEGER, PRIMARY KEY(`id`))");
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`id` TEXT NOT NULL, `name` TEXT, `profilePic` TEXT, `lastMessage` TEXT, `date` INTEGER, `isUnReaded` INTEGER, `isVerified` INTEGER, `isMyProfile` INTEGER, `postCount` INTEGER, `followStatus` INTEGER, `followerCount` INTEGER, `followingCount` INTEGER, `desc` TEXT, `followedBy` TEXT, `userName` TEXT, `imageList` TEXT, PRIMARY KEY(`id`))");
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id keeps exactly one row in room_master_table, however often
    // table creation runs.
    sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bad03a662458a072140f2cc7ff4dc8f8\")");
  }

  @Override
  public void dropAllTables(SqlDatabase sqLiteDatabase) {
    // Only the three entity tables are dropped; room_master_table and its row are left in place.
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `MessageModel`");
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `PostModel`");
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `UserModel`");
  }

  @Override
  public void onCreate(SqlDatabase sqLiteDatabase) {
    // A null callback list is skipped rather than treated as an error.
    if (database.mCallbacks != null) {
      int size = database.mCallbacks.size();
      for (int i = 0; i < size; i++) {
        database.mCallbacks.get(i).onCreate(sqLiteDatabase);
      }
    }
  }

  @Override
  public void onOpen(SqlDatabase sqLiteDatabase) {
    // The handle is stored before the invalidation tracker is set up and before any callback runs,
    // so both can rely on database.mDatabase already being this connection.
    database.mDatabase = sqLiteDatabase;
    database.internalInitInvalidationTracker(sqLiteDatabase);
    if (database.mCallbacks != null) {
      int size = database.mCallbacks.size();
      for (int i = 0; i < size; i++) {
        database.mCallbacks.get(i).onOpen(sqLiteDatabase);
      }
    }
  }

  @Override
  public void onValidateSchema(SqlDatabase sqLiteDatabase) {
    // Each table's expected shape is built here and compared with what TableSchema.read finds on
    // disk. Map capacities equal the column counts: 8 here, then 19 and 16. id is the only column
    // passed true and 1, matching its NOT NULL PRIMARY KEY in the create statement.
    final HashMap<String, TableSchema.Column> _columnsMessageModel = new HashMap<>(8);
    _columnsMessageModel.put("id", new TableSchema.Column("id", "TEXT", true, 1));
    _columnsMessageModel.put("userId", new TableSchema.Column("userId", "TEXT", false, 0));
    _columnsMessageModel.put("message", new TableSchema.Column("message", "TEXT", false, 0));
    _columnsMessageModel.put("isMyMessage", new TableSchema.Column("isMyMessage", "INTEGER", false, 0));
    _columnsMessageModel.put("photo", new TableSchema.Column("photo", "TEXT", false, 0));
    _columnsMessageModel.put("date", new TableSchema.Column("date", "INTEGER", false, 0));
    _columnsMessageModel.put("extraType", new TableSchema.Column("extraType", "INTEGER", false, 0));
    _columnsMessageModel.put("extraStr", new TableSchema.Column("extraStr", "TEXT", false, 0));
    // The expected schema declares no foreign keys and no indices for this table.
    final HashSet<TableSchema.ForeignKey> _foreignKeysMessageModel = new HashSet<>(0);
    final HashSet<TableSchema.Index> _indicesMessageModel = new HashSet<>(0);
    final TableSchema _infoMessageModel = new TableSchema("MessageModel", _columnsMessageModel, _foreignKeysMessageModel, _indicesMessageModel);
    final TableSchema _existingMessageModel = TableSchema.read(sqLiteDatabase, "MessageModel");
    // The first mismatching table throws, and later tables are not checked. The message prints
    // both the expected and found shapes.
    if (! _infoMessageModel.equals(_existingMessageModel)) {
      throw new IllegalStateException("Migration didn't properly handle MessageModel(com.brarelia.wizard.app.model.MessageModel).\n"
          + " Expected:\n" + _infoMessageModel + "\n"
          + " Found:\n" + _existingMessageModel);
    }
    // The 19 columns cover four fixed comment slots, each paired with a commentPerson slot, rather
    // than a separate table.
    final HashMap<String, TableSchema.Column> _columnsPostModel = new HashMap<>(19);
    _columnsPostModel.put("id", new TableSchema.Column("id", "TEXT", true, 1));
    _columnsPostModel.put("name", new TableSchema.Column("name", "TEXT", false, 0));
    _columnsPostModel.put("content", new TableSchema.Column("content", "TEXT", false, 0));
    _columnsPostModel.put("likeCount", new TableSchema.Column("likeCount", "INTEGER", false, 0));
    _columnsPostModel.put("likePerson", new TableSchema.Column("likePerson", "TEXT", false, 0));
    _columnsPostModel.put("commentCount", new TableSchema.Column("commentCount", "INTEGER", false, 0));
    _columnsPostModel.put("comment", new TableSchema.Column("comment", "TEXT", false, 0));
    _columnsPostModel.put("comment2", new TableSchema.Column("comment2", "TEXT", false, 0));
    _columnsPostModel.put("comment3", new TableSchema.Column("comment3", "TEXT", false, 0));
    _columnsPostModel.put("comment4", new TableSchema.Column("comment4", "TEXT", false, 0));
    _columnsPostModel.put("commentPerson", new TableSchema.Column("commentPerson", "TEXT", false, 0));
    _columnsPostModel.put("commentPerson2", new TableSchema.Column("commentPerson2", "TEXT", false, 0));
    _columnsPostModel.put("commentPerson3", new TableSchema.Column("commentPerson3", "TEXT", false, 0));
    _columnsPostModel.put("commentPerson4", new TableSchema.Column("commentPerson4", "TEXT", false, 0));
    _columnsPostModel.put("location", new TableSchema.Column("location", "TEXT", false, 0));
    _columnsPostModel.put("time", new TableSchema.Column("time", "TEXT", false, 0));
    _columnsPostModel.put("profilePicUri", new TableSchema.Column("profilePicUri", "TEXT", false, 0));
    _columnsPostModel.put("postPicUri", new TableSchema.Column("postPicUri", "TEXT", false, 0));
    _columnsPostModel.put("isLiked", new TableSchema.Column("isLiked", "INTEGER", false, 0));
    final HashSet<TableSchema.ForeignKey> _foreignKeysPostModel = new HashSet<>(0);
    final HashSet<TableSchema.Index> _indicesPostModel = new HashSet<>(0);
    final TableSchema _infoPostModel = new TableSchema("PostModel", _columnsPostModel, _foreignKeysPostModel, _indicesPostModel);
    final TableSchema _existingPostModel = TableSchema.read(sqLiteDatabase, "PostModel");
    if (! _infoPostModel.equals(_existingPostModel)) {
      throw new IllegalStateException("Migration didn't properly handle PostModel(com.brarelia.wizard.app.model.PostModel).\n"
          + " Expected:\n" + _infoPostModel + "\n"
          + " Found:\n" + _existingPostModel);
    }
    // The 16 columns must match the UserModel create statement in both name and declared type.
    final HashMap<String, TableSchema.Column> _columnsUserModel = new HashMap<>(16);
    _columnsUserModel.put("id", new TableSchema.Column("id", "TEXT", true, 1));
    _columnsUserModel.put("name", new TableSchema.Column("name", "TEXT", false, 0));
    _columnsUserModel.put("profilePic", new TableSchema.Column("profilePic", "TEXT", false, 0));
    _columnsUserModel.put("lastMessage", new TableSchema.Column("lastMessage", "TEXT", false, 0));
    _columnsUserModel.put("date", new TableSchema.Column("date", "INTEGER", false, 0));
    _columnsUserModel.put("isUnReaded", new TableSchema.Column("isUnReaded", "INTEGER", false, 0));
    _columnsUserModel.put("isVerified", new TableSchema.Column("isVerified", "INTEGER", false, 0));
    _columnsUserModel.put("isMyProfile", new TableSchema.Column("isMyProfile", "INTEGER", false, 0));
    _columnsUserModel.put("postCount", new TableSchema.Column("postCount", "INTEGER", false, 0));
    _columnsUserModel.put("followStatus", new TableSchema.Column("followStatus", "INTEGER", false, 0));
    _columnsUserModel.put("followerCount", new TableSchema.Column("followerCount", "INTEGER", false, 0));
    _columnsUserModel.put("followingCount", new TableSchema.Column("followingCount", "INTEGER", false, 0));
    _columnsUserModel.put("desc", new TableSchema.Column("desc", "TEXT", false, 0));
    _columnsUserModel.put("followedBy", new TableSchema.Column("followedBy", "TEXT", false, 0));
    _columnsUserModel.put("userName", new TableSchema.Column("userName", "TEXT", false, 0));
    _columnsUserModel.put("imageList", new TableSchema.Column("imageList", "TEXT", false, 0));
    final HashSet<TableSchema.ForeignKey> _foreignKeysUserModel = new HashSet<>(0);
    final HashSet<TableSchema.Index> _indicesUserModel = new HashSet<>(0);
    final TableSchema _infoUserModel = new TableSchema("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
    final TableSchema _existingUserModel = TableSchema.read(sqLiteDatabase, "UserModel");
    if (! _infoUserModel.equals(_existingUserModel)) {
      throw new IllegalStateException("Migration didn't properly handle UserModel(com.brarelia.wizard.app.model.UserModel).\n"
          + " Expected:\n" + _infoUserModel + "\n"
          + " Found:\n" + _existingUserModel);
    }
  }
}
