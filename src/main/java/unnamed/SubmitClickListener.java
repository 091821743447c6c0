/*
 * Reads the form fields, both switches and imageUri from UserCreateActivity. It picks insert or
 * update by whether the launching intent carried a "userModel" extra, writes the user through the
 * InstaDatabase DAO, and only then closes the screen.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;

import java.util.UUID;

/**
 * Saves the form: a new user (new id), or the user the screen was opened with. A user name is
 * required.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final UserCreateActivity activity;

    public SubmitClickListener(UserCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userName = activity.nameEditText.getText().toString();
        // With an empty user name nothing is saved and the screen stays open.
        if (userName.isEmpty()) {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        UserModel user = (UserModel) activity.getIntent().getSerializableExtra("userModel");
        // Decided once and used twice: to create a random UUID id and to choose insertUser over
        // updateUser.
        boolean isNew = user == null;
        if (isNew) {
            user = new UserModel();
            user.setId(UUID.randomUUID().toString());
        }
        user.setUserName(userName);
        user.setName(activity.nameSurnameEditText.getText().toString());
        // With no picture chosen the profile picture is stored as an empty string, not null.
        user.setProfilePic(activity.imageUri != null ? activity.imageUri.toString() : "");
        user.setIsVerified(activity.verifiedSwitch.isChecked());
        user.setIsUnReaded(activity.readSwitch.isChecked());
        ChatDao dao = InstaDatabase.getInstance(activity).getDao();
        if (isNew)
            dao.insertUser(user);
        else
            dao.updateUser(user);
        // Runs only after the write call returns.
        activity.finish();
    }
}
