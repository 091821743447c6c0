package unnamed;

import java.util.List;

/**
 * Every read and write of the app's tables; ChatDatabaseDao implements it.
 */
public interface ChatDao {
    void insertPost(PostModel post);

    void insertUser(UserModel user);

    void insertMessage(MessageModel message);

    void updateUser(UserModel user);

    void updateMessage(MessageModel message);

    void updatePost(PostModel post);

    void deletePostById(String id);

    void deleteUserById(String id);

    void deleteMessagesByUser(String userId);

    // Newest date first.
    List<UserModel> getAllUsers();

    List<PostModel> getAllPosts();

    UserModel getUserById(String id);

    List<MessageModel> getMessagesByUser(String userId);

    PostModel getPostById(String id);
}
