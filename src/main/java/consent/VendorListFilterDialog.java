/*
 * Shows a bottom sheet where the user picks vendor filters and then applies or discards them.
 * Callers set the public fields first: sdk, otConfig, vendorType, selectedFilters, initialFilters
 * and filterListener. onCreateView merges a loaded UI theme with the SDK's preference center data,
 * and hydrateFilterPanel builds the list adapter and styles the header, cancel text and apply
 * button. The list holds groups from stored culture domain data when vendorType is "general", and
 * otherwise vendor entries from the preference center data. Apply passes the adapter's selection
 * to filterListener, while cancel or back restores initialFilters and dismisses.
 */
package consent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import app.tcf.BoolParser;
import app.tcf.Builders;
import app.tcf.ErrorLogger;
import app.tcf.ExceptionLogger;
import app.tcf.FlagReader;
import app.tcf.PrefsHelper;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.JsonUtil;
import common.TextUtil;

import dialogs.DialogHelper;

import util.ProfileChildren;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.ProfileSharedPreferences;

import res.R;

import theme.ThemeSupport;

import ui.ButtonStyle;
import ui.FontStyle;
import ui.TextElementStyle;
import ui.UiTheme;
import ui.UiThemeLoader;

import wrapper.ThemedContext;

import app.vendor.InjectionBinder;

import listener.ActionListener;

/**
 * Handles three kinds of event: adapter selection callbacks, clicks on the apply and cancel views,
 * and completion actions reported through ActionListener.
 */
