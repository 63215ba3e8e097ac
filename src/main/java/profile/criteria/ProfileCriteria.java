/*
 * Lists the profile criteria, each carrying a code string identical to its constant name. fromCode
 * maps raw codes case-insensitively and returns null for null or unknown input. Parceling writes
 * name() and reads it back through valueOf.
 */
package profile.criteria;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import meta.Expose;

public enum ProfileCriteria implements Parcelable {
  HAS_CHILDREN("HAS_CHILDREN"),
  GENDER_IDENTITY("GENDER_IDENTITY"),
  CHILDREN_WISH("CHILDREN_WISH"),
  MARITAL_STATUS("MARITAL_STATUS"),
  SMOKER("SMOKER"),
  ETHNICITY("ETHNICITY"),
  STUDIES("STUDIES"),
  IMPERFECTION("IMPERFECTION"),
  MARRIAGE("MARRIAGE"),
  RELATION_TYPE("RELATION_TYPE"),
  EYES("EYES"),
  HAIR_STYLE("HAIR_STYLE"),
  HAIR_COLOR("HAIR_COLOR"),
  HEIGHT("HEIGHT"),
  WEIGHT("WEIGHT"),
  ROMANTIC("ROMANTIC"),
  ATTRACTION("ATTRACTION"),
  TEMPER("TEMPER"),
  FOOD_HABIT("FOOD_HABIT"),
  LIVING_STYLE("LIVING_STYLE"),
  LIVE_WITH("LIVE_WITH"),
  NATIONALITY("NATIONALITY"),
  LANGUAGE("LANGUAGE"),
  PET("PET"),
  JOB("JOB"),
  INCOME("INCOME"),
  RELIGION("RELIGION"),
  RELIGION_BEHAVIOUR("RELIGION_BEHAVIOUR"),
  MUSIC("MUSIC"),
  MOVIE("MOVIE"),
  HOBBIES("HOBBIES"),
  LEISURE("LEISURE"),
  SPORTS("SPORTS"),
  AGE("AGE"),
  ;

  public static final Parcelable.Creator<ProfileCriteria> CREATOR = new Parcelable.Creator<ProfileCriteria>() {
    @Override
    public ProfileCriteria createFromParcel(Parcel source) {
      // valueOf throws for a name that matches no constant, and also for a null string.
      return ProfileCriteria.valueOf(source.readString());
    }

    @Override
    public ProfileCriteria[] newArray(int size) {
      return new ProfileCriteria[size];
    }
  };
  public final String code;

  ProfileCriteria(String code) {
    this.code = code;
  }

  @Expose
  public static ProfileCriteria fromCode(String code) {
    if (code == null) {
      return null;
    }
    for (ProfileCriteria profileCriteria : values()) {
      // Upper-casing with Locale.ROOT keeps matching the same in any device locale. For example,
      // "smoker" becomes "SMOKER" and returns SMOKER, while "pets" matches nothing and yields
      // null.
      if (profileCriteria.code.equals(code
          .toUpperCase(Locale.ROOT))) {
        return profileCriteria;
      }
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes name() rather than code, and createFromParcel reads it back with valueOf.
    dest.writeString(name());
  }
}
