package unnamed;

import com.brarelia.wizard.app.model.search.User;

/**
 * Receives the user chosen from the search results.
 */
public interface UserSelectListener {
    void onUserSelected(User model);
}
