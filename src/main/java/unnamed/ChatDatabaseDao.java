/*
 * Maps chat users, messages and feed posts between model objects and three SQLite tables through
 * Room. The constructor builds one insert adapter and one update adapter per table and three
 * shared delete statements, and the public methods reuse them. Writes copy each getter onto a
 * numbered placeholder, turning flags into 1 or 0, dates into a Long and the image list into one
 * string, and run inside their own transaction. Reads run a pooled query, copy each cursor row
 * back through the setters with the reverse conversions, and close the cursor and release the
 * query in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChatDao over one RoomDatabase. The adapters, statements and converters are made once
 * in the constructor and then shared by every call on this object. Each write is wrapped in a
 * transaction it opens and ends itself, so callers need no transaction of their own.
 */
@SuppressWarnings("unchecked")
public class ChatDatabaseDao implements ChatDao {
	/**
	 * The database every adapter, statement and query here is bound to; the transactions and reads
	 * all go through it.
	 */
	public final RoomDatabase __db;

	/**
	 * Insert adapter for PostModel; insertPost is its only user. Its bind method must fill
	 * placeholders in the same order as the column list in its SQL.
	 */
	public final EntityInsertionAdapter __insertionAdapterOfPostModel;

	public final EntityInsertionAdapter __insertionAdapterOfUserModel;

	/**
	 * Insert adapter for MessageModel, used only by insertMessage.
	 */
	public final EntityInsertionAdapter __insertionAdapterOfMessageModel;

	/**
	 * Update adapters, one per table. Each matches the row to change by the entity's id and
	 * rewrites every column of it.
	 */
	public final EntityDeletionOrUpdateAdapter __updateAdapterOfUserModel;

	public final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageModel;

	public final EntityDeletionOrUpdateAdapter __updateAdapterOfPostModel;

	/**
	 * Reusable delete statements. Each is acquired, bound, run and released inside a single delete
	 * method.
	 */
	public final SharedSQLiteStatement __preparedStmtOfDeletePostById;

	public final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

	public final SharedSQLiteStatement __preparedStmtOfDeleteMessagesByUser;

	/**
	 * Turns the date of UserModel and MessageModel into a Long for the date column and back again.
	 * One instance serves all binds and reads.
	 */
	public final DateConverter __dateConverter = new DateConverter();

	/**
	 * Turns a UserModel image list into one string for the imageList column and back again.
	 */
	public final StringListConverter __stringListConverter = new StringListConverter();

