package app.data2;

import android.os.UserManager;

/**
 * Holds one UserManager as passed in, with no null check.
 */
public final class UserManagerHolder {
    public final UserManager userManager;

    public UserManagerHolder(UserManager userManager) {
        this.userManager = userManager;
    }
}
