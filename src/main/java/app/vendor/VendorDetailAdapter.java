/*
 * Lists vendor detail strings as HTML rows in a RecyclerView. A styled footer row and a header row
 * come first, then one row per string, and a link row comes last. Each row inflates the same
 * layout, and the bind step hides the views that row does not use. Header and footer styling comes
 * from purposeGroup, and item rows are styled from the optional purposes. Any exception while
 * binding a row is logged, leaving that row partly filled.
 */
package app.vendor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class VendorDetailAdapter extends RecyclerView.Adapter<VendorDetailAdapter.VendorItemViewHolder> {

  public final Context context;
  /**
   * Holds plain strings; row p reads the string at index p - 2.
   */
  public final JSONArray items;
  /**
   * Colour string parsed on each bind for item titles and the footer. A value that cannot be
   * parsed throws, and the catch logs it.
   */
  public final String color;
  /**
   * Styles item rows when it is not null. When it is null, titles keep the layout's styling.
   */
  public final ReferentialListsService purposes;

  /**
   * Supplies purposeStyle for the footer row and headerStyle for the header row.
   */
  public final ReferentialListsService purposeGroup;

  /**
   * Nullable. When it is absent, fonts are always built from family and style.
   */
  public final OTConfiguration otConfig;

  public final String headerText;
  /**
   * An already resolved colour int for the header, applied without parsing.
   */
  public final int headerColor;
  public final String footerText;
  /**
   * Fills the link view on the last row.
   */
  public final AudioRecordViewModel helper;

  public VendorDetailAdapter(@NonNull Context activity, @NonNull JSONArray items, @NonNull String color,
      @Nullable ReferentialListsService purposes, @Nullable OTConfiguration otConfig, @Nullable String headerText,
      int headerColor,
      @NonNull ReferentialListsService purposeGroup, @Nullable String footerText,
      @NonNull AudioRecordViewModel helper) {
    this.context = activity;
    this.items = items;
    this.color = color;
    this.purposes = purposes;
    this.otConfig = otConfig;
    this.headerText = headerText;
    this.headerColor = headerColor;
    this.purposeGroup = purposeGroup;
    this.footerText = footerText;
    this.helper = helper;

  }

  @NonNull
  @Override
  public VendorItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(up.R.layout.vendor_detail_item, parent, false);
    return new VendorItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull VendorItemViewHolder holder, int position) {
    // Item rows do not restore the views that other rows hide, so holders are not reused between
    // row kinds.
    holder.setIsRecyclable(false);

    // Rows: 0 = footer text, 1 = header text, then one row per item, last = link view.
    try {
      // With 3 strings the count is 6: positions 2 to 4 hold the strings and position 5 is the
      // link row.
      if (position == items.length() + 2) {
        holder.titleView.setVisibility(View.GONE);
        holder.headerView.setVisibility(View.GONE);
        holder.footerView.setVisibility(View.GONE);
        helper.bindLinkView(holder.linkView, otConfig);

      } else if (position > 1) {
        // Only the first item row, position 2, hides its divider, so no line appears above the
        // first entry.
        if (position == 2) {
          holder.dividerView.setVisibility(View.GONE);
        }
        holder.descriptionContainer.setVisibility(View.VISIBLE);

        // Each string is rendered as HTML, so markup in the data shows as formatting.
        new TextHelper().setHtml(context, holder.titleView, items.getString(position - 2));
        holder.titleView.setTextColor(Color.parseColor(color));

        if (purposes != null) {
          applyStyle(holder);
        }
      } else if (position == 0) {
        holder.titleView.setVisibility(View.GONE);
        holder.headerView.setVisibility(View.GONE);
        holder.linkView.setVisibility(View.GONE);

        // An empty footer text leaves row 0 with every view hidden.
        if (!ConsentValidator.isNullOrEmpty(footerText)) {
          // show footer
          holder.footerView.setVisibility(View.VISIBLE);
          new TextHelper().setHtml(context, holder.footerView, footerText);

          holder.footerView.setTextColor(Color.parseColor(color));
          // Font choice: a key-matched typeface is used first. Failing that, a typeface is built
          // from the family name, or derived from the current one, using the configured style.
          FontStyle fontStyle = purposeGroup.purposeStyle.font;
          Typeface typeface;
          if (!ConsentValidator.isNullOrEmpty(fontStyle.fontKey) && otConfig != null
              && (typeface = otConfig.getOtTypeFaceMap(fontStyle.fontKey)) != null) {
            holder.footerView.setTypeface(typeface);
          } else {
            int style = fontStyle.fontStyle;
            // The -1 style keeps whatever style the view already has.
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
            // The alignment string must hold an integer, and any other text throws
            // NumberFormatException, which is logged below.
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
          // The header row takes its font, alignment and size from headerStyle.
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
      // A failure in one row is logged, and the rows around it still bind.
      LogHelper.log(e, MessageBuilder.build("error while rendering purpose items in Vendor detail screen "), 6,
          "OneTrust");
    }
  }

  @Override
  public int getItemCount() {
    // Footer, header and link rows are always present, so an empty array yields 3 rows.
    return items.length() + 3;
  }

  /**
   * Leaves the size unchanged when it is empty. "16" sets 16 in TextView's default
   * scale-independent unit.
   */
  public final void applyTextSize(@NonNull ItemStyle size, @NonNull TextView tv) {
    if (!ConsentValidator.isNullOrEmpty(size.font.textSize)) {
      tv.setTextSize(Float.parseFloat(size.font.textSize));
    }
  }

  /**
   * The caller guarantees purposes is not null. The early return after a key-matched typeface
   * comes after size and alignment, so only the font fallback is skipped.
   */
  public final void applyStyle(@NonNull VendorDetailAdapter.VendorItemViewHolder holder) {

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
   * Every row kind inflates the same layout, so the holder finds all six views once and each bind
   * shows only what it needs.
   */
  public static class VendorItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final RelativeLayout descriptionContainer;
    public final View dividerView;
    public final TextView footerView;
    public final TextView headerView;
    public final TextView linkView;

    public VendorItemViewHolder(View view) {
      super(view);
      titleView = view.findViewById(up.R.id.item_title);
      descriptionContainer = view.findViewById(up.R.id.description_container);
      dividerView = view.findViewById(up.R.id.divider);
      footerView = view.findViewById(up.R.id.footer_text);
      headerView = view.findViewById(up.R.id.header_text);
      linkView = view.findViewById(up.R.id.link_text);
    }
  }
}
