/*
 * Lists purpose names for the vendor detail screen in a RecyclerView. A styled footer row and a
 * header row come first, then one row per purpose, and a link row comes last. Every row inflates
 * the same item layout holding all four text views, and the bind step hides the views that row
 * does not use. Colour, font, alignment and size come from two style sources: purposeGroup for the
 * header and footer rows, and the optional purposes for item rows. Any failure while binding a row
 * is logged, and the row stays partly filled.
 */
package app.vendor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import app.tcf.LogHelper;
import app.tcf.MessageBuilder;

import common.ConsentValidator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import text.TextHelper;

import org.json.JSONArray;

import model.FontStyle;
import model.ItemStyle;
import model.ReferentialListsService;

import viewmodel.AudioRecordViewModel;

public class PurposeListAdapter extends RecyclerView.Adapter<PurposeListAdapter.PurposeViewHolder> {

  public final Context context;
  /**
   * Holds purpose objects; row p reads the object at index p - 2.
   */
  public JSONArray items;
  /**
   * Colour string that is parsed again on every bind for titles, icons and the footer. A value
   * that cannot be parsed throws, and the catch in onBindViewHolder logs it.
   */
  public String color;
  /**
   * Style source for item rows only. When it is null, item titles keep the styling from the
   * layout.
   */
  public ReferentialListsService purposes;

  /**
   * Used only in a case-insensitive comparison with "general" to pick the JSON name key.
   */
  public String groupType;

  /**
   * Supplies purposeStyle for the footer row and headerStyle for the header row.
   */
  public final ReferentialListsService purposeGroup;

  /**
   * May be null, in which case font-key lookups are skipped and fonts are built from family and
   * style.
   */
  public final OTConfiguration otConfig;

  public final String headerText;
  /**
   * An already resolved colour int that is applied as it is, unlike the string colour.
   */
  public final int headerColor;
  public final String footerText;
  /**
   * Fills the link view on the last row.
   */
  public final AudioRecordViewModel helper;

  public PurposeListAdapter(@NonNull Context activity, @NonNull JSONArray items, @NonNull String color,
      @Nullable ReferentialListsService purposes, @Nullable OTConfiguration otConfig, @NonNull String groupType,
      @Nullable String headerText, @NonNull OTConfiguration otConfiguration, int headerColor,
      @NonNull ReferentialListsService purposeGroup, @Nullable String footerText,
      @NonNull AudioRecordViewModel helper) {
    this.context = activity;
    this.items = items;
    this.color = color;
    this.purposes = purposes;
    this.otConfig = otConfig;
    this.groupType = groupType;
    this.headerText = headerText;
    this.headerColor = headerColor;
    this.purposeGroup = purposeGroup;
    this.footerText = footerText;
    this.helper = helper;
  }

