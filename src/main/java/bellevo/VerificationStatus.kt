/*
 * Four verification states, turned into TabItems by PersonalInfoViewData.toPresentation.
 */
package bellevo

enum class VerificationStatus {
    Todo,
    InProgress,
    Ok,
    Ko;
}
