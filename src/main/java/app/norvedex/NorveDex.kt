/*
 * Rights lookup contract, adding nothing beyond RightsSource's get and invalidate.
 */
package app.norvedex

interface NorveDex : RightsSource
