/*
 * Saves the profile being edited in the given activity when its view is clicked, then finishes
 * that activity. It reuses the activity's profile or creates one, copies the avatar, text fields
 * and switches into it, and parses the three counts as longs. Any count that fails to parse shows
 * a short toast and returns before the database is touched. New profiles are inserted with a fixed
 * id and follow state, while existing ones are updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.profile.create.ProfileCreateActivity;

public class SaveClickListener
  implements View.OnClickListener
{
  public final ProfileCreateActivity activity;
  
  public SaveClickListener(ProfileCreateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // The flag is kept on the activity, so after a failed parse a second click still inserts
    // rather than updates.
    if (this.activity.profile == null)
    {
      this.activity.profile = new UserModel();
      this.activity.isNewProfile = true;
    }
    this.activity.profile.setProfilePic(this.activity.avatarUri != null ? this.activity.avatarUri.toString() : "");
    this.activity.profile.setName(this.activity.nameSurnameEt.getText().toString());
    this.activity.profile.setUserName(this.activity.userNameEt.getText().toString());
    this.activity.profile.setDesc(this.activity.descEt.getText().toString());
    // Only this field and the counts are trimmed; name, username and description keep surrounding
    // spaces.
    this.activity.profile.setFollowedBy(this.activity.followedByEt.getText().toString().trim());
    this.activity.profile.setIsMyProfile(this.activity.myProfileSwitch.isChecked());
    this.activity.profile.setIsVerified(this.activity.verifiedSwitch.isChecked());
    // Empty count fields are stored as zero
    try
    {
      long count;
      if (this.activity.postCountEt.getText().toString().trim().equals("")) {
        count = 0L;
      } else {
        // For example " 12 " becomes 12, while "1.5", "abc" or a value beyond the long range
        // throws NumberFormatException.
        count = Long.parseLong(this.activity.postCountEt.getText().toString().trim());
      }
      this.activity.profile.setPostCount(count);
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.count_error), Toast.LENGTH_SHORT).show();
      // Returning here skips the later counts, the database write and finish, so the activity
      // stays open.
      return;
    }
    try
    {
      long count;
      if (this.activity.followerCountEt.getText().toString().trim().equals("")) {
        count = 0L;
      } else {
        count = Long.parseLong(this.activity.followerCountEt.getText().toString().trim());
      }
      this.activity.profile.setFollowerCount(count);
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.count_error), Toast.LENGTH_SHORT).show();
      // By now the post count is already set on the profile object.
      return;
    }
    try
    {
      long count;
      if (this.activity.followingCountEt.getText().toString().trim().equals("")) {
        count = 0L;
      } else {
        count = Long.parseLong(this.activity.followingCountEt.getText().toString().trim());
      }
      this.activity.profile.setFollowingCount(count);
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.count_error), Toast.LENGTH_SHORT).show();
      return;
    }
    // The id and follow state 0 are set only for new profiles; an update keeps the stored values.
    if (this.activity.isNewProfile)
    {
      this.activity.profile.setId("userProfile");
      this.activity.profile.setFollowStatus(0);
      InstaDatabase.getInstance(this.activity).getDao().insertUser(this.activity.profile);
    }
    else
    {
      InstaDatabase.getInstance(this.activity).getDao().updateUser(this.activity.profile);
    }
    this.activity.finish();
  }
}
