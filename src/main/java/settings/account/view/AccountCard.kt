/*
 * Renders the account settings card in Jetpack Compose. AccountCard stacks a title and six
 * sections from one SettingsAccountViewData, separated by 22 dp spacers. Most rows hand taps to a
 * caller-supplied lambda. The rows share UserInformation, which draws a caption label above a gray
 * body value. The card keeps no state of its own, so every edit leaves through the callbacks.
 * EmailSection is given the mail, its validity flag and the nullable EmailResendState separately
 * rather than the whole account.
 */
package settings.account.view

import settings.account3.EmailResendState
import settings.account3.SettingsAccountViewData
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import design.compose.AppTheme
import design.compose.grayLight
import settings.R

/**
 * Sample data for the design preview; accountState is null here, so the email section is previewed
 * with no resend state.
 */
@Composable
@Suppress("LongMethod")
@Preview
fun AccountCardPreview() {
    AppTheme {
        AccountCard(
            modifier = Modifier.padding(horizontal = 8.dp),
            account = SettingsAccountViewData(
                aboId = "4000001000007390",
                nickname = "TestNick",
                mail = "mail@account.example",
                emailValid = true,
                mainPictureUrl = "",
                picturePlaceholder = 0,
                city = "Paris",
                gender = "Femme",
                password = "",
                isGenderEditable = false,
            ),
            accountState = null,
            onEditNickname = {},
            onEditCity = {},
            onEditGender = {},
            onEditPassword = {},
            onSendEmailValidation = {},
        )
    }
}

/**
 * The modifier reaches only the outer Card, and the inner 22 dp padding is fixed. Each callback
 * fires when its row is tapped, but onEditGender can only fire when account.isGenderEditable is
 * true.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
fun AccountCard(
    modifier: Modifier = Modifier,
    account: SettingsAccountViewData,
    accountState: EmailResendState?,
    onEditNickname: () -> Unit,
    onEditCity: () -> Unit,
    onEditGender: () -> Unit,
    onEditPassword: () -> Unit,
    onSendEmailValidation: () -> Unit,
) {
    Card(
        modifier = modifier,
        elevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(22.dp),
        ) {
            Text(
                text = stringResource(R.string.account_title),
                style = AppTheme.typography.title,
            )
            // Every gap between sections matches the 22 dp inner padding, so spacing stays uniform
            // down the card.
            Spacer(modifier = Modifier.size(22.dp))
            NicknameSection(account, onEditNickname)
            Spacer(modifier = Modifier.size(22.dp))
            GenderSection(account, onEditGender)
            Spacer(modifier = Modifier.size(22.dp))
            CitySection(account, onEditCity)
            Spacer(modifier = Modifier.size(22.dp))
            // The abo ID row takes no callback and is read-only.
            AboIdSection(account = account)
            Spacer(modifier = Modifier.size(22.dp))
            EmailSection(account.mail, account.emailValid, onSendEmailValidation, accountState)
            Spacer(modifier = Modifier.size(22.dp))
            PasswordSection(account, onEditPassword)
        }
    }
}

@Composable
private fun NicknameSection(
    account: SettingsAccountViewData,
    onEditNickname: () -> Unit,
) {
    // The whole row, avatar included, is the tap target for editing the nickname.
    Row(
        modifier = Modifier
            .clickable(onClick = onEditNickname)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // RoundedCornerShape(24) takes a percentage, so each corner is rounded by 24% of the
        // avatar size, about 13 dp at 56 dp.
        Surface(
            shape = RoundedCornerShape(24),
        ) {
            // The same placeholder resource is set for loading and for error, so a picture that is
            // still loading or fails to load shows the same fallback. The image is cropped to fill
            // the 56 dp square.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(account.mainPictureUrl)
                        .placeholder(account.picturePlaceholder)
                        .error(account.picturePlaceholder)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Inside this Row, weight(1f) lets the label column take the remaining width and pushes
        // the arrow to the end.
        Row {
            UserInformation(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.account_nickname_label),
                value = account.nickname,
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun CitySection(
    account: SettingsAccountViewData,
    onEditCity: () -> Unit,
) {
    // This row sets no vertical alignment, unlike the nickname row, so the arrow sits at the top
    // of the row.
    Row(
        modifier = Modifier
            .clickable(onClick = onEditCity)
            .fillMaxWidth(),
    ) {
        UserInformation(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.account_city_label),
            value = account.city,
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}

@Composable
private fun GenderSection(
    account: SettingsAccountViewData,
    onEditGender: () -> Unit,
) {
    // The row is only clickable when the gender is editable; otherwise it is inert.
    val modifier = if (account.isGenderEditable) {
        Modifier
            .clickable(onClick = onEditGender)
            .fillMaxWidth()
    } else {
        Modifier
            .fillMaxWidth()
    }
    Row(
        modifier = modifier,
    ) {
        UserInformation(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.account_gender_label),
            value = account.gender,
        )
        // The arrow appears only when the row is clickable, so it marks the row as tappable.
        if (account.isGenderEditable) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun PasswordSection(
    account: SettingsAccountViewData,
    onEditPassword: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onEditPassword)
            .fillMaxWidth(),
    ) {
        // account.password is shown as passed in, with no formatting applied here.
        UserInformation(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.account_password_label),
            value = account.password,
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}

/**
 * Public helper used by every section row; callers pass Modifier.weight(1f) so the column fills
 * the space left beside the arrow.
 */
@Composable
fun UserInformation(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = label,
            style = AppTheme.typography.caption,
        )
        // The value is drawn in grayLight under the caption so it reads as secondary to the label.
        Text(
            text = value,
            color = grayLight,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun AboIdSection(account: SettingsAccountViewData) {
    // This Row holds a single child but supplies the RowScope that Modifier.weight requires, so
    // the row lays out like the others, just without an arrow.
    Row {
        UserInformation(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.account_abo_id_label),
            value = account.aboId,
        )
    }
}
