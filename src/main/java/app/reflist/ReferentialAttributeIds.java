package app.reflist;

import net.jalvivia.android.R;

/** Icons of the profile and search criteria, by referential attribute. */
public final class ReferentialAttributeIds {
    public static final int age = R.drawable.ic_criteria_age;
    public static final int childrenWish = R.drawable.ic_criteria_children_wish;
    public static final int dream = R.drawable.ic_criteria_dream;
    public static final int ethnicity = R.drawable.ic_criteria_ethnicity;
    public static final int hairColor = R.drawable.ic_criteria_hair_color;
    public static final int hasChildren = R.drawable.ic_criteria_has_children;
    public static final int height = R.drawable.ic_criteria_height;
    public static final int weight = R.drawable.ic_criteria_weight;
    public static final int hobbies = R.drawable.ic_criteria_hobbies;
    public static final int language = R.drawable.ic_criteria_language;
    public static final int leisure = R.drawable.ic_criteria_leisure;
    public static final int marriage = R.drawable.ic_criteria_marriage;
    public static final int relationType = R.drawable.ic_criteria_relation_type;
    public static final int religion = R.drawable.ic_criteria_religion;
    public static final int smoker = R.drawable.ic_criteria_smoker;
    public static final int sports = R.drawable.ic_criteria_sports;
    public static final int studies = R.drawable.ic_criteria_studies;
}
