package net.jalvivia.android.roboto.views;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class RobotoAttrs {
    public static final int[] RobotoCheckBox = R.styleable.RobotoCheckBox;
    public static final int RobotoCheckBox_allCaps = R.styleable.RobotoCheckBox_allCaps;
    public static final int RobotoCheckBox_typeface = R.styleable.RobotoCheckBox_typeface;
    public static final int[] RobotoCheckedTextView = R.styleable.RobotoCheckedTextView;
    public static final int RobotoCheckedTextView_allCaps = R.styleable.RobotoCheckedTextView_allCaps;
    public static final int RobotoCheckedTextView_typeface = R.styleable.RobotoCheckedTextView_typeface;
    public static final int[] RobotoEditText = R.styleable.RobotoEditText;
    public static final int RobotoEditText_capSentences = R.styleable.RobotoEditText_capSentences;
    public static final int RobotoEditText_hintUppercase = R.styleable.RobotoEditText_hintUppercase;
    public static final int RobotoEditText_tint = R.styleable.RobotoEditText_tint;
    public static final int RobotoEditText_typeface = R.styleable.RobotoEditText_typeface;
    public static final int[] RobotoRadioButton = R.styleable.RobotoRadioButton;
    public static final int RobotoRadioButton_allCaps = R.styleable.RobotoRadioButton_allCaps;
    public static final int RobotoRadioButton_typeface = R.styleable.RobotoRadioButton_typeface;
    public static final int[] RobotoRadioGroup = R.styleable.RobotoRadioGroup;
    public static final int RobotoRadioGroup_allCaps = R.styleable.RobotoRadioGroup_allCaps;
    public static final int RobotoRadioGroup_horizontalSpacing = R.styleable.RobotoRadioGroup_horizontalSpacing;
    public static final int RobotoRadioGroup_typeface = R.styleable.RobotoRadioGroup_typeface;
    public static final int RobotoRadioGroup_verticalSpacing = R.styleable.RobotoRadioGroup_verticalSpacing;
    public static final int[] RobotoSwitch = R.styleable.RobotoSwitch;
    public static final int RobotoSwitch_typeface = R.styleable.RobotoSwitch_typeface;
    public static final int[] RobotoTextView = R.styleable.RobotoTextView;
    public static final int RobotoTextView_allCaps = R.styleable.RobotoTextView_allCaps;
    public static final int RobotoTextView_hyphens = R.styleable.RobotoTextView_hyphens;
    public static final int RobotoTextView_paintText = R.styleable.RobotoTextView_paintText;
    public static final int RobotoTextView_typeface = R.styleable.RobotoTextView_typeface;
}
