package design.compose.interactions_button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.m0_2

import g2.m4_2
import g2.n5_2
import g2.x1_2

import g3.o_2

import design.compose.DesignTheme
import design.compose.NotificationBadge
import design.compose.PreviewContainer

import l0.v_2

import coroutines.i_2

import s1.k_2

import u1.h2_2
import u1.j1_2
import u1.l_2
import u1.r_2

import z4.g_2

import logging.Logger

@x1_2
@i_2
internal fun InteractionButton(
    @v_2
    label : Int,
    modifier : o_2 = o_2,
    enabled : Boolean = true,
    viewData : InteractionsButtonViewData = InteractionsButtonViewData(),
    style : InteractionsButtonStyle = InteractionsButtonStyle.Large,
    onClick : () -> Unit = EmptyAction
) {

    // Only a strictly positive counter turns the badge on, so zero or a negative counter renders
    // as BadgeOff with no badge shown.
    val badgeState =
        if ( viewData.counter > 0 )
            InteractionsBadgeState.BadgeOn
        else
            InteractionsBadgeState.BadgeOff
    // Runs on every recomposition, so this logs each time the inputs change, not once per button.
    Logger.log("Composing... viewData = $viewData | badgeState= ${badgeState::class.java.name}")

    Column(
        modifier = j1_2.k(modifier, g_2(4f)),
        verticalArrangement = l_2.d,
        horizontalAlignment = g3.c_2.a_2.n
    ) {

        // on ajoute un conteneur pour le badge
        Box(contentAlignment = g3.c_2.a_2.b) {
            // Border and colors come from badgeState, so the button changes look whenever the
            // counter crosses zero.
            m4_2.b(
                modifier = p1.k_2.f(
                    p1.o0_2.b(
                        p1.p_2.e(
                            androidx.compose.ui.draw.f_2.a(
                                u1.e2_2.C(j1_2.k(modifier, style.spacing), style.size),
                                d2.o_2.k()
                            ),
                            enabled,
                            onClick = onClick
                        ),
                        k_2(),
                        p2.n_2.e()
                    ),
                    badgeState.border(),
                    d2.o_2.a
                ),
                color = badgeState.colors().a(enabled).value
            ) {
                // Icon and label text share the same content color, both dimmed the same way when
                // enabled is false.
                p1.l0_2.b(
                    b4.f_2.d(label),
                    null,
                    modifier = u1.e2_2.C(j1_2.k(modifier, style.padding), style.iconSize),
                    colorFilter = m0_2.d(badgeState.colors().b(enabled).value)
                )
            }

            // The badge is drawn after the button inside the same Box, so it sits on top of it.
            if ( badgeState == InteractionsBadgeState.BadgeOn ) {
                // The counter is passed as is; with BadgeOn it is always at least 1 here.
                NotificationBadge( r_2.a.c(modifier, g3.c_2.a_2.d), viewData.counter )
            }
        }

        // With a null label nothing is added under the button, not even the 4 spacer, so the
        // column holds the button alone.
        viewData.label?.let { label ->
            h2_2.a( u1.e2_2.o(modifier, g_2(4f)) )
            n5_2.c( text = label,
                modifier = u1.x_2.a.d(modifier, g3.c_2.a_2.o),
                color = badgeState.colors().b(enabled).value,
                style = DesignTheme.typography.buttonLabel
            )
        }
    }
}

@x4.c_2(name = "La priviou BadgeOn")
@i_2
fun PreviewMainOn() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOn)
}

@x4.c_2(name = "La priviou BadgeOn avec la belle")
@i_2
fun PreviewMainOnWithLabel() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOnWithLabel)
}

@x4.c_2(name = "La priviou BadgeOff")
@i_2
fun PreviewMainOff() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOff)
}

@x4.c_2(name = "La priviou BadgeOff avec la belle")
@i_2
fun PreviewMainOffWithLabel() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOffWithLabel)
}
