/*
 * A Material card that inflates its layout under a fixed theme and exposes the text of two inner
 * text views as plain title and subtitle properties.
 */
package net.jalvivia.android.discover.promotions.small.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.card.MaterialCardView
import kotlin.reflect.KMutableProperty0
import net.jalvivia.android.discover.promotions.PromotionsAttrs
import net.jalvivia.android.discover.promotions.PromotionsTheme
import net.jalvivia.android.discover.promotions.databinding.SmallPromotionBinding

/**
 * The card's context is wrapped in smallPromotionTheme, and smallPromotionStyle is the default
 * style attribute, so styling resolves against that theme even when the caller's context lacks it.
 */
class SmallPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = PromotionsAttrs.smallPromotionStyle,
) : MaterialCardView(
    ContextThemeWrapper(context, PromotionsTheme.smallPromotionTheme),
    attrs,
    defStyleAttr
) {

    /**
     * The inflater gets its own wrapper with the same theme, and the layout is inflated into this
     * card as its parent.
     */
    private val binding = SmallPromotionBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(context, PromotionsTheme.smallPromotionTheme)),
        this,
    )

    /**
     * These property references are bound to the TextViews, so delegating to them reads and writes
     * the views' text directly.
     */
    private val titleProperty: KMutableProperty0<CharSequence> = binding.promotionTitle::text
    private val subtitleProperty: KMutableProperty0<CharSequence> = binding.promotionSubtitle::text

    /**
     * Reading returns whatever the view currently shows. Assigning calls the view's text setter.
     */
    var title: CharSequence by titleProperty
    var subtitle: CharSequence by subtitleProperty
}