public class VendorListFilterDialog extends BottomSheetDialogFragment
        implements InjectionBinder.SelectionListener, View.OnClickListener, ActionListener {

    public RecyclerView vendorList;
    public RelativeLayout headerLayout;
    public RelativeLayout footerLayout;
    public InjectionBinder adapter;
    /**
     * The starting selection handed to the adapter; cancel and back reset it to initialFilters.
     */
    public Map<String, String> selectedFilters;
    public TextView headline;
    public Button applyButton;
    public View bottomBar;
    public BottomSheetDialog bottomSheetDialog;
    public DialogHelper dialogHelper;
    public Context context;
    /**
     * Stays null when loading the preference center data throws, and hydrateFilterPanel then skips
     * all styling.
     */
    public UiTheme filterConfig;
    public OTConfiguration otConfig;
    public OTPublishersHeadlessSDK sdk;
    /**
     * Compared case-insensitively with "general" to choose the group list over the vendor list.
     */
    public String vendorType;

    public interface FilterCallback {
        void onFiltersApplied(@NonNull Map<String, String> selectedFilters);
    }

    /**
     * Must be set before apply is possible, since onClick and onActionComplete call it without a
     * null check.
     */
    public FilterCallback filterListener;
    /**
     * The selection to fall back to when the user leaves without applying.
     */
    public Map<String, String> initialFilters;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so the caller-set public fields are
        // not lost when the activity is recreated.
        setRetainInstance(true);

        // Without an SDK no data can be loaded, so the sheet closes. Execution still goes on
        // below, and onCreateView then skips loading and styling for a null sdk.
        if (sdk == null) {
            dismiss();
        }

        final Context context = getActivity();

        // The SDK style is set only when this helper allows an SDK theme for the vendor filter
        // screen.
        if (DialogHelper.isOTThemeApplicable(context, "OT_VENDOR_FILTER")) {

            // A missing or empty stored value counts as "NO_SDK_THEME_OVERRIDE", which falls
            // through to the early return below.
            String sdkTheme = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                    Context.MODE_PRIVATE).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            if (!(TextUtil.isEmpty(sdkTheme) ? "NO_SDK_THEME_OVERRIDE" : sdkTheme).equals("OT_SDK_UI_THEME")) {
                String themeOverride = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                        Context.MODE_PRIVATE).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
                // Only "OT_SDK_UI_THEME" or this landscape full-screen value reach setStyle; any
                // other value leaves the default style.
                if (!(TextUtil.isEmpty(themeOverride) ? "NO_SDK_THEME_OVERRIDE" : themeOverride)
                        .equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {
                    return;
                }
            }

            OTLogger.a(3, "OneTrust", "set theme to OT defined theme ");
            // setStyle must run in onCreate, before the dialog is created, to take effect.
            setStyle(STYLE_NORMAL, R.style.OTSDKTheme);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.context = getContext();
        this.dialogHelper = new DialogHelper();
        // When ThemeSupport reports a wrapper is needed, inflation goes through a ThemedContext
        // carrying OTFilterTheme so the layout resolves its theme attributes.
        LayoutInflater themedInflater = ThemeSupport.needsWrapper(this.context)
                ? inflater.cloneInContext(new ThemedContext(this.context, R.style.OTFilterTheme))
                : inflater;

        View view = themedInflater.inflate(R.layout.fragment_vendor_filter, container, false);
        // With no SDK the bare layout is returned, with no adapter, listeners or styling.
        if (sdk == null) {
            return view;
        }

        // The resolved mode picks the fallback colours below: mode 11 gives the darker set, any
        // other value the lighter one.
        int themeMode = ProfileChildren.resolveThemeId(this.context, otConfig);
        JSONObject jsonObject = null;
        // Reset so that a failure partway through leaves null, not a stale config from an earlier
        // view.
        filterConfig = null;
        try {
            //Load theme values
            jsonObject = this.sdk.getPreferenceCenterData();
            filterConfig = new UiThemeLoader(context).load(themeMode);
            // Fill all values in Preference Center Data if not present in theme
            if (TextUtil.isEmpty(filterConfig.backgroundColor)) {
                // Theme value first, then PcBackgroundColor, then a fixed default; for example, a
                // blank theme colour with a blank data colour in mode 11 gives "#2F2F2F".
                filterConfig.backgroundColor = !TextUtil.isEmpty(jsonObject.optString("PcBackgroundColor")) ?
                        jsonObject.optString("PcBackgroundColor") : (themeMode == 11) ? "#2F2F2F" : "#FFFFFF";
            }

            if (TextUtil.isEmpty(filterConfig.buttonColor)) {
                filterConfig.buttonColor = !TextUtil.isEmpty(jsonObject.optString("PcButtonColor")) ?
                        jsonObject.optString("PcButtonColor") : (themeMode == 11) ? "#80BE5A" : "#6CC04A";
            }

            if (TextUtil.isEmpty(filterConfig.headerStyle.textColor)) {
                filterConfig.headerStyle.textColor = !TextUtil.isEmpty(jsonObject.optString("PcTextColor")) ?
                        jsonObject.optString("PcTextColor") : themeMode == 11 ? "#FFFFFF" : "#696969";
            }

            // Unlike the neighbouring fields, the apply label is always taken from the data,
            // replacing any theme text.
            filterConfig.applyStyle.buttonText = jsonObject.optString("PCenterApplyFiltersText");

            // The button text and fill colours are filled from the data only when the theme left
            // them blank; no fixed default is used here.
            if (TextUtil.isEmpty(filterConfig.applyStyle.getButtonTextColor())) {
                filterConfig.applyStyle.buttonTextColor = jsonObject.optString("PcButtonTextColor");
            }

            if (TextUtil.isEmpty(filterConfig.applyStyle.buttonColor)) {
                filterConfig.applyStyle.buttonColor = jsonObject.optString("PcButtonColor");
            }

            if (TextUtil.isEmpty(filterConfig.cancelStyle.text)) {
                filterConfig.cancelStyle.text = jsonObject.optString("PCenterCancelFiltersText");
            }

            if (TextUtil.isEmpty(filterConfig.cancelStyle.textColor)) {
                filterConfig.cancelStyle.textColor = jsonObject.optString("PcTextColor");
            }

            if (TextUtil.isEmpty(filterConfig.headerStyle.textColor)) {
                filterConfig.headerStyle.text = jsonObject.optString("PcTextColor");
            }

        } catch (JSONException e) {
            // Only JSONException is caught; jsonObject may then still be null when passed on
            // below.
            ExceptionLogger.log("failed to initialize SDK list filter data, e: ", e, 6, "VendorListFilter");
        }

        vendorList = view.findViewById(R.id.filters_list);
        // The list's own size does not depend on its contents, which lets RecyclerView skip full
        // re-layouts on item changes.
        vendorList.setHasFixedSize(true);
        // connect list layout manager
        vendorList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This TextView acts as the cancel control: its id is filters_cancel and onClick treats it
        // that way.
        headline = view.findViewById(R.id.filters_cancel);
        headerLayout = view.findViewById(R.id.header_layout);   //Initialise header layout
        footerLayout = view.findViewById(R.id.footer_layout);   //Initialise footer layout
        applyButton = view.findViewById(R.id.filters_apply);   //Initialise apply button
        bottomBar = view.findViewById(R.id.bottom_bar);

        // Both controls route to onClick, which tells them apart by view id.
        applyButton.setOnClickListener(this);
        headline.setOnClickListener(this);

        hydrateFilterPanel(jsonObject);
        return view;
    }

    /**
     * Must run after the views are bound and filterConfig is resolved, because it reads both.
     */
    private void hydrateFilterPanel(JSONObject preferenceCenterData) {
        if ("general".equalsIgnoreCase(vendorType)) {
            // The general list is built from stored culture domain groups, independent of
            // preferenceCenterData.
            adapter = new InjectionBinder(getGroupsLinkedToVendors(context),
                    selectedFilters, filterConfig, otConfig, this);
        } else {
            ProfileChildren profileChildren = new ProfileChildren();
            // Other vendor types convert the preference center data into a vendor array and parse
            // it into the adapter's model.
            adapter = new InjectionBinder(
                    profileChildren.fromJson(BoolParser.toVendorArray(preferenceCenterData)),
                    selectedFilters, filterConfig, otConfig, this);
        }

        vendorList.setAdapter(adapter);

        if (filterConfig != null) {
            // Header and footer share the merged background colour, which onCreateView always
            // fills unless loading failed.
            headerLayout.setBackgroundColor(Color.parseColor(filterConfig.backgroundColor));
            footerLayout.setBackgroundColor(Color.parseColor(filterConfig.backgroundColor));
            TextElementStyle cstyle = filterConfig.cancelStyle;
            headline.setText(cstyle.text);
            FontStyle fontStyle = cstyle.fontStyle;
            String fontKey = fontStyle.fontKey;
            // Font choice order: the custom typeface mapped to fontKey, then fontFamily with the
            // style, then the current typeface with the style.
            if (!TextUtil.isEmpty(fontKey) && otConfig != null && otConfig.getOtTypeFaceMap(fontKey) != null) {
                headline.setTypeface(otConfig.getOtTypeFaceMap(fontKey));
            } else {
                int fontStyleInt = fontStyle.style;
                // A style of -1 means keep the view's current style; for example, a bold current
                // typeface gives getStyle() == Typeface.BOLD, so it stays bold.
                if (fontStyleInt == -1) {
                    Typeface defaultFace = headline.getTypeface();
                    if (defaultFace != null) {
                        fontStyleInt = defaultFace.getStyle();
                    }
                }
                headline.setTypeface(!TextUtil.isEmpty(fontStyle.fontFamily)
                        ? Typeface.create(fontStyle.fontFamily, fontStyleInt)
                        : Typeface.create(headline.getTypeface(), fontStyleInt));
            }

            if (!TextUtil.isEmpty(fontStyle.textSize)) {
                // The size string is parsed as a float and applied in setTextSize's default unit,
                // scaled pixels.
                headline.setTextSize(Float.parseFloat(fontStyle.textSize));
            }

            if (!TextUtil.isEmpty(cstyle.textColor)) {
                headline.setTextColor(Color.parseColor(cstyle.textColor));
            }

            if (!TextUtil.isEmpty(cstyle.alignment)) {
                // The alignment is stored as an integer string and interpreted by
                // ProfileChildren.applyAlignment.
                ProfileChildren.applyAlignment(headline, Integer.parseInt(cstyle.alignment));
            }

            ButtonStyle astyle = filterConfig.applyStyle;

            // The bottom bar keeps its layout colour unless the theme supplies one.
            if (!TextUtil.isEmpty(filterConfig.bottomBarColor)) {
                bottomBar.setBackgroundColor(Color.parseColor(filterConfig.bottomBarColor));
            }
            applyButton.setText(astyle.getButtonText());
            fontStyle = astyle.fontStyle;
            fontKey = fontStyle.fontKey;
            // The same font resolution as for the cancel text, applied to the apply button.
            if (!TextUtil.isEmpty(fontKey) && otConfig != null && otConfig.getOtTypeFaceMap(fontKey) != null) {
                applyButton.setTypeface(otConfig.getOtTypeFaceMap(fontKey));
            } else {
                int fontStyleInt = fontStyle.style;
                if (fontStyleInt == -1) {
                    Typeface defaultFace = applyButton.getTypeface();
                    if (defaultFace != null) {
                        fontStyleInt = defaultFace.getStyle();
                    }
                }
                applyButton.setTypeface(!TextUtil.isEmpty(fontStyle.fontFamily) ? Typeface.create(fontStyle.fontFamily, fontStyleInt) : Typeface.create(applyButton.getTypeface(), fontStyleInt));
            }

            if (!TextUtil.isEmpty(fontStyle.textSize))
                applyButton.setTextSize(Float.parseFloat(fontStyle.textSize));

            if (!TextUtil.isEmpty(astyle.getButtonTextColor())) {
                applyButton.setTextColor(Color.parseColor(astyle.getButtonTextColor()));
            }
            // Applies the button's fill and border colours through the shared helper, after text
            // colour and font.
            ProfileChildren.applyButtonStyle(context,
                    applyButton, astyle, astyle.buttonColor, astyle.borderColor);
        }
    }

    /**
     * Returns an empty array when no culture domain data is stored or it fails to parse.
     */
    private JSONArray getGroupsLinkedToVendors(Context context) {
        JSONArray groups = new JSONArray();
        SharedPreferences defaultPreferences = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
        SharedPreferences profilePreferences = null;
        // The multi-profile flag defaults to false when absent; when true, the data is read from
        // the active profile's preferences instead of the default ones.
        boolean multiProfile = FlagReader.read(Boolean.FALSE,
                PrefsHelper.getPreferences(context, "OTT_DEFAULT_USER", false),
                "OT_ENABLE_MULTI_PROFILE", false);
        if (multiProfile) {
            // The active profile id falls back to "" when none is stored.
            profilePreferences = new ProfileSharedPreferences(context, defaultPreferences,
                    defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", ""));
        }
        String cultureDomainData = (multiProfile ? profilePreferences : defaultPreferences)
                .getString("OTT_CULTURE_DOMAIN_DATA", "");
        JSONObject cultureDomain = new JSONObject();
        if (!TextUtil.isEmpty(cultureDomainData)) {
            try {
                cultureDomain = new JSONObject(cultureDomainData);
            } catch (JSONException e) {
                ErrorLogger.log(e, Builders.of("error while returning culture domain data, err: "), 6, "OneTrust");
            }
        }

        // For example, Groups [{"GeneralVendorsIds":["V1"]}, {"GeneralVendorsIds":[]}, {}] yields
        // only the first group.
        if (!JsonUtil.isEmptyObject(cultureDomain) && cultureDomain.has("Groups")) {
            try {
                JSONArray allGroups = cultureDomain.getJSONArray("Groups");
                // Groups with an empty or missing GeneralVendorsIds array are dropped.
                for (int index = 0; index < allGroups.length(); index++) {
                    JSONObject group = allGroups.getJSONObject(index);
                    // Keep only groups that have general vendors linked
                    JSONArray vendorIds = group.optJSONArray("GeneralVendorsIds");
                    if (vendorIds != null && !JsonUtil.isEmptyArray(vendorIds)) {
                        groups.put(group);
                    }
                }
            } catch (JSONException e) {
                // Groups added before the failing entry are kept and returned.
                ExceptionLogger.log("error while filtering groups: ", e, 6, "GeneralVendors");
            }
        }
        OTLogger.a(4, "GeneralVendors", "General Vendor Linked Groups on Filter: " + groups);
        return groups;
    }

    @Override
    public void onActionComplete(int action) {
        // Action 1 does the same as the apply button; any other action value is ignored.
        if (action == 1) {
            // Pass selected filters back to the listener
            this.filterListener.onFiltersApplied(adapter.getSelectedFilters());
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.filters_apply) {
            // Pass selected filters back to the listener
            this.filterListener.onFiltersApplied(adapter.getSelectedFilters());
            dismiss();
        } else if (v.getId() == R.id.filters_cancel) {
            // Close without applying filters
            selectedFilters = initialFilters;
            dismiss();
        }
    }

    /**
     * Runs on each show; the cast holds because BottomSheetDialogFragment creates a
     * BottomSheetDialog, and the stored reference is reused in onConfigurationChanged.
     */
    private void configureDialog(final DialogInterface dialogInterface) {
        final VendorListFilterDialog vendorListFilterDialog = this;
        bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        dialogHelper.applyDialogTheme(context, bottomSheetDialog);
        /*
         * Disabled outside touch and cancel
         */
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        /*
         * Handling of back button on navigation dialog
         */
        Dialog.OnKeyListener navKeyListner = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return vendorListFilterDialog.handleBackKey(dialog, keyCode, event);
            }
        };

        bottomSheetDialog.setOnKeyListener(navKeyListner);
    }

    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back restores initialFilters and dismisses; every other key passes through unchanged.
        if (DialogHelper.isBackKeyEvent(keyCode, event)) {
            selectedFilters = initialFilters;
            dismiss();
        }
        // Returns false in every case, so the event is never marked as consumed.
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-applies the dialog theme, since size and orientation rules may differ after the
        // change.
        dialogHelper.applyDialogTheme(context, bottomSheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final VendorListFilterDialog vendorListFilterDialog = this;
        // Configuration waits until the dialog is shown, and receives the live dialog interface
        // from the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                vendorListFilterDialog.configureDialog(dialogInterface);
            }
        });
        return dialog;
    }


}
