package app.eventbus

/**
 * An Event Bus that let subjects and observers communicate with each other;
 */
interface EventBus : Publisher2, Subscriber2