	/**
	 * Builds all the adapters and statements but runs no SQL. Each createQuery is consulted only
	 * when its statement is first compiled for use.
	 */
	public ChatDatabaseDao(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfPostModel = new EntityInsertionAdapter<PostModel>(__db) {
			@Override
			public String createQuery() {
				// Nineteen columns and nineteen placeholders. OR ABORT means a row that breaks a
				// table constraint, such as a repeated key, fails with an exception instead of
				// replacing the existing row.
				return "INSERT OR ABORT INTO `PostModel` (`id`,`name`,`content`,`likeCount`,`likePerson`,`commentCount`,`comment`,`comment2`,`comment3`,`comment4`,`commentPerson`,`commentPerson2`,`commentPerson3`,`commentPerson4`,`location`,`time`,`profilePicUri`,`postPicUri`,`isLiked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, PostModel value) {
				// Every reference field is checked for null first, because binding a null string
				// or a null boxed number would fail. A null field is stored as SQL NULL instead.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
				if (value.getContent() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getContent());
				}
				// Counters are stored as 64-bit integers. A null count is stored as NULL, not as
				// 0, and the read methods keep that difference.
				if (value.getLikeCount() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, value.getLikeCount());
				}
				if (value.getLikePerson() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getLikePerson());
				}
				if (value.getCommentCount() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, value.getCommentCount());
				}
				if (value.getComment() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getComment());
				}
				if (value.getComment2() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getComment2());
				}
				if (value.getComment3() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getComment3());
				}
				if (value.getComment4() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getComment4());
				}
				if (value.getCommentPerson() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getCommentPerson());
				}
				if (value.getCommentPerson2() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getCommentPerson2());
				}
				if (value.getCommentPerson3() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getCommentPerson3());
				}
				if (value.getCommentPerson4() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getCommentPerson4());
				}
				if (value.getLocation() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getLocation());
				}
				// time is stored as plain text, unlike the date of UserModel and MessageModel. It
				// goes through no converter and compares only as a string.
				if (value.getTime() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, value.getTime());
				}
				if (value.getProfilePicUri() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getProfilePicUri());
				}
				if (value.getPostPicUri() == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindString(18, value.getPostPicUri());
				}
				final Integer _tmp;
				// SQLite has no boolean type, so the flag is stored as three states. For example,
				// true binds 1, false binds 0 and null binds NULL; the read methods turn any
				// non-zero value back into true.
				if (value.getIsLiked() == null) {
					_tmp = null;
				} else {
					_tmp = value.getIsLiked() ? 1 : 0;
				}
				if (_tmp == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindLong(19, _tmp);
				}
			}
		};
		// Insert adapter for UserModel, used only by insertUser.
		this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
			@Override
			public String createQuery() {
				// getAllUsers, getUserById, updateUser and deleteUserById all use this same table.
				// The column order here fixes bind indices 1 to 16 below.
				return "INSERT OR ABORT INTO `UserModel` (`id`,`name`,`profilePic`,`lastMessage`,`date`,`isUnReaded`,`isVerified`,`isMyProfile`,`postCount`,`followStatus`,`followerCount`,`followingCount`,`desc`,`followedBy`,`userName`,`imageList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, UserModel value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
				if (value.getProfilePic() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getProfilePic());
				}
				if (value.getLastMessage() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getLastMessage());
				}
				final Long _tmp;
				// Whatever Long the converter returns for the date is stored as is. A null return
				// stores NULL, which getAllUsers sorts after every dated row.
				_tmp = __dateConverter.toTimestamp(value.getDate());
				if (_tmp == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindLong(5, _tmp);
				}
				final Integer _tmp_1;
				// The three UserModel flags at indices 6 to 8 use the same 1, 0 or NULL encoding
				// as isLiked.
				if (value.getIsUnReaded() == null) {
					_tmp_1 = null;
				} else {
					_tmp_1 = value.getIsUnReaded() ? 1 : 0;
				}
				if (_tmp_1 == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, _tmp_1);
				}
				final Integer _tmp_2;
				if (value.getIsVerified() == null) {
					_tmp_2 = null;
				} else {
					_tmp_2 = value.getIsVerified() ? 1 : 0;
				}
				if (_tmp_2 == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindLong(7, _tmp_2);
				}
				final Integer _tmp_3;
				if (value.getIsMyProfile() == null) {
					_tmp_3 = null;
				} else {
					_tmp_3 = value.getIsMyProfile() ? 1 : 0;
				}
				if (_tmp_3 == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindLong(8, _tmp_3);
				}
				// Indices 9 to 12 hold the post, follower and following counts and the follow
				// status, each bound as a long. A null in any of them stays NULL.
				if (value.getPostCount() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindLong(9, value.getPostCount());
				}
				if (value.getFollowStatus() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindLong(10, value.getFollowStatus());
				}
				if (value.getFollowerCount() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindLong(11, value.getFollowerCount());
				}
				if (value.getFollowingCount() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindLong(12, value.getFollowingCount());
				}
				if (value.getDesc() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getDesc());
				}
				if (value.getFollowedBy() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getFollowedBy());
				}
				if (value.getUserName() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getUserName());
				}
				final String _tmp_4;
				// The whole list is packed into a single text column by the converter. If the
				// converter returns null, NULL is stored.
				_tmp_4 = __stringListConverter.fromList(value.getImageList());
				if (_tmp_4 == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, _tmp_4);
				}
			}
		};
		this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
			@Override
			public String createQuery() {
				// Eight columns. userId is the column that getMessagesByUser and
				// deleteMessagesByUser filter on.
				return "INSERT OR ABORT INTO `MessageModel` (`id`,`userId`,`message`,`isMyMessage`,`photo`,`date`,`extraType`,`extraStr`) VALUES (?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, MessageModel value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				// A message saved with a null userId can never be found by getMessagesByUser or
				// deleteMessagesByUser, because in SQL userId = NULL never matches a row.
				if (value.getUserId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getUserId());
				}
				if (value.getMessage() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getMessage());
				}
				final Integer _tmp;
				if (value.getIsMyMessage() == null) {
					_tmp = null;
				} else {
					_tmp = value.getIsMyMessage() ? 1 : 0;
				}
				if (_tmp == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, _tmp);
				}
				if (value.getPhoto() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getPhoto());
				}
				final Long _tmp_1;
				// The message date goes through the same converter as the user date, so both
				// tables keep their dates in the same Long form.
				_tmp_1 = __dateConverter.toTimestamp(value.getDate());
				if (_tmp_1 == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, _tmp_1);
				}
				// extraType is stored as an integer and extraStr as text; nothing here interprets
				// either of them.
				if (value.getExtraType() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindLong(7, value.getExtraType());
				}
				if (value.getExtraStr() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getExtraStr());
				}
			}
		};
		// Writes a UserModel back to the UserModel table, keyed by its id.
		this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
			// The SET clause rewrites all 16 columns, including id itself. The WHERE clause then
			// needs the id a second time, as placeholder 17.
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `UserModel` SET `id` = ?,`name` = ?,`profilePic` = ?,`lastMessage` = ?,`date` = ?,`isUnReaded` = ?,`isVerified` = ?,`isMyProfile` = ?,`postCount` = ?,`followStatus` = ?,`followerCount` = ?,`followingCount` = ?,`desc` = ?,`followedBy` = ?,`userName` = ?,`imageList` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, UserModel value) {
				// The update binds the same sixteen values in the same order as the insert
				// adapter, so both SQL strings must keep the same column order.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
				if (value.getProfilePic() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getProfilePic());
				}
				if (value.getLastMessage() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getLastMessage());
				}
				final Long _tmp;
				_tmp = __dateConverter.toTimestamp(value.getDate());
				if (_tmp == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindLong(5, _tmp);
				}
				final Integer _tmp_1;
				if (value.getIsUnReaded() == null) {
					_tmp_1 = null;
				} else {
					_tmp_1 = value.getIsUnReaded() ? 1 : 0;
				}
				if (_tmp_1 == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, _tmp_1);
				}
				final Integer _tmp_2;
				if (value.getIsVerified() == null) {
					_tmp_2 = null;
				} else {
					_tmp_2 = value.getIsVerified() ? 1 : 0;
				}
				if (_tmp_2 == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindLong(7, _tmp_2);
				}
				final Integer _tmp_3;
				if (value.getIsMyProfile() == null) {
					_tmp_3 = null;
				} else {
					_tmp_3 = value.getIsMyProfile() ? 1 : 0;
				}
				if (_tmp_3 == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindLong(8, _tmp_3);
				}
				if (value.getPostCount() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindLong(9, value.getPostCount());
				}
				if (value.getFollowStatus() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindLong(10, value.getFollowStatus());
				}
				if (value.getFollowerCount() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindLong(11, value.getFollowerCount());
				}
				if (value.getFollowingCount() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindLong(12, value.getFollowingCount());
				}
				if (value.getDesc() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getDesc());
				}
				if (value.getFollowedBy() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getFollowedBy());
				}
				if (value.getUserName() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getUserName());
				}
				final String _tmp_4;
				_tmp_4 = __stringListConverter.fromList(value.getImageList());
				if (_tmp_4 == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, _tmp_4);
				}
				// The row is found by the object's current id. For example, a user with id "u1"
				// binds "u1" at both 1 and 17, giving SET id = 'u1' ... WHERE id = 'u1'. Changing
				// the id on the object therefore updates the row that has the new id, if any, and
				// never renames the old row.
				if (value.getId() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getId());
				}
			}
		};
		// Update adapter for MessageModel: eight SET values, then the id again as placeholder 9
		// for the WHERE clause.
		this.__updateAdapterOfMessageModel = new EntityDeletionOrUpdateAdapter<MessageModel>(__db) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `MessageModel` SET `id` = ?,`userId` = ?,`message` = ?,`isMyMessage` = ?,`photo` = ?,`date` = ?,`extraType` = ?,`extraStr` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, MessageModel value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getUserId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getUserId());
				}
				if (value.getMessage() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getMessage());
				}
				final Integer _tmp;
				if (value.getIsMyMessage() == null) {
					_tmp = null;
				} else {
					_tmp = value.getIsMyMessage() ? 1 : 0;
				}
				if (_tmp == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, _tmp);
				}
				if (value.getPhoto() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getPhoto());
				}
				final Long _tmp_1;
				_tmp_1 = __dateConverter.toTimestamp(value.getDate());
				if (_tmp_1 == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, _tmp_1);
				}
				if (value.getExtraType() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindLong(7, value.getExtraType());
				}
				if (value.getExtraStr() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getExtraStr());
				}
				// As with users, the current id is both the new value and the match key. A message
				// whose id is null matches no row and is left unchanged.
				if (value.getId() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getId());
				}
			}
		};
		// Update adapter for PostModel: nineteen SET values in insert order, then the id as
		// placeholder 20.
		this.__updateAdapterOfPostModel = new EntityDeletionOrUpdateAdapter<PostModel>(__db) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `PostModel` SET `id` = ?,`name` = ?,`content` = ?,`likeCount` = ?,`likePerson` = ?,`commentCount` = ?,`comment` = ?,`comment2` = ?,`comment3` = ?,`comment4` = ?,`commentPerson` = ?,`commentPerson2` = ?,`commentPerson3` = ?,`commentPerson4` = ?,`location` = ?,`time` = ?,`profilePicUri` = ?,`postPicUri` = ?,`isLiked` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, PostModel value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
				if (value.getContent() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getContent());
				}
				if (value.getLikeCount() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, value.getLikeCount());
				}
				if (value.getLikePerson() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getLikePerson());
				}
				if (value.getCommentCount() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, value.getCommentCount());
				}
				if (value.getComment() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getComment());
				}
				if (value.getComment2() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getComment2());
				}
				if (value.getComment3() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getComment3());
				}
				if (value.getComment4() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getComment4());
				}
				if (value.getCommentPerson() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getCommentPerson());
				}
				if (value.getCommentPerson2() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getCommentPerson2());
				}
				if (value.getCommentPerson3() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getCommentPerson3());
				}
				if (value.getCommentPerson4() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getCommentPerson4());
				}
				if (value.getLocation() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getLocation());
				}
				if (value.getTime() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, value.getTime());
				}
				if (value.getProfilePicUri() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getProfilePicUri());
				}
				if (value.getPostPicUri() == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindString(18, value.getPostPicUri());
				}
				final Integer _tmp;
				if (value.getIsLiked() == null) {
					_tmp = null;
				} else {
					_tmp = value.getIsLiked() ? 1 : 0;
				}
				if (_tmp == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindLong(19, _tmp);
				}
				// Index 20 is the WHERE key. It must stay last, because the SET list takes
				// placeholders 1 to 19.
				if (value.getId() == null) {
					stmt.bindNull(20);
				} else {
					stmt.bindString(20, value.getId());
				}
			}
		};
		// One placeholder, the post id, bound by deletePostById.
		this.__preparedStmtOfDeletePostById = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM PostModel WHERE id=?";
				return _query;
			}
		};
		// Deletes only from UserModel. Messages stored under that user id are not touched by this
		// statement; deleteMessagesByUser removes them by userId.
		this.__preparedStmtOfDeleteUserById = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM UserModel WHERE id=?";
				return _query;
			}
		};
		// Removes every message whose userId matches, so one call can delete many rows or none.
		this.__preparedStmtOfDeleteMessagesByUser = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM MessageModel WHERE userId=?";
				return _query;
			}
		};
	}

	/**
	 * Each insert runs in its own transaction. If the insert throws, for example on a constraint
	 * conflict, setTransactionSuccessful is skipped and endTransaction in the finally block rolls
	 * the change back.
	 */
	@Override
	public void insertPost(PostModel post) {
		__db.beginTransaction();
		try {
			// The adapter acquires its shared statement, binds the post, executes it and releases
			// the statement again.
			__insertionAdapterOfPostModel.insert(post);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Same transaction pattern as insertPost, with the 16-column user insert.
	 */
	@Override
	public void insertUser(UserModel user) {
		__db.beginTransaction();
		try {
			__insertionAdapterOfUserModel.insert(user);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Same transaction pattern as insertPost, with the 8-column message insert.
	 */
	@Override
	public void insertMessage(MessageModel message) {
		__db.beginTransaction();
		try {
			__insertionAdapterOfMessageModel.insert(message);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * handle returns how many rows changed, but that count is dropped. Updating a user whose id
	 * has no row therefore changes nothing and raises no error.
	 */
	@Override
	public void updateUser(UserModel user) {
		__db.beginTransaction();
		try {
			__updateAdapterOfUserModel.handle(user);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Same pattern as updateUser. A message with an unknown or null id is a silent no-op.
	 */
	@Override
	public void updateMessage(MessageModel message) {
		__db.beginTransaction();
		try {
			__updateAdapterOfMessageModel.handle(message);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Same pattern as updateUser, over all 19 post columns keyed by id.
	 */
	@Override
	public void updatePost(PostModel post) {
		__db.beginTransaction();
		try {
			__updateAdapterOfPostModel.handle(post);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * The statement is acquired before the transaction begins and released only after it ends. The
	 * finally block returns it even when execution throws.
	 */
	@Override
	public void deletePostById(String id) {
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostById.acquire();
		__db.beginTransaction();
		try {
			int _argIndex = 1;
			// A null id is bound as NULL. Since id = NULL is never true in SQL, the delete then
			// removes no rows.
			if (id == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, id);
			}
			// The count of deleted rows is dropped, so deleting a missing post looks the same to
			// the caller as deleting an existing one.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			// Releasing puts the statement back in its shared holder so the next call can reuse
			// it. It must come after endTransaction, which is why both sit in the finally block in
			// this order.
			__preparedStmtOfDeletePostById.release(_stmt);
		}
	}

	/**
	 * Same pattern as deletePostById, over UserModel.
	 */
	@Override
	public void deleteUserById(String id) {
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserById.acquire();
		__db.beginTransaction();
		try {
			int _argIndex = 1;
			if (id == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, id);
			}
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteUserById.release(_stmt);
		}
	}

	/**
	 * Same pattern as the other deletes, but keyed on userId, so it can remove many rows at once.
	 */
	@Override
	public void deleteMessagesByUser(String userId) {
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesByUser.acquire();
		__db.beginTransaction();
		try {
			int _argIndex = 1;
			if (userId == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, userId);
			}
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteMessagesByUser.release(_stmt);
		}
	}

	/**
	 * Reads the whole UserModel table into a fresh list. An empty table gives an empty list, never
	 * null.
	 */
	@Override
	public List<UserModel> getAllUsers() {
		// Newest date first. SQLite sorts NULL below every value, so users with no date come last.
		final String _sql = "SELECT * from UserModel ORDER BY date DESC";
		// Takes a query object from Room's pool with zero arguments. It must be released once the
		// cursor is done, which the finally block does.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = __db.query(_statement);
		try {
			// Column positions are looked up once before the loop. If a column is missing from the
			// table, getColumnIndexOrThrow throws before any row is read.
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
			final int _cursorIndexOfProfilePic = _cursor.getColumnIndexOrThrow("profilePic");
			final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
			final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
			final int _cursorIndexOfIsUnReaded = _cursor.getColumnIndexOrThrow("isUnReaded");
			final int _cursorIndexOfIsVerified = _cursor.getColumnIndexOrThrow("isVerified");
			final int _cursorIndexOfIsMyProfile = _cursor.getColumnIndexOrThrow("isMyProfile");
			final int _cursorIndexOfPostCount = _cursor.getColumnIndexOrThrow("postCount");
			final int _cursorIndexOfFollowStatus = _cursor.getColumnIndexOrThrow("followStatus");
			final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("followerCount");
			final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
			final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
			final int _cursorIndexOfFollowedBy = _cursor.getColumnIndexOrThrow("followedBy");
			final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
			final int _cursorIndexOfImageList = _cursor.getColumnIndexOrThrow("imageList");
			// The list is sized in advance to the cursor's row count.
			final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final UserModel _item;
				_item = new UserModel();
				final String _tmpId;
				// For a NULL column, getString returns null, so string fields need no isNull
				// check.
				_tmpId = _cursor.getString(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				_item.setName(_tmpName);
				final String _tmpProfilePic;
				_tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
				_item.setProfilePic(_tmpProfilePic);
				final String _tmpLastMessage;
				_tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
				_item.setLastMessage(_tmpLastMessage);
				final Long _tmpDate;
				// isNull is checked first because getLong on a NULL column gives 0. Without the
				// check, a missing date would turn into a real timestamp of 0 instead of null.
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getLong(_cursorIndexOfDate);
				}
				_item.setDate(__dateConverter.toDate(_tmpDate));
				final Integer _tmpIsUnReaded;
				if (_cursor.isNull(_cursorIndexOfIsUnReaded)) {
					_tmpIsUnReaded = null;
				} else {
					_tmpIsUnReaded = _cursor.getInt(_cursorIndexOfIsUnReaded);
				}
				Boolean _tmp;
				if (_tmpIsUnReaded == null) {
					_tmp = null;
				} else {
					// Any non-zero value reads as true. For example, 1 gives true, 0 gives false
					// and NULL gives null, which reverses the encoding used by the adapters.
					_tmp = _tmpIsUnReaded != 0;
				}
				_item.setIsUnReaded(_tmp);
				final Integer _tmpIsVerified;
				if (_cursor.isNull(_cursorIndexOfIsVerified)) {
					_tmpIsVerified = null;
				} else {
					_tmpIsVerified = _cursor.getInt(_cursorIndexOfIsVerified);
				}
				Boolean _tmp_1;
				if (_tmpIsVerified == null) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _tmpIsVerified != 0;
				}
				_item.setIsVerified(_tmp_1);
				final Integer _tmpIsMyProfile;
				if (_cursor.isNull(_cursorIndexOfIsMyProfile)) {
					_tmpIsMyProfile = null;
				} else {
					_tmpIsMyProfile = _cursor.getInt(_cursorIndexOfIsMyProfile);
				}
				Boolean _tmp_2;
				if (_tmpIsMyProfile == null) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _tmpIsMyProfile != 0;
				}
				_item.setIsMyProfile(_tmp_2);
				final Long _tmpPostCount;
				// The counters get the same isNull guard, so a NULL count comes back as null and
				// not as 0.
				if (_cursor.isNull(_cursorIndexOfPostCount)) {
					_tmpPostCount = null;
				} else {
					_tmpPostCount = _cursor.getLong(_cursorIndexOfPostCount);
				}
				_item.setPostCount(_tmpPostCount);
				final Integer _tmpFollowStatus;
				if (_cursor.isNull(_cursorIndexOfFollowStatus)) {
					_tmpFollowStatus = null;
				} else {
					_tmpFollowStatus = _cursor.getInt(_cursorIndexOfFollowStatus);
				}
				_item.setFollowStatus(_tmpFollowStatus);
				final Long _tmpFollowerCount;
				if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
					_tmpFollowerCount = null;
				} else {
					_tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount);
				}
				_item.setFollowerCount(_tmpFollowerCount);
				final Long _tmpFollowingCount;
				if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
					_tmpFollowingCount = null;
				} else {
					_tmpFollowingCount = _cursor.getLong(_cursorIndexOfFollowingCount);
				}
				_item.setFollowingCount(_tmpFollowingCount);
				final String _tmpDesc;
				_tmpDesc = _cursor.getString(_cursorIndexOfDesc);
				_item.setDesc(_tmpDesc);
				final String _tmpFollowedBy;
				_tmpFollowedBy = _cursor.getString(_cursorIndexOfFollowedBy);
				_item.setFollowedBy(_tmpFollowedBy);
				final String _tmpUserName;
				_tmpUserName = _cursor.getString(_cursorIndexOfUserName);
				_item.setUserName(_tmpUserName);
				final String _tmp_3;
				_tmp_3 = _cursor.getString(_cursorIndexOfImageList);
				final List<String> _tmpImageList;
				// The stored text, or null for a NULL column, is passed to the converter, and its
				// result is set on the user unchanged.
				_tmpImageList = __stringListConverter.toList(_tmp_3);
				_item.setImageList(_tmpImageList);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed before the query goes back to the pool. Both happen even if
			// mapping a row throws.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Reads every post. The SQL has no ORDER BY, so callers get rows in whatever order SQLite
	 * returns them.
	 */
	@Override
	public List<PostModel> getAllPosts() {
		final String _sql = "SELECT * from PostModel";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
			final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
			final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
			final int _cursorIndexOfLikePerson = _cursor.getColumnIndexOrThrow("likePerson");
			final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
			final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
			final int _cursorIndexOfComment2 = _cursor.getColumnIndexOrThrow("comment2");
			final int _cursorIndexOfComment3 = _cursor.getColumnIndexOrThrow("comment3");
			final int _cursorIndexOfComment4 = _cursor.getColumnIndexOrThrow("comment4");
			final int _cursorIndexOfCommentPerson = _cursor.getColumnIndexOrThrow("commentPerson");
			final int _cursorIndexOfCommentPerson2 = _cursor.getColumnIndexOrThrow("commentPerson2");
			final int _cursorIndexOfCommentPerson3 = _cursor.getColumnIndexOrThrow("commentPerson3");
			final int _cursorIndexOfCommentPerson4 = _cursor.getColumnIndexOrThrow("commentPerson4");
			final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
			final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
			final int _cursorIndexOfProfilePicUri = _cursor.getColumnIndexOrThrow("profilePicUri");
			final int _cursorIndexOfPostPicUri = _cursor.getColumnIndexOrThrow("postPicUri");
			final int _cursorIndexOfIsLiked = _cursor.getColumnIndexOrThrow("isLiked");
			final List<PostModel> _result = new ArrayList<PostModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostModel _item;
				_item = new PostModel();
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				_item.setName(_tmpName);
				final String _tmpContent;
				_tmpContent = _cursor.getString(_cursorIndexOfContent);
				_item.setContent(_tmpContent);
				final Long _tmpLikeCount;
				if (_cursor.isNull(_cursorIndexOfLikeCount)) {
					_tmpLikeCount = null;
				} else {
					_tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
				}
				_item.setLikeCount(_tmpLikeCount);
				final String _tmpLikePerson;
				_tmpLikePerson = _cursor.getString(_cursorIndexOfLikePerson);
				_item.setLikePerson(_tmpLikePerson);
				final Long _tmpCommentCount;
				if (_cursor.isNull(_cursorIndexOfCommentCount)) {
					_tmpCommentCount = null;
				} else {
					_tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
				}
				_item.setCommentCount(_tmpCommentCount);
				final String _tmpComment;
				_tmpComment = _cursor.getString(_cursorIndexOfComment);
				_item.setComment(_tmpComment);
				final String _tmpComment2;
				_tmpComment2 = _cursor.getString(_cursorIndexOfComment2);
				_item.setComment2(_tmpComment2);
				final String _tmpComment3;
				_tmpComment3 = _cursor.getString(_cursorIndexOfComment3);
				_item.setComment3(_tmpComment3);
				final String _tmpComment4;
				_tmpComment4 = _cursor.getString(_cursorIndexOfComment4);
				_item.setComment4(_tmpComment4);
				final String _tmpCommentPerson;
				_tmpCommentPerson = _cursor.getString(_cursorIndexOfCommentPerson);
				_item.setCommentPerson(_tmpCommentPerson);
				final String _tmpCommentPerson2;
				_tmpCommentPerson2 = _cursor.getString(_cursorIndexOfCommentPerson2);
				_item.setCommentPerson2(_tmpCommentPerson2);
				final String _tmpCommentPerson3;
				_tmpCommentPerson3 = _cursor.getString(_cursorIndexOfCommentPerson3);
				_item.setCommentPerson3(_tmpCommentPerson3);
				final String _tmpCommentPerson4;
				_tmpCommentPerson4 = _cursor.getString(_cursorIndexOfCommentPerson4);
				_item.setCommentPerson4(_tmpCommentPerson4);
				final String _tmpLocation;
				_tmpLocation = _cursor.getString(_cursorIndexOfLocation);
				_item.setLocation(_tmpLocation);
				final String _tmpTime;
				// time is read back as the same string that was stored, with no parsing.
				_tmpTime = _cursor.getString(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpProfilePicUri;
				_tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
				_item.setProfilePicUri(_tmpProfilePicUri);
				final String _tmpPostPicUri;
				_tmpPostPicUri = _cursor.getString(_cursorIndexOfPostPicUri);
				_item.setPostPicUri(_tmpPostPicUri);
				final Integer _tmpIsLiked;
				if (_cursor.isNull(_cursorIndexOfIsLiked)) {
					_tmpIsLiked = null;
				} else {
					// Same NULL, 0 and non-zero decoding as the user flags.
					_tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
				}
				Boolean _tmp;
				if (_tmpIsLiked == null) {
					_tmp = null;
				} else {
					_tmp = _tmpIsLiked != 0;
				}
				_item.setIsLiked(_tmp);
				_result.add(_item);
			}
			// Returns an empty list, not null, when there are no posts.
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Looks up one user by id and returns null when no row matches.
	 */
	@Override
	public UserModel getUserById(String id) {
		final String _sql = "SELECT * from UserModel WHERE id=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null id binds NULL, which matches no row, so the method returns null.
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
			final int _cursorIndexOfProfilePic = _cursor.getColumnIndexOrThrow("profilePic");
			final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
			final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
			final int _cursorIndexOfIsUnReaded = _cursor.getColumnIndexOrThrow("isUnReaded");
			final int _cursorIndexOfIsVerified = _cursor.getColumnIndexOrThrow("isVerified");
			final int _cursorIndexOfIsMyProfile = _cursor.getColumnIndexOrThrow("isMyProfile");
			final int _cursorIndexOfPostCount = _cursor.getColumnIndexOrThrow("postCount");
			final int _cursorIndexOfFollowStatus = _cursor.getColumnIndexOrThrow("followStatus");
			final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("followerCount");
			final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
			final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
			final int _cursorIndexOfFollowedBy = _cursor.getColumnIndexOrThrow("followedBy");
			final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
			final int _cursorIndexOfImageList = _cursor.getColumnIndexOrThrow("imageList");
			final UserModel _result;
			// Only the first row is mapped. If more than one row had this id, the rest would be
			// ignored.
			if (_cursor.moveToFirst()) {
				_result = new UserModel();
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				_result.setId(_tmpId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				_result.setName(_tmpName);
				final String _tmpProfilePic;
				_tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
				_result.setProfilePic(_tmpProfilePic);
				final String _tmpLastMessage;
				_tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
				_result.setLastMessage(_tmpLastMessage);
				final Long _tmpDate;
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getLong(_cursorIndexOfDate);
				}
				_result.setDate(__dateConverter.toDate(_tmpDate));
				final Integer _tmpIsUnReaded;
				if (_cursor.isNull(_cursorIndexOfIsUnReaded)) {
					_tmpIsUnReaded = null;
				} else {
					_tmpIsUnReaded = _cursor.getInt(_cursorIndexOfIsUnReaded);
				}
				Boolean _tmp;
				if (_tmpIsUnReaded == null) {
					_tmp = null;
				} else {
					_tmp = _tmpIsUnReaded != 0;
				}
				_result.setIsUnReaded(_tmp);
				final Integer _tmpIsVerified;
				if (_cursor.isNull(_cursorIndexOfIsVerified)) {
					_tmpIsVerified = null;
				} else {
					_tmpIsVerified = _cursor.getInt(_cursorIndexOfIsVerified);
				}
				Boolean _tmp_1;
				if (_tmpIsVerified == null) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _tmpIsVerified != 0;
				}
				_result.setIsVerified(_tmp_1);
				final Integer _tmpIsMyProfile;
				if (_cursor.isNull(_cursorIndexOfIsMyProfile)) {
					_tmpIsMyProfile = null;
				} else {
					_tmpIsMyProfile = _cursor.getInt(_cursorIndexOfIsMyProfile);
				}
				Boolean _tmp_2;
				if (_tmpIsMyProfile == null) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _tmpIsMyProfile != 0;
				}
				_result.setIsMyProfile(_tmp_2);
				final Long _tmpPostCount;
				if (_cursor.isNull(_cursorIndexOfPostCount)) {
					_tmpPostCount = null;
				} else {
					_tmpPostCount = _cursor.getLong(_cursorIndexOfPostCount);
				}
				_result.setPostCount(_tmpPostCount);
				final Integer _tmpFollowStatus;
				if (_cursor.isNull(_cursorIndexOfFollowStatus)) {
					_tmpFollowStatus = null;
				} else {
					_tmpFollowStatus = _cursor.getInt(_cursorIndexOfFollowStatus);
				}
				_result.setFollowStatus(_tmpFollowStatus);
				final Long _tmpFollowerCount;
				if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
					_tmpFollowerCount = null;
				} else {
					_tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount);
				}
				_result.setFollowerCount(_tmpFollowerCount);
				final Long _tmpFollowingCount;
				if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
					_tmpFollowingCount = null;
				} else {
					_tmpFollowingCount = _cursor.getLong(_cursorIndexOfFollowingCount);
				}
				_result.setFollowingCount(_tmpFollowingCount);
				final String _tmpDesc;
				_tmpDesc = _cursor.getString(_cursorIndexOfDesc);
				_result.setDesc(_tmpDesc);
				final String _tmpFollowedBy;
				_tmpFollowedBy = _cursor.getString(_cursorIndexOfFollowedBy);
				_result.setFollowedBy(_tmpFollowedBy);
				final String _tmpUserName;
				_tmpUserName = _cursor.getString(_cursorIndexOfUserName);
				_result.setUserName(_tmpUserName);
				final String _tmp_3;
				_tmp_3 = _cursor.getString(_cursorIndexOfImageList);
				final List<String> _tmpImageList;
				_tmpImageList = __stringListConverter.toList(_tmp_3);
				_result.setImageList(_tmpImageList);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Reads all messages for one userId. The query has no ORDER BY, so the list is in whatever
	 * order SQLite yields, not sorted by date.
	 */
	@Override
	public List<MessageModel> getMessagesByUser(String userId) {
		final String _sql = "SELECT * from MessageModel WHERE userId=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null userId matches nothing, so the result is an empty list.
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
			final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
			final int _cursorIndexOfIsMyMessage = _cursor.getColumnIndexOrThrow("isMyMessage");
			final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
			final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
			final int _cursorIndexOfExtraType = _cursor.getColumnIndexOrThrow("extraType");
			final int _cursorIndexOfExtraStr = _cursor.getColumnIndexOrThrow("extraStr");
			final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final MessageModel _item;
				_item = new MessageModel();
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpUserId;
				_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
				_item.setUserId(_tmpUserId);
				final String _tmpMessage;
				_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
				_item.setMessage(_tmpMessage);
				final Integer _tmpIsMyMessage;
				if (_cursor.isNull(_cursorIndexOfIsMyMessage)) {
					_tmpIsMyMessage = null;
				} else {
					_tmpIsMyMessage = _cursor.getInt(_cursorIndexOfIsMyMessage);
				}
				Boolean _tmp;
				if (_tmpIsMyMessage == null) {
					_tmp = null;
				} else {
					_tmp = _tmpIsMyMessage != 0;
				}
				_item.setIsMyMessage(_tmp);
				final String _tmpPhoto;
				_tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
				_item.setPhoto(_tmpPhoto);
				final Long _tmpDate;
				// Same NULL guard as the user date, so a missing message date comes back as null
				// and not as a timestamp of 0.
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getLong(_cursorIndexOfDate);
				}
				_item.setDate(__dateConverter.toDate(_tmpDate));
				final Integer _tmpExtraType;
				if (_cursor.isNull(_cursorIndexOfExtraType)) {
					_tmpExtraType = null;
				} else {
					// extraType is read as an int with its own null check, so a stored NULL comes
					// back as null.
					_tmpExtraType = _cursor.getInt(_cursorIndexOfExtraType);
				}
				_item.setExtraType(_tmpExtraType);
				final String _tmpExtraStr;
				_tmpExtraStr = _cursor.getString(_cursorIndexOfExtraStr);
				_item.setExtraStr(_tmpExtraStr);
				_result.add(_item);
			}
			// An empty list means the user has no stored messages.
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Looks up one post by id, in the same way as getUserById. It returns null when the id is
	 * absent or null.
	 */
	@Override
	public PostModel getPostById(String id) {
		final String _sql = "SELECT * from PostModel WHERE id=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
			final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
			final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
			final int _cursorIndexOfLikePerson = _cursor.getColumnIndexOrThrow("likePerson");
			final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
			final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
			final int _cursorIndexOfComment2 = _cursor.getColumnIndexOrThrow("comment2");
			final int _cursorIndexOfComment3 = _cursor.getColumnIndexOrThrow("comment3");
			final int _cursorIndexOfComment4 = _cursor.getColumnIndexOrThrow("comment4");
			final int _cursorIndexOfCommentPerson = _cursor.getColumnIndexOrThrow("commentPerson");
			final int _cursorIndexOfCommentPerson2 = _cursor.getColumnIndexOrThrow("commentPerson2");
			final int _cursorIndexOfCommentPerson3 = _cursor.getColumnIndexOrThrow("commentPerson3");
			final int _cursorIndexOfCommentPerson4 = _cursor.getColumnIndexOrThrow("commentPerson4");
			final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
			final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
			final int _cursorIndexOfProfilePicUri = _cursor.getColumnIndexOrThrow("profilePicUri");
			final int _cursorIndexOfPostPicUri = _cursor.getColumnIndexOrThrow("postPicUri");
			final int _cursorIndexOfIsLiked = _cursor.getColumnIndexOrThrow("isLiked");
			final PostModel _result;
			// Only the first matching row is turned into a PostModel.
			if (_cursor.moveToFirst()) {
				_result = new PostModel();
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				_result.setId(_tmpId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				_result.setName(_tmpName);
				final String _tmpContent;
				_tmpContent = _cursor.getString(_cursorIndexOfContent);
				_result.setContent(_tmpContent);
				final Long _tmpLikeCount;
				if (_cursor.isNull(_cursorIndexOfLikeCount)) {
					_tmpLikeCount = null;
				} else {
					_tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
				}
				_result.setLikeCount(_tmpLikeCount);
				final String _tmpLikePerson;
				_tmpLikePerson = _cursor.getString(_cursorIndexOfLikePerson);
				_result.setLikePerson(_tmpLikePerson);
				final Long _tmpCommentCount;
				if (_cursor.isNull(_cursorIndexOfCommentCount)) {
					_tmpCommentCount = null;
				} else {
					_tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
				}
				_result.setCommentCount(_tmpCommentCount);
				final String _tmpComment;
				_tmpComment = _cursor.getString(_cursorIndexOfComment);
				_result.setComment(_tmpComment);
				final String _tmpComment2;
				_tmpComment2 = _cursor.getString(_cursorIndexOfComment2);
				_result.setComment2(_tmpComment2);
				final String _tmpComment3;
				_tmpComment3 = _cursor.getString(_cursorIndexOfComment3);
				_result.setComment3(_tmpComment3);
				final String _tmpComment4;
				_tmpComment4 = _cursor.getString(_cursorIndexOfComment4);
				_result.setComment4(_tmpComment4);
				final String _tmpCommentPerson;
				_tmpCommentPerson = _cursor.getString(_cursorIndexOfCommentPerson);
				_result.setCommentPerson(_tmpCommentPerson);
				final String _tmpCommentPerson2;
				_tmpCommentPerson2 = _cursor.getString(_cursorIndexOfCommentPerson2);
				_result.setCommentPerson2(_tmpCommentPerson2);
				final String _tmpCommentPerson3;
				_tmpCommentPerson3 = _cursor.getString(_cursorIndexOfCommentPerson3);
				_result.setCommentPerson3(_tmpCommentPerson3);
				final String _tmpCommentPerson4;
				_tmpCommentPerson4 = _cursor.getString(_cursorIndexOfCommentPerson4);
				_result.setCommentPerson4(_tmpCommentPerson4);
				final String _tmpLocation;
				_tmpLocation = _cursor.getString(_cursorIndexOfLocation);
				_result.setLocation(_tmpLocation);
				final String _tmpTime;
				_tmpTime = _cursor.getString(_cursorIndexOfTime);
				_result.setTime(_tmpTime);
				final String _tmpProfilePicUri;
				_tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
				_result.setProfilePicUri(_tmpProfilePicUri);
				final String _tmpPostPicUri;
				_tmpPostPicUri = _cursor.getString(_cursorIndexOfPostPicUri);
				_result.setPostPicUri(_tmpPostPicUri);
				final Integer _tmpIsLiked;
				if (_cursor.isNull(_cursorIndexOfIsLiked)) {
					_tmpIsLiked = null;
				} else {
					_tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
				}
				Boolean _tmp;
				if (_tmpIsLiked == null) {
					_tmp = null;
				} else {
					_tmp = _tmpIsLiked != 0;
				}
				_result.setIsLiked(_tmp);
			} else {
				// No row matched the id.
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed and the query released on every path, including the null
			// return.
			_cursor.close();
			_statement.release();
		}
	}
}
