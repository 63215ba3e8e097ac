/*
 * Lets a VideoRoom be obtained by calling the supplier as a function.
 */
package renledor

interface VideoRoomSupplier : () -> VideoRoom
