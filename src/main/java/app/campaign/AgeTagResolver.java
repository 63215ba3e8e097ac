/*
 * Turns a user's date of birth, and sometimes a gender code, into campaign tag strings, and maps
 * option group names to codes. Every age check goes through ageInYears, which counts whole years
 * between the parsed birth date and today's date from the injected clock, and which reports parse
 * failures as invalidAge. The cutoff methods and collectTags compare that age with fixed
 * thresholds. resolveTag validates the gender first, then pickTag sends it to the adult or senior
 * band table.
 */
package app.campaign;

import java.time.Clock;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gender.Gender;
import androidx.annotation.Nullable;
import logging.Logger;

/**
 * Resolves age and gender based tag codes from a date of birth and a gender.
 *
 * Age bands used by {@link #resolveTag}:
 *   adult:  18-34, 35-49, 50+
 *   senior: 50-59, 60+
 */
public class AgeTagResolver {

    /**
     * Supplies the current date to ageInYears, so a fixed clock makes every age result
     * reproducible.
     */
    public final Clock clock;

    public AgeTagResolver(Clock clock) {
        this.clock = clock;
    }

    public static final int invalidAge = -1;

    public String cutoff22Tag (String dob) {
       // Null and empty input are rejected before ageInYears, because LocalDate.parse throws
       // NullPointerException on null. An age of 21 returns null, while 22 returns the tag.
       if (dob == null || dob.isEmpty()) return null;
       int age = ageInYears(dob);
       if (age == invalidAge) return null;

       // >= 22 years
       if (age >= 22)        
         return "";
       return null;
    }

       public String cutoff25Tag (String dob) {
       if (dob == null || dob.isEmpty()) return null;
       int age = ageInYears(dob);
       if (age == invalidAge) return null;

       // >= 25 years
       if (age >= 25)          
         return "";
       return null;
    }

       public String cutoff30Tag (String dob) {
       if (dob == null || dob.isEmpty()) return null;
       int age = ageInYears(dob);
       if (age == invalidAge) return null;

       // >= 30 years
       if (age >= 30)        
         return "";
       return null;
    }

    /**
     * Returns all age-range tags that apply for this user.
     * Users aged 40 or more get an age tag, plus a gender tag for valid male/female users.
     */
    public List<String> collectTags(String gender, String dob) {
        // Unusable dates give Collections.emptyList(), which cannot be modified, while the
        // under-40 exit below returns a fresh ArrayList.
        if (dob == null || dob.isEmpty()) return Collections.emptyList();
        int age = ageInYears(dob);
        if (age == invalidAge) return Collections.emptyList();

        ArrayList<String> tags = new ArrayList<>();

        if (age < 40) return tags;

        tags.add("");

        // A null or unrecognised gender skips the gender tag but keeps the age tag added above.
        if(isMaleOrFemale(gender)) {
            if (isMale(gender)) {
                tags.add("");
            } else {
                tags.add("");
            }
        }

        return tags;
    }


    // ------------------------------------------------------------------ //
    //  Option group -> code
    // ------------------------------------------------------------------ //
    public String codeForOption(String optionGroup) {
        // Switching on a null String throws NullPointerException, so null is handled first.
        // Matching is case-sensitive, and unknown groups give null.
        if(optionGroup == null) return null;

        switch(optionGroup){
            case "OPT_ZEN":
                return "whwfaq";
             case "PASS":
                return "q0jt12";
            case "OPTION":
            case "NRC_BOOST":
            case "OPT_PREMIUM":
            case "NRC_INCOGNITO": 
                return "whwfaq";
            default:
                return null;
        }
    }

    /**
     * Resolve the age band tag for a user.
     *
     * @param isAdult  true → adult band tag, false → senior band tag
     * @param gender   Gender.MALE or Gender.FEMALE value
     * @param dob      ISO date string, e.g. {@code "2003-01-15T00:00:00-06:00"}
     * @return the tag, or {@code null} if inputs are invalid
     */
    public String resolveTag(boolean isAdult, String gender, String dob) {
        if (gender == null || gender.isEmpty()) return null;
        if (dob == null || dob.isEmpty())        return null;

        // Any gender other than the male or female code, compared case-insensitively, yields null.
        if (!isMaleOrFemale(gender)) return null;

        boolean isMale = isMale(gender);

        int age = ageInYears(dob);
        if (age == invalidAge) return null;

        // Ages outside the chosen table give null, for example a senior lookup at 45 or an adult
        // lookup at 17.
        return pickTag(isAdult, isMale, age);
    }

    public final String pickTag(boolean isAdult, boolean isMale, int age) {
        return isAdult
                ? adultBandTag(isMale, age)
                : seniorBandTag(isMale, age);
    }

    // ------------------------------------------------------------------ //
    //  Helpers
    // ------------------------------------------------------------------ //

    @Nullable
    public int ageInYears(String dob) {
        try {
            // The offset and time of day are parsed but dropped, leaving only the local calendar
            // date. getYears counts completed years, so the day before a birthday still gives the
            // lower age. A birth date after today gives a negative age rather than invalidAge.
            return Period.between(LocalDate.parse(dob, DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                                      LocalDate.now(clock)).getYears();
        } catch (DateTimeParseException e) {
            Logger.instance.error(e, "Failed to parse date: %s", dob);
            return invalidAge;
        }
    }

    public final boolean isMale(String gender) {
        return Gender.MALE.getCode().equalsIgnoreCase(gender);
    }

    public boolean isMaleOrFemale(String gender) {
        return Gender.MALE.getCode().equalsIgnoreCase(gender)
            || Gender.FEMALE.getCode().equalsIgnoreCase(gender);
    }

    public final String adultBandTag(boolean isMale, int age) {
        if (isMale) {
            // Bands start at 18 and cover every age above it, so younger ages reach the final
            // null.
            if (age >= 18 && age <= 34) return "";
            if (age >= 35 && age <= 49) return "";
            if (age >= 50)              return "";
            
        } else {
            if (age >= 18 && age <= 34) return "";
            if (age >= 35 && age <= 49) return "";
            if (age >= 50)              return "";
          
        }
        return null;
    }

    public final String seniorBandTag(boolean isMale, int age) {
        if (isMale) {
            // For example, a male aged 63 misses the 50-59 band and matches the 60-and-over band.
            if (age >= 50 && age <= 59) return "7gu37u";
            if (age >= 60)              return "2c8rdp";
        } else {
            if (age >= 50 && age <= 59) return "ygfxnd";
            if (age >= 60)              return "uu4chr";
        }
        return null;
    }
}
