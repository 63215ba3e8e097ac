/*
 * Inherits dispose from Disposable and declares nothing more of its own.
 */
package rtc

interface ManagedResource : Disposable
