package app.navigation

/**
 * The application's router, the type under which it is registered and looked up
 * (ServiceLocator, injection). Its navigations are those of Router.
 */
interface AppRouter : Router
