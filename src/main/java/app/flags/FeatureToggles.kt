/*
 * Single type combining the flag status, activity handling, flag reading and lifecycle observation
 * contracts.
 */
package app.flags

interface FeatureToggles :
    FlagStatusSource,
    ActivityFlagHandler,
    FlagReader,
    FlagObserver
