/*
 * Holds the onboarding dismissal flag; because it is nullable, null is a third value besides true
 * and false.
 */
package affinity3

interface AffinityOnboardingState {
    var dismissed: Boolean?
}
