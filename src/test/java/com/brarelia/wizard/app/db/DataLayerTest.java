/*
 * Checks the Room-style data layer end to end against a real database under Robolectric. setUp
 * drops the singleton first, so every test gets an empty database and a fresh DAO. The tests cover
 * five things: a round trip of every public instance field, with distinct values and with nulls;
 * update and delete by id; messages surviving deletion of their user; the order of getAllUsers;
 * and failed schema checking on a table made by hand.
 */
package com.brarelia.wizard.app.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.brarelia.wizard.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.ChatDao;
import unnamed.UserModel;
import unnamed.MessageModel;
import unnamed.PostModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private ChatDao dao;

    @Before
    public void setUp() {
        // Must come before getInstance; otherwise the previous test's instance and rows would be
        // reused.
        TestSupport.resetDatabase();
        dao = InstaDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
    }

    @Test
    public void everyColumnRoundTripsAndNullsStayNull() throws Exception {
        UserModel user = fill(new UserModel());
        PostModel post = fill(new PostModel());
        MessageModel message = fill(new MessageModel());
        dao.insertUser(user);
        dao.insertPost(post);
        dao.insertMessage(message);
        assertSameFields(user, dao.getUserById(user.id));
        assertSameFields(post, dao.getPostById(post.id));
        // get(0) is valid because this user has exactly one message in the fresh database.
        assertSameFields(message, dao.getMessagesByUser(message.userId).get(0));

        // Only keys are set here, so every other column must read back as null, not as 0 or false.
        UserModel emptyUser = new UserModel();
        emptyUser.id = "u0";
        PostModel emptyPost = new PostModel();
        emptyPost.id = "p0";
        MessageModel emptyMessage = new MessageModel();
        emptyMessage.id = "m0";
        // userId is set so getMessagesByUser("u0") finds the message.
        emptyMessage.userId = "u0";
        dao.insertUser(emptyUser);
        dao.insertPost(emptyPost);
        dao.insertMessage(emptyMessage);
        assertSameFields(emptyUser, dao.getUserById("u0"));
        assertSameFields(emptyPost, dao.getPostById("p0"));
        assertSameFields(emptyMessage, dao.getMessagesByUser("u0").get(0));
    }

    @Test
    public void updateAndDeleteById() {
        UserModel user = user("u1", 1L);
        PostModel post = new PostModel();
        post.id = "p1";
        MessageModel message = new MessageModel();
        message.id = "m1";
        message.userId = "u1";
        dao.insertUser(user);
        dao.insertPost(post);
        dao.insertMessage(message);

        user.name = "new name";
        post.isLiked = true;
        message.message = "edited";
        dao.updateUser(user);
        dao.updatePost(post);
        dao.updateMessage(message);
        assertEquals("new name", dao.getUserById("u1").name);
        assertEquals(true, dao.getPostById("p1").isLiked);
        assertEquals("edited", dao.getMessagesByUser("u1").get(0).message);

        dao.deletePostById("p1");
        assertNull(dao.getPostById("p1"));
        // The count is 0 because p1 was the only post inserted.
        assertEquals(0, dao.getAllPosts().size());
    }

    @Test
    public void deletingUserKeepsMessagesUntilDeleteMessagesByUser() {
        dao.insertUser(user("u1", 1L));
        MessageModel message = new MessageModel();
        message.id = "m1";
        message.userId = "u1";
        dao.insertMessage(message);

        dao.deleteUserById("u1");
        assertNull(dao.getUserById("u1"));
        // The message is still there after its user is deleted; only deleteMessagesByUser removes
        // it.
        assertEquals(1, dao.getMessagesByUser("u1").size());
        dao.deleteMessagesByUser("u1");
        assertEquals(0, dao.getMessagesByUser("u1").size());
    }

    @Test
    public void getAllUsersNewestFirst() {
        dao.insertUser(user("old", 1000L));
        // Users are inserted out of order, so the expected order new, mid, old, undated (3000,
        // 2000, 1000, null) can only come from the query.
        dao.insertUser(user("undated", null));
        dao.insertUser(user("new", 3000L));
        dao.insertUser(user("mid", 2000L));
        List<UserModel> users = dao.getAllUsers();
        assertEquals(Arrays.asList("new", "mid", "old", "undated"),
                Arrays.asList(users.get(0).id, users.get(1).id, users.get(2).id, users.get(3).id));
    }

    @Test
    public void tableMissingColumnFailsValidation() {
        // setUp already opened the database, so it is closed and dropped before its file is
        // changed directly.
        TestSupport.resetDatabase();
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = app.openOrCreateDatabase("insta_database", 0, null);
        // A MessageModel table is made by hand with fewer columns than the entity has.
        db.execSQL("CREATE TABLE `MessageModel` (`id` TEXT NOT NULL, `userId` TEXT, `message` TEXT, `isMyMessage` INTEGER, `photo` TEXT, `date` INTEGER, `extraType` INTEGER, PRIMARY KEY(`id`))");
        db.close();
        ChatDao broken = InstaDatabase.getInstance(app).getDao();
        // getInstance does not fail; the error appears on the first query, and its message names
        // the faulty table.
        IllegalStateException e = assertThrows(IllegalStateException.class, broken::getAllUsers);
        assertTrue(e.getMessage(), e.getMessage().contains("MessageModel"));
    }

    private static UserModel user(String id, Long time) {
        UserModel user = new UserModel();
        user.id = id;
        // A null time leaves date null, which gives the undated case in the ordering test.
        user.date = time == null ? null : new Date(time);
        return user;
    }

    // Gives every field its own value, so a swapped column shows up.
    private static <T> T fill(T entity) throws Exception {
        // Values come from a counter i that starts at 1. A String field gets its name plus i (e.g.
        // "id1"), Long gets 100+i, Integer gets i, Boolean gets whether i is even, Date gets
        // 1000*i ms, and any other type gets ["a"+i, "b"].
        int i = 1;
        // getFields has no set order, so which field gets which i may vary between runs; the
        // non-Boolean values stay distinct either way.
        for (Field f : instanceFields(entity)) {
            Class<?> t = f.getType();
            Object v = t == String.class ? f.getName() + i : t == Long.class ? (Object) (100L + i)
                    : t == Integer.class ? (Object) i : t == Boolean.class ? (Object) (i % 2 == 0)
                    : t == Date.class ? new Date(1000L * i) : Arrays.asList("a" + i, "b");
            f.set(entity, v);
            i++;
        }
        return entity;
    }

    private static void assertSameFields(Object expected, Object actual) throws Exception {
        for (Field f : instanceFields(expected)) {
            // The field name is the failure message. Date compares by its milliseconds and List
            // compares element by element.
            assertEquals(f.getName(), f.get(expected), f.get(actual));
        }
    }

    private static List<Field> instanceFields(Object entity) {
        List<Field> fields = new java.util.ArrayList<>();
        // getFields returns only public fields, inherited ones included. Static fields, if any,
        // are skipped because they belong to no row.
        for (Field f : entity.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                fields.add(f);
            }
        }
        return fields;
    }
}
