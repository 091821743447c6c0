package unnamed;

import android.view.View;
import android.widget.Toast;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.profile.create.ProfileCreateActivity;

/**
 * Copies the form fields of the activity into its profile and saves it. A profile created here is
 * inserted; a loaded one is updated.
 */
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
    // With no profile loaded, a new one is made and flagged so the save at the end inserts instead
    // of updates. The flag stays set after a failed save, so a retry still inserts.
    if (ProfileCreateActivity.getProfile(this.activity) == null)
    {
      ProfileCreateActivity.setProfile(this.activity, new Message());
      this.activity.newProfileFromPhotos = true;
    }
    // A missing avatar is stored as an empty string, never null.
    ProfileCreateActivity.getProfile(this.activity).setAvatarUri(ProfileCreateActivity.getAvatarUri(this.activity) != null ? ProfileCreateActivity.getAvatarUri(this.activity).toString() : "");
    ProfileCreateActivity.getProfile(this.activity).setNameSurname(ProfileCreateActivity.getNameSurnameEt(this.activity).getText().toString());
    ProfileCreateActivity.getProfile(this.activity).setUserName(ProfileCreateActivity.getUserNameEt(this.activity).getText().toString());
    ProfileCreateActivity.getProfile(this.activity).setDescription(ProfileCreateActivity.getDescEt(this.activity).getText().toString());
    // Only the followed-by text is trimmed; name, user name and description keep their surrounding
    // spaces.
    ProfileCreateActivity.getProfile(this.activity).setFollowedBy(ProfileCreateActivity.getFollowedByEt(this.activity).getText().toString().trim());
    ProfileCreateActivity.getProfile(this.activity).setMyProfile(Boolean.valueOf(ProfileCreateActivity.getMyProfileSwitch(this.activity).isChecked()));
    ProfileCreateActivity.getProfile(this.activity).setVerified(Boolean.valueOf(ProfileCreateActivity.getVerifiedSwitch(this.activity).isChecked()));
    // Empty count fields are stored as zero
    try
    {
      Message profile = ProfileCreateActivity.getProfile(this.activity);
      long l;
      // The count is trimmed before parsing. " 12 " gives 12 and "-3" gives -3. "1.5", "1,000" or
      // a value past the long range throws NumberFormatException.
      if (ProfileCreateActivity.getPostCountEt(this.activity).getText().toString().trim().equals("")) {
        l = 0L;
      } else {
        l = Long.valueOf(ProfileCreateActivity.getPostCountEt(this.activity).getText().toString().trim()).longValue();
      }
      profile.setPostCount(Long.valueOf(l));
    }
    catch (NumberFormatException e)
    {
      // On a bad count the method returns before saving or finishing, so the screen stays open.
      // Fields set above remain on the profile object.
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.count_error), 0).show();
      return;
    }
    try
    {
      Message profile = ProfileCreateActivity.getProfile(this.activity);
      long l;
      if (ProfileCreateActivity.getFollowerCountEt(this.activity).getText().toString().trim().equals("")) {
        l = 0L;
      } else {
        l = Long.valueOf(ProfileCreateActivity.getFollowerCountEt(this.activity).getText().toString().trim()).longValue();
      }
      profile.setFollowerCount(Long.valueOf(l));
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.count_error), 0).show();
      return;
    }
    try
    {
      Message profile = ProfileCreateActivity.getProfile(this.activity);
      long l;
      if (ProfileCreateActivity.getFollowingCountEt(this.activity).getText().toString().trim().equals("")) {
        l = 0L;
      } else {
        l = Long.valueOf(ProfileCreateActivity.getFollowingCountEt(this.activity).getText().toString().trim()).longValue();
      }
      profile.setFollowingCount(Long.valueOf(l));
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.count_error), 0).show();
      return;
    }
    // Type and position 0 are set only for new profiles; an update keeps the stored values.
    if (this.activity.newProfileFromPhotos)
    {
      ProfileCreateActivity.getProfile(this.activity).setType("userProfile");
      ProfileCreateActivity.getProfile(this.activity).setPosition(Integer.valueOf(0));
      InstaDatabase.getInstance(this.activity).getDao().insert(ProfileCreateActivity.getProfile(this.activity));
    }
    else
    {
      InstaDatabase.getInstance(this.activity).getDao().update(ProfileCreateActivity.getProfile(this.activity));
    }
    // The activity closes only after a completed insert or update.
    this.activity.finish();
  }
}