  @NonNull
  @Override
  public PurposeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(up.R.layout.purpose_list_item, parent, false);
    return new PurposeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull PurposeViewHolder holder, int position) {
    // Item rows never make visible again the views that the header, footer and link rows hide.
    // Keeping holders from being reused stops a hidden view from carrying over into another kind
    // of row.
    holder.setIsRecyclable(false);
    // Rows: 0 = footer text, 1 = header text, then one row per item, last = link view.
    try {
      // With 4 items, getItemCount gives 7, so items fill positions 2 to 5 and position 6 is the
      // link row.
      if (position == items.length() + 2) {
        holder.titleView.setVisibility(View.GONE);
        holder.headerView.setVisibility(View.GONE);
        holder.footerView.setVisibility(View.GONE);
        helper.bindLinkView(holder.linkView, otConfig);

      } else if (position > 1) {

        // With groupType "GENERAL" or "general" the key is "Name", and with any other value it is
        // "name".
        String key = "general".equalsIgnoreCase(groupType) ? "Name" : "name";
        holder.titleView.setText(items.getJSONObject(position - 2).getString(key));
        holder.titleView.setTextColor(Color.parseColor(color));
        // SRC_IN keeps each drawable's shape but fills it with the title colour, so the icons
        // match the text.
        for (Drawable drawable : holder.titleView
            .getCompoundDrawablesRelative()) {
          if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color),
                PorterDuff.Mode.SRC_IN));
          }
        }

        if (purposes != null) {
          applyStyle(holder);
        }
      } else if (position == 0) {
        holder.titleView.setVisibility(View.GONE);
        holder.headerView.setVisibility(View.GONE);
        holder.linkView.setVisibility(View.GONE);

        // With no footer text this row hides all four views and so shows as empty.
        if (!ConsentValidator.isNullOrEmpty(footerText)) {
          // show footer
          holder.footerView.setVisibility(View.VISIBLE);
          new TextHelper().setHtml(context, holder.footerView, footerText);

          holder.footerView.setTextColor(Color.parseColor(color));
          // Font choice: a typeface looked up by font key wins. Otherwise a typeface is built from
          // the family name, or derived from the current one, with the configured style.
          FontStyle fontStyle = purposeGroup.purposeStyle.font;
          Typeface typeface;
          if (!ConsentValidator.isNullOrEmpty(fontStyle.fontKey) && otConfig != null
              && (typeface = otConfig.getOtTypeFaceMap(fontStyle.fontKey)) != null) {
            holder.footerView.setTypeface(typeface);
          } else {
            int style = fontStyle.fontStyle;
            // A style of -1 keeps the view's current style. For example, a bold default stays bold
            // when only a family is set.
            if (style == -1) {
              Typeface current = holder.footerView.getTypeface();
              if (current != null) {
                style = current.getStyle();
              }
            }
            holder.footerView.setTypeface(!ConsentValidator.isNullOrEmpty(fontStyle.fontFamily)
                ? Typeface.create(fontStyle.fontFamily, style)
                : Typeface.create(holder.footerView.getTypeface(), style));
          }

          if (!ConsentValidator.isNullOrEmpty(purposeGroup.purposeStyle.alignment)) {
            // The alignment string must be an integer for setTextAlignment. Non-numeric text
            // throws NumberFormatException, which is caught below.
            holder.footerView.setTextAlignment(Integer.parseInt(purposeGroup.purposeStyle.alignment));
          }
          applyTextSize(purposeGroup.purposeStyle, holder.footerView);

        } else {
          holder.footerView.setVisibility(View.GONE);
        }

      } else if (position == 1) {
        holder.titleView.setVisibility(View.GONE);
        holder.footerView.setVisibility(View.GONE);
        holder.linkView.setVisibility(View.GONE);

        if (!ConsentValidator.isNullOrEmpty(headerText)) {
          // show header
          holder.headerView.setVisibility(View.VISIBLE);
          holder.headerView.setText(headerText);

          holder.headerView.setTextColor(headerColor);
          ViewCompat.C1(holder.headerView, true);
          // The header row takes its font, alignment and size from headerStyle rather than
          // purposeStyle.
          FontStyle fontStyle = purposeGroup.headerStyle.font;
          Typeface typeface;
          if (!ConsentValidator.isNullOrEmpty(fontStyle.fontKey) && otConfig != null
              && (typeface = otConfig.getOtTypeFaceMap(fontStyle.fontKey)) != null) {
            holder.headerView.setTypeface(typeface);
          } else {
            int style = fontStyle.fontStyle;
            if (style == -1) {
              Typeface current = holder.headerView.getTypeface();
              if (current != null) {
                style = current.getStyle();
              }
            }
            holder.headerView.setTypeface(!ConsentValidator.isNullOrEmpty(fontStyle.fontFamily)
                ? Typeface.create(fontStyle.fontFamily, style)
                : Typeface.create(holder.headerView.getTypeface(), style));
          }

          if (!ConsentValidator.isNullOrEmpty(purposeGroup.headerStyle.alignment)) {
            holder.headerView.setTextAlignment(Integer.parseInt(purposeGroup.headerStyle.alignment));
          }
          applyTextSize(purposeGroup.headerStyle, holder.headerView);

        } else {
          holder.headerView.setVisibility(View.GONE);
        }

      }
    } catch (Exception e) {
      // Catches JSON, colour and number parsing failures, so one bad row is logged instead of
      // stopping the list.
      LogHelper.log(e, MessageBuilder.build("error while rendering purpose items in Vendor detail screen "), 6,
          "OneTrust");
    }

  }

  @Override
  public int getItemCount() {
    // Three fixed rows (footer, header and link) surround the items. An empty array still gives 3
    // rows.
    return items.length() + 3;
  }

  /**
   * An empty size leaves the current size. A value such as "14" becomes 14 in TextView's default
   * scale-independent unit, and non-numeric text throws.
   */
  public final void applyTextSize(@NonNull ItemStyle size, @NonNull TextView tv) {
    if (!ConsentValidator.isNullOrEmpty(size.font.textSize)) {
      tv.setTextSize(Float.parseFloat(size.font.textSize));
    }
  }

  /**
   * Needs purposes to be non-null, which the caller checks. Size and alignment are applied first,
   * so the early return after a key-matched typeface skips only the family and style fallback.
   */
  public final void applyStyle(@NonNull PurposeViewHolder holder) {

    applyTextSize(purposes.purposeStyle, holder.titleView);

    if (!ConsentValidator.isNullOrEmpty(purposes.purposeStyle.alignment)) {
      int align = Integer.parseInt(purposes.purposeStyle.alignment);
      holder.titleView.setTextAlignment(align);
    }

    FontStyle fontStyle = purposes.purposeStyle.font;
    if (!ConsentValidator.isNullOrEmpty(fontStyle.fontKey) && otConfig != null) {
      Typeface typeface = otConfig.getOtTypeFaceMap(fontStyle.fontKey);
      if (typeface != null) {
        holder.titleView.setTypeface(typeface);
        return;
      }
    }
    int style = fontStyle.fontStyle;
    if (style == -1) {
      Typeface current = holder.titleView.getTypeface();
      if (current != null) {
        style = current.getStyle();
      }
    }
    holder.titleView.setTypeface(!ConsentValidator.isNullOrEmpty(fontStyle.fontFamily)
        ? Typeface.create(fontStyle.fontFamily, style)
        : Typeface.create(holder.titleView.getTypeface(), style));

  }

  /**
   * Looks up all four text views once, because every row kind comes from the same layout and shows
   * a different subset.
   */
  public static class PurposeViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView footerView;
    public final TextView headerView;
    public final TextView linkView;

    public PurposeViewHolder(View view) {
      super(view);
      titleView = view.findViewById(up.R.id.purpose_title);
      footerView = view.findViewById(up.R.id.footer_text);
      headerView = view.findViewById(up.R.id.header_text);
      linkView = view.findViewById(up.R.id.link_text);
    }
  }
}
