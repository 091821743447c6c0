package unnamed;

import java.util.List;

/**
 * Every read and write of the app's tables; ChatDatabaseDao implements it.
 */
public interface ChatDao {
    void insertPost(PostModel post);

    void insertUser(Message user);

    void insertMessage(MessageModel message);

    void updateUser(Message user);

    void updateMessage(MessageModel message);

    void updatePost(PostModel post);

    void deletePostById(String id);

    void deleteUserById(String id);

    void deleteMessagesByUser(String userId);

    // Newest date first.
    List<Message> getAllUsers();

    List<PostModel> getAllPosts();

    Message getUserById(String id);

    List<MessageModel> getMessagesByUser(String userId);

    PostModel getPostById(String id);
}
