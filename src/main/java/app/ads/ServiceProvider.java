/*
 * Declares one accessor that returns a non-null MemberMeManager.
 */
package app.ads;

import androidx.annotation.NonNull;
import app.members.MemberMeManager;

public interface ServiceProvider {
    @NonNull
    MemberMeManager getService();
}
